// Stand-in for Google Identity sign-in (play-services-auth, not served here): the password saver.
package com.google.android.gms.auth.api.identity;

import com.google.android.gms.tasks.Task;

public interface CredentialSavingClient {
    Task<SavePasswordResult> savePassword(SavePasswordRequest request);
}
