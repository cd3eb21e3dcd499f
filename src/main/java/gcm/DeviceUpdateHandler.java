/*
 * Handles the response to a device update request built from a map of parameters. On a non-null
 * success body it copies each recognised parameter into the gcmlib_pref preferences, saves the
 * body through ConfigSaver, and then releases the EventDispatcher so its next request can run. On
 * failure or a null body it releases the dispatcher first, then schedules a retry on a Handler
 * with a delay that doubles each time, up to maxRetries attempts. retryTask is built with this
 * handler, so all retries share retryCount and delayMillis.
 */
package gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import common.Constants;
import config.ConfigSaver;
import prefs.PrefsWriter;
import retry.BackoffHelper;
import qb.DefaultTimings;
import util.CarrierStore;
import wb.DeviceStore;
import wb.Logger2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class DeviceUpdateHandler extends TextHttpResponseHandler {
    public BackoffHelper timer;
    public RetryRunnable retryTask;
    public Handler handler;

    /**
     * Base delay in milliseconds, taken from DefaultTimings.registerDelay; each retry waits this
     * value times 2^retryCount.
     */
    public Long delayMillis;
    /**
     * Counts retries scheduled so far; it is incremented only after scheduling, so the first retry
     * uses 2^0.
     */
    public int retryCount;
    public int maxRetries;

    /**
     * Held weakly so a pending response does not keep the context alive; the callbacks stop early
     * once it is cleared.
     */
    public WeakReference<Context> contextRef;
    public Map<String, String> params;

    public DeviceUpdateHandler(Context context, HashMap<String, String> params) {
        this.delayMillis = DefaultTimings.registerDelay;
        this.contextRef = new WeakReference<>(context);
        this.retryCount = 0;
        // Handler() binds to the calling thread's Looper, so the constructor must run on a thread
        // that has one, and retries are posted to that thread.
        this.handler = new Handler();
        this.maxRetries = 5;
        this.timer = new BackoffHelper();
        this.params = params;
        this.retryTask = new RetryRunnable(this);
    }

    // Exponential backoff: the delay doubles with every retry
    public void scheduleRetry() {
        // With delayMillis 10000, retries 0 to 4 wait 10, 20, 40, 80 and 160 seconds; the log
        // divides the long delay by 1000, so it shows whole seconds.
        Logger2.d("DeviceUpdateHandler", "Delayed registration on : " + (long) (Math.pow(2.0, retryCount) * delayMillis) / 1000L + " seconds.");
        handler.postDelayed(retryTask, (long) (Math.pow(2.0, retryCount) * delayMillis));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String error, Throwable throwable) {
        // The dispatcher is released before the context check, so the queue keeps moving even when
        // the context is gone.
        EventDispatcher.getInstance().busy = false;
        EventDispatcher.getInstance().processNext();

        Context context = this.contextRef.get();
        if (context == null) {
            return;
        }

        Logger2.d("DeviceUpdateHandler", "Error on device update: " + error + ";\n" + throwable.getMessage());

        // Retry registration
        if (!Constants.isNullOrEmpty(error) && retryCount < maxRetries) {
            scheduleRetry();
            retryCount++;
        }
    }

    @Override
    public void onSuccess(int code, Header[] headers, String content) {
        Context context = this.contextRef.get();
        if (context == null) {
            return;
        }

        // A null body releases the dispatcher and schedules a retry, up to maxRetries times.
        if (content == null) {
            EventDispatcher.getInstance().busy = false;
            EventDispatcher.getInstance().processNext();
            if (retryCount < maxRetries) {
                scheduleRetry();
                retryCount++;
            }
            return;
        }

        Logger2.d("DeviceUpdateHandler", "Catch on device update response:" + content);

        // Only the keys listed below are persisted, each under its own SHARED_SAVED_ preference;
        // other keys are ignored. Values are written only after a non-null response arrives.
        for (String key : params.keySet()) {
            switch (key) {
                case "timezone":
                    PrefsWriter.putString(context, "gcmlib_pref", 0, "SHARED_SAVED_TIME_ZONE", params.get(key));
                    break;
                case "language":
                    PrefsWriter.putString(context, "gcmlib_pref", 0, "SHARED_SAVED_LANGUAGE", params.get(key));
                    break;
                case "device_adid":
                    // The advertising id, like the referrer below, is kept only when
                    // DeviceStore.canStoreIdentifiers allows it.
                    if (DeviceStore.canStoreIdentifiers(context)) {
                        PrefsWriter.putString(context, "gcmlib_pref", 0, "SHARED_SAVED_ADID", params.get(key));
                    }
                    break;
                case "external_id":
                    PrefsWriter.putString(context, "gcmlib_pref", 0, "SHARED_SAVED_EXTERNAL_ID", params.get(key));
                    break;
                case "push_keys":
                    PrefsWriter.putString(context, "gcmlib_pref", 0, "SHARED_SAVED_RSA_PUBLIC_KEY", params.get(key));
                    break;
                case "referrer":
                    if (DeviceStore.canStoreIdentifiers(context)) {
                        PrefsWriter.putString(context, "gcmlib_pref", 0, "SHARED_SAVED_REFERRER", params.get(key));
                    }
                    break;
                case "user_id":
                    PrefsWriter.putString(context, "gcmlib_pref", 0, "SHARED_SAVED_USER_ID", params.get(key));
                    break;
                case "name":
                    PrefsWriter.putString(context, "gcmlib_pref", 0, "SHARED_SAVED_ANDROID_NAME", params.get(key));
                    break;
                case "device_id":
                    PrefsWriter.putString(context, "gcmlib_pref", 0, "SHARED_SAVED_ANDROID_ID", params.get(key));
                    break;
                case "device_os":
                    PrefsWriter.putString(context, "gcmlib_pref", 0, "SHARED_SAVED_DEVICE_OS", params.get(key));
                    break;
                case "token":
                    PrefsWriter.putString(context, "gcmlib_pref", 0, "SHARED_SAVED_TOKEN", params.get(key));
                    break;
                case "subscription":
                    PrefsWriter.putString(context, "gcmlib_pref", 0, "SHARED_SAVED_SUBSCRIPTION_STATUS", params.get(key));
                    break;
                case "bundle_version":
                    PrefsWriter.putString(context, "gcmlib_pref", 0, "SHARED_SAVED_VERSION_NAME", params.get(key));
                    break;
                case "country":
                    PrefsWriter.putString(context, "gcmlib_pref", 0, "SHARED_SAVED_GEOCODE", params.get(key));
                    break;
                case "lib_version":
                    PrefsWriter.putString(context, "gcmlib_pref", 0, "SHARED_SAVED_LIBRARY_NAME", params.get(key));
                    break;
                case "xp_device_id": {
                    String deviceId = params.get(key);
                    // Written directly with MODE_PRIVATE rather than through PrefsWriter; apply()
                    // writes to disk asynchronously.
                    SharedPreferences.Editor editor = context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit();
                    editor.putString("SHARED_SAVED_DEVICE_ID", deviceId);
                    editor.apply();
                    break;
                }
                case "push_sender_id":
                    PrefsWriter.putString(context, "gcmlib_pref", 0, "SHARED_SAVED_SENDER_ID", params.get(key));
                    break;
                case "user_agent":
                    PrefsWriter.putString(context, "gcmlib_pref", 0, "SHARED_SAVED_USERAGENT", params.get(key));
                    break;
                case "carrier_name":
                    CarrierStore.saveCarrierName(context, params.get(key));
                    break;
            }
        }

        // The config is saved before the dispatcher is released, after all parameters have been
        // written.
        ConfigSaver.save(context, content);
        EventDispatcher.getInstance().busy = false;
        EventDispatcher.getInstance().processNext();
    }
}
