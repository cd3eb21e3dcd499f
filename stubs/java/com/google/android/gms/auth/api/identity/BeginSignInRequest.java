// Stand-in for Google Identity sign-in (play-services-auth, not served here): the One Tap request
// with its password and Google ID-token options, built as the app builds them. The no-account
// device reads none of it.
package com.google.android.gms.auth.api.identity;

/**
 * Unlike the real builders, which keep each option for the request's getters, every setter in this
 * stub drops its argument and build() returns an empty request.
 */
public final class BeginSignInRequest {
    private BeginSignInRequest() {}

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setPasswordRequestOptions(PasswordRequestOptions options) {
            return this;
        }

        public Builder setGoogleIdTokenRequestOptions(GoogleIdTokenRequestOptions options) {
            return this;
        }

        public BeginSignInRequest build() {
            return new BeginSignInRequest();
        }
    }

    public static final class PasswordRequestOptions {
        private PasswordRequestOptions() {}

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            public Builder setSupported(boolean supported) {
                return this;
            }

            public PasswordRequestOptions build() {
                return new PasswordRequestOptions();
            }
        }
    }

    public static final class GoogleIdTokenRequestOptions {
        private GoogleIdTokenRequestOptions() {}

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            public Builder setSupported(boolean supported) {
                return this;
            }

            public Builder setServerClientId(String serverClientId) {
                return this;
            }

            public Builder setFilterByAuthorizedAccounts(boolean filterByAuthorizedAccounts) {
                return this;
            }

            public GoogleIdTokenRequestOptions build() {
                return new GoogleIdTokenRequestOptions();
            }
        }
    }
}
