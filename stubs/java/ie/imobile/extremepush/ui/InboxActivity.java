package ie.imobile.extremepush.ui;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** Stand-in for the Xtremepush SDK's inbox screen (not served): the stored inbox page. */
public final class InboxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView view = new WebView(this);
        String inbox = getSharedPreferences("gcmlib_pref", 0).getString("SHARED_INBOX", "");
        view.loadDataWithBaseURL(null, inbox, "text/html", "UTF-8", null);
        setContentView(view);
    }
}
