package ob;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/** Stand-in for the Xtremepush SDK's rationale dialog listener (not served): asks for permissions. */
public final class PermissionDismissListener implements DialogInterface.OnDismissListener {
    private final Activity activity;
    private final String[] permissions;
    private final int requestCode;

    public PermissionDismissListener(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
