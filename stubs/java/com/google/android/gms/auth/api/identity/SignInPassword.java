// Stand-in for Google Identity sign-in (play-services-auth, not served here): a user name and
// password to save.
package com.google.android.gms.auth.api.identity;

public final class SignInPassword {
    private final String id;
    private final String password;

    public SignInPassword(String id, String password) {
        this.id = id;
        this.password = password;
    }
}
