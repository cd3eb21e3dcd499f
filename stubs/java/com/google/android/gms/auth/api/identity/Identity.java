// Stand-in for Google Identity sign-in (play-services-auth, not served here): only the members the
// app calls. Its clients answer as a device with no Google account would: every request fails.
package com.google.android.gms.auth.api.identity;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Identity {
    private Identity() {}

    public static SignInClient getSignInClient(Activity activity) {
        return new SignInClient() {
            @Override
            public Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
                return Tasks.forException(noAccount("Cannot find a matching credential."));
            }

            @Override
            public SignInCredential getSignInCredentialFromIntent(Intent data) throws ApiException {
                throw noAccount("No credential in the result.");
            }
        };
    }

    public static CredentialSavingClient getCredentialSavingClient(Activity activity) {
        return request -> Tasks.forException(noAccount("No Google account to save the password to."));
    }

    private static ApiException noAccount(String message) {
        return new ApiException(new Status(CommonStatusCodes.CANCELED, message));
    }
}
