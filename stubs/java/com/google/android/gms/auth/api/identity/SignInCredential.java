// Stand-in for Google Identity sign-in (play-services-auth, not served here): the credential the
// user picked; password is null for a Google ID-token credential.
package com.google.android.gms.auth.api.identity;

import androidx.annotation.Nullable;

public final class SignInCredential {
    private final String id;
    @Nullable private final String password;

    private SignInCredential(String id, @Nullable String password) {
        this.id = id;
        this.password = password;
    }

    public String getId() {
        return id;
    }

    @Nullable
    public String getPassword() {
        return password;
    }
}
