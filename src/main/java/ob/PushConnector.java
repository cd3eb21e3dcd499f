/*
 * Connects push, in-app, inbox, geofence and beacon features to an app's activity lifecycle.
 * PushConfig writes its settings into the "gcmlib_pref" shared preferences; restore or
 * applyServiceConfig then create the static instance, whose constructor reads those preferences.
 * ActivityLifecycleListener drives everything else. onActivityCreated applies the config and runs
 * full setup once. onActivityStarted and onActivityStopped keep a list of started activities to
 * announce foreground and background. onActivityResumed registers the event bus and local
 * broadcast receiver, drains pendingIntents and handles the launch intent; onActivityPaused
 * records the session and unregisters. Most listener callbacks use config and instance without
 * null checks, so both must be set before activities reach them.
 */
package ob;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalneria.casino.R;
import com.squareup.otto.Subscribe;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import bh.SessionTracker;
import pb.BeaconEvent;
import qb.DefaultTimings;
import rb.GeoManager;
import sb.GeofenceController;
import sb.GeofenceUpdater;
import gcm.EventDispatcher;
import vb.WebViewHolder;
import wb.ActivityTracker;
import wb.DeviceStore;
import wb.EventBus;
import wb.InAppMessageManager;
import wb.LocationPermissionUtils;
import wb.Logger2;
import wb.NotificationChannelUtils;
import wb.UrlRegistry;

import ie.imobile.extremepush.api.model.InboxBadge;
import ie.imobile.extremepush.api.model.InboxMessage;
import ie.imobile.extremepush.api.model.Message;
import ie.imobile.extremepush.api.model.events.InAppActionDeliveredEvent;
import ie.imobile.extremepush.api.model.events.WebViewActionButtonClickEvent;
import ie.imobile.extremepush.api.model.events.WebViewEventData;
import ie.imobile.extremepush.api.model.events.WebViewRedeemEvent;
import ie.imobile.extremepush.beacons.BeaconLocationReceiver;
import ie.imobile.extremepush.beacons.BeaconLocationService;
import ie.imobile.extremepush.beacons.BeaconServiceController;
import ie.imobile.extremepush.receivers.CoreBroadcastReceiver;
import ie.imobile.extremepush.ui.InboxActivity;
import ie.imobile.extremepush.ui.LocationDialogActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sets up the logging, messaging and geo location library for use in applications
 */
@TargetApi(14)
public final class PushConnector implements ActivityTracker.AppLifecycleObserver {

    /**
     * Name of the boolean extra that onActivityResumed puts on each resumed activity's intent (it
     * spells the same literal out there). processIntent reads it to skip the message-type notice
     * and in-app posting for an intent already handled, so both spellings must stay identical.
     */
    private static final String XPUSH_ACTIVITY_USED = "XPushAlreadyUsed";
    /**
     * Shared connector that the lifecycle callbacks and event handlers work through. restore and
     * applyServiceConfig assign it, and applyServiceConfig replaces any existing one with a fresh
     * connector.
     */
    public static PushConnector instance;
    /**
     * Application context, held weakly; the constructor and PushConfig.applyContext refresh it.
     */
    public static WeakReference<Context> appContext;
    /**
     * Simple class names, as returned by getSimpleName, whose lifecycle callbacks return right
     * after logging. It stays null until the first excludeActivity call, and each callback
     * null-checks it.
     */
    public static ArrayList<String> excludedActivities;
    /**
     * Must be assigned before the first onActivityCreated, which dereferences it directly; restore
     * only applies it when it is non-null.
     */
    public static PushConfig config;
    /**
     * Intents waiting for a resumed activity. onActivityResumed polls them one at a time into
     * processIntent with the message action, so each must carry that action or processIntent drops
     * it.
     */
    public static LinkedList<Intent> pendingIntents = new LinkedList<>();
    /**
     * Chosen once per construction: present when push or in-app is enabled in the preferences,
     * otherwise null. Callers guard their use with the same two checks.
     */
    public final InAppMessageManager inAppManager;
    /**
     * Latest activity, or the construction context, that the connector acts on. onActivityResumed
     * replaces it on each resume except for the inbox screen. Many methods call get() on it
     * without a null check of the reference itself.
     */
    public WeakReference<Context> activityRef;
    /**
     * Set while mockActivityResult replays an inbox click. onActivityResumed then queues
     * pendingMessage and clears both.
     */
    public boolean mockMode = false;
    /**
     * MessageReceiver registered with LocalBroadcastManager on resume and unregistered and nulled
     * on pause (before API 24) or on stop after a pause (API 24 and later).
     */
    public MessageReceiver locationReceiver;
    /**
     * Set by onApplicationStart; onActivityResumed checks it for an expiry-based inbox refresh and
     * clears it on every resume.
     */
    public boolean inboxRefreshPending = false;
    /**
     * In-app message held for queuing after the next resume when it arrives from an inbox click.
     */
    public Message pendingMessage = null;
    /**
     * Makes the next resume call refreshInbox; cleared on every resume.
     */
    public boolean badgeRefreshPending = false;
    /**
     * Picks the path in refreshInbox: when true a server badge request is queued and the flag
     * cleared, when false the stored count is applied locally.
     */
    public boolean badgeUpdatePending = false;
    public static boolean mockEnabled = false;
    //Permissions vars
    public static int permissionRequestCode = 20;
    /**
     * onActivityCreated indexes this array at 0 and 1 and checks both grants, so it must keep
     * exactly these two entries.
     */
    public static String[] locationPermissions =
            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Default dialog text. The PushConfig constructor copies this and the message below, so
     * changing them afterwards does not reach an existing config.
     */
    public static String locationPermissionTitle = "This app needs location access";
    public static String locationPermissionMessage = "Please grant location access so this app can detect beacons and geo-fences.";
    /**
     * Set true by onActivityPaused and reset by onActivityStopped and onActivityResumed. On API 24
     * and later onActivityStopped does the background and receiver teardown only when it is true.
     */
    public static boolean paused = false;
    /**
     * Set by the start or foreground observer callbacks and consumed by onActivityResumed, which
     * queues a single "session_start" event and clears it.
     */
    public static boolean sessionStartPending = false;
    /**
     * Marks that onActivityCreated finished full setup; with a non-null instance later creations
     * only register the activity with ActivityTracker.
     */
    public static boolean initialized = false;

    /**
     * Creates a new PushConnector object.
     *
     * @param context activity or application context. When used with fragments/activities associates
     *                activity to the PushConnector instance.
     */
    public PushConnector(Context context) {
        //context could be an activity, application or service, any of these
        if (context != null) {
            // Stores the application context rather than the given one, so this static reference
            // does not point at an activity.
            appContext = new WeakReference<Context>(context.getApplicationContext());
        }
        // An activity context is tracked and registered as an observer unless it is the inbox
        // screen, so building a connector from the inbox leaves activityRef null.
        if (context instanceof Activity) {
            final Activity activity = (Activity) context;

            if (!activity.getClass().getName().equals(InboxActivity.class.getName())) {
                activityRef = new WeakReference<Context>(context);
                ActivityTracker.getInstance().observers.add(this);
            }
        } else {
            // Any non-activity context, including null, is kept as activityRef and registered;
            // with null, activityRef.get() returns null and methods that check it return early.
            activityRef = new WeakReference<Context>(context);
            ActivityTracker.getInstance().observers.add(this);
        }

        // Logger setup reads two preferences; a NullPointerException during it leaves the logger
        // without a context instead of failing construction.
        if (context != null) {
            try {
                Logger2.contextRef = new WeakReference<>(context.getApplicationContext());
                // Intent logging needs a valid store and "shared_log_intents_enabled", default
                // false; setDefaultLogIntentEnabled writes false to this key.
                Logger2.logIntentsEnabled = DeviceStore.isValid(context) && context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getBoolean("shared_log_intents_enabled", false);
                Logger2.eventLogsEnabled = DeviceStore.isEventLogsEnabled(context);
            } catch (NullPointerException e) {
                Logger2.contextRef = null;
                Log.d(Logger2.tagPrefix + "LogEventsUtils", "LogEventsUtils failed to initialise");
            }
        } else {
            Logger2.contextRef = null;
        }

        // inAppManager is final, so this is the only place it is set; a later change to the push
        // or in-app preferences needs a new connector to take effect.
        if (DeviceStore.isPushEnabled(context) || DeviceStore.isInAppEnabled(context)) {
            inAppManager = new InAppMessageManager();
        } else {
            inAppManager = null;
        }

        // The geo system is initialised at most once across connectors because of the
        // isInitialised check.
        if (DeviceStore.isGeoEnabled(context)) {
            //ensure the geo system is initialised
            if (!GeoManager.isInitialised()) {
                GeoManager.initialise(context.getApplicationContext());
            }
        }
        // The location prompt needs an activity, so it is only considered when the constructor got
        // one and geo is enabled.
        if (context instanceof Activity) {
            if (DeviceStore.isGeoEnabled(context)) {
                showLocationPrompt();
            }

        }

    }

    /**
     * Method to exclude activities from XPush functionality
     *
     * @param activityName name of the activity that you do not wish XPush functionality to execute
     */
    public static void excludeActivity(String activityName) {
        // Created on first use. Duplicate names are added again, which does no harm because
        // lookups use contains.
        if (excludedActivities == null) {
            excludedActivities = new ArrayList<String>();
        }
        excludedActivities.add(activityName);
    }

    /**
     * Background only logs; onActivityStopped calls it on each registered observer when the last
     * started activity stops.
     */
    @Override
    public final void onApplicationBackground() {
        Logger2.d("f", "onApplicationBackground");
    }

    @Override
    public final void onApplicationForeground(Activity activity) {
        Logger2.d("f", "onApplicationForeground");

        // Reads "SHARED_START_FOREGROUND_SESSION_ENABLED", default false. When true, every return
        // to the foreground marks a session start for the next resume.
        boolean startForeground = DeviceStore.isValid(activity) && activity.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getBoolean("SHARED_START_FOREGROUND_SESSION_ENABLED", false);

        if (startForeground) {
            sessionStartPending = true;
        }

        //post badge count
        if (DeviceStore.isInboxEnabled(activity)) {
            badgeRefreshPending = true;
            badgeUpdatePending = true;
        }
    }

    /**
     * Refreshes the inbox badge of the current activity
     */
    public final void refreshBadge() {
        // Requires activityRef to hold an Activity with inbox available and enabled. The flag is
        // set on the static instance before refreshInbox, so the badge is always refetched from
        // the server.
        if (DeviceStore.isInboxAvailable(activityRef.get()) && DeviceStore.isInboxEnabled(activityRef.get())
                && activityRef.get() != null && activityRef.get() instanceof Activity) {
            PushConnector connector = instance;
            connector.badgeUpdatePending = true;
            connector.refreshInbox((Activity) activityRef.get());
        }
    }

    @Override
    public final void onApplicationStop() {
        Logger2.d("f", "onApplicationStop");
    }

    @Override
    public final void onApplicationStart(Activity activity) {
        Logger2.d("f", "onApplicationStart");
        // Both flags default to false. Example: session on and foreground-session off marks a
        // start here; with both on this method skips and onApplicationForeground marks it instead.
        boolean startSession = DeviceStore.isValid(activity) && activity.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getBoolean("SHARED_START_SESSION_ENABLED", false);
        boolean startForeground = DeviceStore.isValid(activity) && activity.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getBoolean("SHARED_START_FOREGROUND_SESSION_ENABLED", false);

        if (startSession && !startForeground) {
            sessionStartPending = true;
        }

        // Inbox refresh is only requested here; onActivityResumed decides whether the cached inbox
        // has expired.
        if (DeviceStore.isInboxEnabled(activity)) {
            inboxRefreshPending = true;
        }
    }


    /**
     * Shows the prompt to turn on location services, unless the prompt has been disabled in the
     * shared preferences
     */
    public final void showLocationPrompt() {
        // No prompt without a live activityRef or without location permission, since only a
        // permitted app can use the providers.
        Context context = activityRef.get();
        if (context == null) return;
        if (!LocationPermissionUtils.hasPermissions(context)) return;

        LocationManager manager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        // Location counts as on when either the GPS or the network provider is enabled.
        boolean enabled = (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
                manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));

        // "prompt_turn_location" defaults to true when unset; setLocationPromptTurnon writes false
        // to it.
        boolean showPrompt = DeviceStore.isValid(context) ? context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getBoolean(
                "prompt_turn_location", true) : true;
        if (!enabled && showPrompt) {

            Intent intent = new Intent(context, LocationDialogActivity.class);

            // NEW_TASK is added because the context is not always an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);

        }

    }

    public final void applyBadgeStyle(TextView overlay) {
        if (overlay != null) {

            // A positive count sets the text and shows the badge; the check below hides it again
            // when the count is zero or badges are turned off.
            long count = DeviceStore.getInboxBadgeCount(activityRef.get());
            if (count > 0) {
                overlay.setText("" + (count));
                overlay.setVisibility(View.VISIBLE);
            }
            // "SHARED_INBOX_BADGE_ENABLED" defaults to true when unset. Example: count 3 with
            // badges enabled keeps the text "3" visible and goes on to apply colours.
            if (DeviceStore.getInboxBadgeCount(activityRef.get()) == 0 ||
                    !(DeviceStore.isValid(activityRef.get()) ? activityRef.get().getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getBoolean("SHARED_INBOX_BADGE_ENABLED", true) : true)) {
                overlay.setVisibility(View.GONE);
            } else {
                // -1 is the "no colour set" value, matching PushConfig's default badge colours;
                // only other values are applied.
                int background = (DeviceStore.isValid(activityRef.get()) ? activityRef.get().getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getInt("SHARED_INBOX_BADGE_BACKGROUND", -1) : -1);
                if (background != -1) {
                    // The badge background must be a GradientDrawable or this cast fails; mutate
                    // gives the view its own drawable state so the colour change does not spread
                    // to other views sharing it.
                    GradientDrawable newBackground =
                            (GradientDrawable) overlay.getBackground().mutate();
                    newBackground.setColor((DeviceStore.isValid(activityRef.get()) ? activityRef.get().getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getInt("SHARED_INBOX_BADGE_BACKGROUND", -1) : -1));
                }
                // The foreground colour follows the same -1 rule as the background.
                int foreground = (DeviceStore.isValid(activityRef.get()) ? activityRef.get().getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getInt("SHARED_INBOX_BADGE_FOREGROUND", -1) : -1);
                if (foreground != -1) {
                    overlay.setTextColor((DeviceStore.isValid(activityRef.get()) ? activityRef.get().getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getInt("SHARED_INBOX_BADGE_FOREGROUND", -1) : -1));
                }
            }
        }
    }

    /**
     * Otto handlers on this connector run only while it is registered on the bus, which is from
     * onActivityResumed until onActivityPaused.
     */
    @Subscribe
    public void handleInAppActionDelivered(InAppActionDeliveredEvent event) {
        Context context = activityRef.get();
        if (context == null) return;

        // Requests are queued on the shared EventDispatcher and the queue is processed at once;
        // the handlers below follow the same pattern.
        EventDispatcher dispatcher = EventDispatcher.getInstance();
        dispatcher.requestQueue.offer(new EventDispatcher.InAppDeliveredRequest(context, ((Message) event.getData()).id));
        dispatcher.processQueue();
    }

    @Subscribe
    public void handleInAppRedeem(WebViewRedeemEvent event) {
        Context context = activityRef.get();
        if (context == null) return;

        EventDispatcher dispatcher = EventDispatcher.getInstance();
        dispatcher.requestQueue.offer(new EventDispatcher.RedeemRequest(context, event.mActionId));
        dispatcher.processQueue();
    }

    @Subscribe
    public void handleWebViewActionButtonClick(WebViewActionButtonClickEvent event) {
        // The message is read before the context check, so a null payload fails here even when no
        // activity is alive.
        Message message = ((WebViewEventData) event.getData()).pm;
        Context context = activityRef.get();
        if (context == null) return;

        // The action hit is sent first, whatever the message does next.
        EventDispatcher.getInstance()
                .sendActionHit(context, message.id, ((WebViewEventData) event.getData()).button,
                        ((WebViewEventData) event.getData()).open, null);

        // Precedence is in-app content (when in-app is enabled), then URL, then deeplink. Every
        // "_id_" in the in-app content is replaced by the device id before display.
        if (message.inapp != null && DeviceStore.isInAppEnabled(context)) {
            pendingMessage = message;
            message.inapp = message.inapp.replaceAll("_id_", DeviceStore.getDeviceId(context));
            // Messages not flagged as inbox messages are queued at once and pendingMessage
            // cleared. Inbox ones stay in pendingMessage, and onActivityResumed queues them when
            // mockMode is set.
            if (!((WebViewEventData) event.getData()).inboxMessage) {
                if (inAppManager != null) {
                    inAppManager.messageQueue.offer(inAppManager.new MessageTask(message));
                    inAppManager.processQueue();
                    pendingMessage = null;
                }
            }
        } else if (message.url != null) {
            // Failure to start a viewer for the URL is caught and only logged.
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message.url)));
            } catch (Exception e) {
                Logger2.d("q", "Unable to open URL");
            }

        } else if (message.deeplink != null) {

            HashMap<String, Integer> routes = UrlRegistry.routes;
            Logger2.d("q", "Handle as deeplink");
            instance.handleDeeplink(message.deeplink, context, routes);
        }
    }

    private void handleDeeplink(String deeplink, Context context, HashMap<String, Integer> routes) {
        // Deeplinks are only logged, they are not routed to activities
    }

    /**
     * If encrypted messages preference enabled generate keys and send to the server
     */
    public final void generateEncryptionKeys() {
        // Reads activityRef.get() without a null check, so it needs a live activity. Nothing
        // happens unless "SHARED_ENCRYPTED_MESSAGES_ENABLED" is true, which setEncryptionEnabled
        // sets to false.
        Context context = activityRef.get().getApplicationContext();
        boolean enabled = DeviceStore.isValid(context) && context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).
                getBoolean("SHARED_ENCRYPTED_MESSAGES_ENABLED", false);

        if (enabled) {
            Context keyContext = activityRef.get().getApplicationContext();
            try {
                // A 4096-bit RSA pair is generated on the caller's thread, which is the main
                // thread when onActivityResumed calls this.
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(4096);
                KeyPair pair = generator.genKeyPair();
                pair.getPrivate().getEncoded();
                pair.getPublic().getEncoded();
                KeyFactory.getInstance("RSA");
                // Base64.DEFAULT wraps lines. The private key is the PKCS#8 encoding and the public
                // key the X.509 encoding.
                String privateKey = Base64.encodeToString(pair.getPrivate().getEncoded(), Base64.DEFAULT);
                String publicKey = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);
                // Each key is written through its own editor with apply, which saves
                // asynchronously; sendPublicKey is then asked to upload.
                if (DeviceStore.isValid(keyContext)) {
                    SharedPreferences.Editor editor = keyContext.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit();
                    editor.putString("SHARED_PUSH_PRIVATE", privateKey);
                    editor.apply();
                }
                if (DeviceStore.isValid(keyContext)) {
                    SharedPreferences.Editor editor = keyContext.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit();
                    editor.putString("SHARED_PUSH_PUBLIC", publicKey);
                    editor.apply();
                }
                EventDispatcher.getInstance().sendPublicKey(keyContext);
            } catch (Exception e) {
                // Any failure from generation to upload is logged; keys stored before the failure
                // are kept.
                Logger2.d("m", e.toString());
            }
        }
    }

    /**
     * Handles an intent passed on from the inbox
     *
     * @param intent intent to retrieve info from
     */
    public final void mockActivityResult(Intent intent) {
        // State from an earlier replay is reset first; a null intent only does this reset.
        Logger2.d("f", "mockActivityResult");

        mockMode = false;
        pendingMessage = null;
        if (intent != null) {
            // An intent with "id" is replayed as an action-button click with mockMode true. A
            // missing "open" extra becomes -1.
            if (intent.hasExtra("id")) {
                mockMode = true;
                this.handleWebViewActionButtonClick(
                        new WebViewActionButtonClickEvent(
                                intent.getStringExtra("id"),
                                intent.getStringExtra("url"),
                                intent.getStringExtra("deeplink"),
                                intent.getStringExtra("inapp"),
                                intent.getStringExtra("button"),
                                intent.getIntExtra("open", -1),
                                mockMode,
                                intent.getStringExtra("payload")
                        )
                );
            }

            // "badgeRefresh" makes the next resume refresh the inbox badge.
            if (intent.hasExtra("badgeRefresh")) {
                badgeRefreshPending = true;
            }
        }
    }

    /**
     * Processes intents coming from messages and prepares messages to be displayed on screen using
     * InAppMessageManager
     *
     * @param intent intent to retrieve the message from
     */
    public final void processIntent(Intent intent, String actionString) {
        // Returns early without a live activityRef. A null intent throws a NullPointerException,
        // which the catch at the end turns into a log line.
        try {
            Logger2.d("f", "Processing Intent");
            final Context context = activityRef.get();

            if (context == null) return;

            String from = actionString;

            // Extras are read before the action checks because the notification path accepts an
            // intent with no action at all.
            Bundle extras = intent.getExtras();
            String currAction = intent.getAction();

            Logger2.d("f", "Receive broadcast");

            boolean fromNotification = false;
            // "is_intent_from_notification" marks the activity's own launch intent: it becomes an
            // empty action and is recorded under the notification id key.
            if (from.equals("is_intent_from_notification")) {
                from = "";
                fromNotification = true;
            }

            // With no expected action, only intents with extras go on; with one, the intent's
            // action must match it exactly. A matching intent with null extras throws below and is
            // caught.
            if (from.isEmpty()) {
                if (extras == null) {
                    Logger2.d("f", "Process Intent: actionString is empty");
                    return;
                }
            } else if (currAction == null || !currAction.equals(from)) {
                Logger2.d("f", "Process Intent: action is null or action != actionString");
                return;
            }

            // The message is read as a Parcelable from the push-message extra; without one nothing
            // happens.
            final Message message = extras.getParcelable("ie.imobile.extremepush.GCMIntenService.extras_push_message");
            if (message == null) {
                Logger2.d("f", "Process Intent: message is null");
                return;
            }

            // Duplicate guard: a message is handled only when its id differs from both stored last
            // ids. Example: a launch intent carrying "A" is handled on the first resume and stores
            // "A", so later resumes with the same intent only log.
            if (message.id != null &&
                    !message.id.equals((DeviceStore.isValid(context) ? context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getString("last_push_id", null) : null)) &&
                    !message.id.equals((DeviceStore.isValid(context) ? context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getString("last_notification_push_id", null) : null))) {
                // Recording and the open hit happen when there is a title or text, or no in-app
                // content. An in-app-only message without title or text skips them but is still
                // posted below.
                if ((!TextUtils.isEmpty(message.title) ||
                        !TextUtils.isEmpty(message.text)) ||
                        message.inapp == null) {
                    // The id is stored under the key for its source, so the notification path and
                    // the broadcast path keep separate duplicate guards.
                    if (fromNotification) {
                        String id = message.id;
                        if (DeviceStore.isValid(context)) {
                            SharedPreferences.Editor editor =
                                    context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit();
                            editor.putString("last_notification_push_id", id);
                            editor.apply();
                        }
                    } else {

                        String id = message.id;
                        if (DeviceStore.isValid(activityRef.get())) {
                            SharedPreferences.Editor editor =
                                    activityRef.get().getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit();
                            editor.putString("last_push_id", id);
                            editor.apply();
                        }

                    }

                    // The open hit (open value 1) is sent only when the intent is not marked as
                    // clicked.
                    if (!intent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked")) {
                        EventDispatcher.getInstance().sendActionHit(context, message.id, null, 1, null);
                    }

                }

                //Check if push was clicked
                if (intent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked")) {
                    intent.getStringExtra("ie.imobile.extremepush.GCMIntenService.extras_push_clicked");
                }

                //If intent had Immediate processing bundle
                boolean immediateProcessing = intent.
                        hasExtra("ie.imobile.extremepush.extras_immediate_processing");

                // Skipped for intents already used by an activity and for in-app broadcasts.
                if (!intent.hasExtra(XPUSH_ACTIVITY_USED) && !intent.hasExtra("inapp_message_broadcast")) {
                    //notify about the message type on a copy of the message
                    Parcel parcel = Parcel.obtain();
                    // The Parcel round trip builds a separate Message, so setting the type there
                    // leaves the message handled below unchanged.
                    message.writeToParcel(parcel, 0);
                    parcel.setDataPosition(0);
                    setMessageType("push", Message.CREATOR.createFromParcel(parcel), null, null);
                }

                // In-app content is queued on the manager unless the intent was already used by an
                // activity, so a resumed activity does not show it twice.
                if (message.inapp != null && DeviceStore.isInAppEnabled(context)) {
                    if (!intent.hasExtra(XPUSH_ACTIVITY_USED)) {
                        Logger2.d("f", "Posting inApp message");
                        inAppManager.messageQueue.offer(inAppManager.new MessageTask(message));
                        inAppManager.processQueue();
                    }
                } else {
                    Logger2.d("f", "ReceiveMessage" + message);

                    // Without in-app content, a message with text opens its URL, or failing that
                    // is handed to handleDeeplink.
                    if (message.text != null && !message.text.isEmpty()) {
                        if (message.url != null) {
                            try {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message.url)));
                            } catch (Exception e) {
                                Logger2.d("q", "Unable to open URL");
                            }

                        } else if (message.deeplink != null) {
                            HashMap<String, Integer> routes = UrlRegistry.routes;
                            Logger2.d("q", "Handle as deeplink");
                            instance.handleDeeplink(message.deeplink, context, routes);
                        }

                    }
                }
            } else if (message.id == null) {
                // These branches only log which guard stopped the message.
                Logger2.d("f", "Process Intent: id = null");
            } else if (TextUtils.equals(message.id, (DeviceStore.isValid(context) ? context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getString("last_push_id", null) : null))) {
                Logger2.d("f", "Process Intent: id = getLastPushId");
            } else if (TextUtils.equals(message.id, (DeviceStore.isValid(context) ? context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getString("last_notification_push_id", null) : null))) {
                Logger2.d("f", "Process Intent: id = getLastNotificationPushId");
            }
        } catch (NullPointerException e) {
            // Any null met along the way ends processing with this log instead of a crash.
            Logger2.d("f", "process intent aborted due to null value");
        }
    }

    /**
     * Sends badge update event data to the Inbox
     */
    public final void refreshInbox(Activity activity) {

        // The flag is cleared before queuing, so a server badge request is made once per set.
        if (badgeUpdatePending) {
            badgeUpdatePending = false;

            //refresh the badge
            EventDispatcher dispatcher = EventDispatcher.getInstance();
            dispatcher.requestQueue.offer(new EventDispatcher.InboxBadgeRequest(activityRef.get(),
                    new WeakReference<Activity>(activity)));
            dispatcher.processQueue();
        } else {
            //refresh the badge
            updateBadgeNumbers(
                    new InboxBadge(new WeakReference<Activity>(activity)));
        }

    }

    @Subscribe
    public void saveInbox(InboxMessage event) {
        // A null event or an empty inbox string leaves the stored inbox untouched.
        if (event == null) {
            return;
        }
        if (!TextUtils.isEmpty(event.mInbox)) {
            DeviceStore.saveInbox(activityRef.get(), (event.mInbox));
        }
    }

    @Subscribe
    public void updateBadgeNumbers(InboxBadge inboxBadge) {
        // The activity is held weakly; once collected, nothing is updated.
        Activity activity = inboxBadge.mActivityHolder.get();
        if (activity != null) {

            // applyBadgeStyle accepts null, so a layout without the badge view is fine.
            TextView overlay = (TextView) activity.findViewById(R.id.xp_inbox_badge);
            applyBadgeStyle(overlay);

            Logger2.d("f", "No inbox badge to update in action bar");
        }
    }

    public static void postEvent(Object event) {
        // Delivery only reaches objects registered on the bus at that moment, as this connector is
        // while an activity is resumed.
        EventBus.getInstance().post(event);
    }

    public final void setMessageType(String type, Message message, String first, String second) {
        // Only the type field is set; processIntent calls this on its parcel copy.
        message.type = type;
    }

    /**
     * Sets the inbox icon and click handling of the inbox button
     */
    private void setInboxButton(ImageButton button, WeakReference<Activity> activityReference) {
        // Needs both a button and a live activityRef. The click listener is attached even when no
        // inbox icon is stored.
        if (button != null) {
            if (activityRef.get() != null) {
                Resources resources = activityRef.get().getResources();
                if (DeviceStore.getInboxIcon(activityRef.get()) != null) {
                    // The stored icon name is looked up first as a drawable and then as a mipmap;
                    // 0 from getIdentifier means not found, and the image is then left as it is.
                    int identifier = resources.getIdentifier(DeviceStore.getInboxIcon(activityRef.get()), "drawable",
                            activityRef.get().getPackageName());
                    if (identifier == 0) {
                        identifier = resources.getIdentifier(DeviceStore.getInboxIcon(activityRef.get()), "mipmap",
                                activityRef.get().getPackageName());
                    }
                    if (identifier != 0) {
                        button.setImageResource(identifier);
                    }
                    // A colour resource with the same name, when present, tints the button.
                    int colorIdentifier = resources.getIdentifier(DeviceStore.getInboxIcon(activityRef.get()), "color",
                            activityRef.get().getPackageName());
                    if (colorIdentifier != 0) {
                        button.setColorFilter(resources.getColor(colorIdentifier));
                    }
                }
                button.setOnClickListener(new InboxButtonClickListener(this, activityReference));
            }
        }
    }

    /**
     * Configuration class to be used by developers
     */
    public static final class PushConfig {
        /**
         * Defaults for each setting; applyPreferences and applyServiceConfig copy them into shared
         * preferences, where the rest of the code reads them.
         */
        public boolean startSession = false;
        public boolean geoEnabled = false;
        /**
         * appKey and senderId are final and fixed by the constructor, so they cannot be changed on
         * a config object.
         */
        public final String appKey;
        public final String senderId;
        public boolean inAppEnabled = true;
        public boolean gcmEnabled = true;
        /**
         * Filled from wb.ServerAddress when the config is built; setApiUrl stores it as
         * "server_url".
         */
        public String serverUrl = wb.ServerAddress.get();
        public boolean logsEnabled = false;
        public long locationUpdateTimeout = 30L;
        public float beaconScanTime = 2.1F;
        public int locationCheckTimeout = 30;
        public int locationDistance = 500;
        public float beaconScanInterval = 4.0F;
        public float beaconForegroundTimeout = 4.0F;
        public float beaconBackgroundTimeout = 4.0F;
        public float beaconForegroundScan = 2.1F;
        public float beaconBackgroundScan = 2.1F;
        public float beaconExitDelay = 13.0F;
        /**
         * Mode 1 means batching on; setTagBatchingEnabled stores true only for 1, so the default 3
         * stores false.
         */
        public int tagBatchingMode = 3;
        public int impBatchingMode = 3;
        public int tagStoreLimit = 1000;
        public int impStoreLimit = 1000;
        public int sessionStoreLimit = 1000;
        public String icon;
        /**
         * Starts with one key string added by the constructor; setPublicKeys stores the set and
         * restore passes the stored set to EventDispatcher.configure.
         */
        public HashSet<String> publicKeys = new HashSet<>();
        public boolean requestPermissions = true;
        public String permissionDialogTitle;
        public String permissionDialogMessage;
        public boolean showForegroundNotifications;
        public boolean notificationDotsEnabled = true;
        public boolean inboxBadgeEnabled;
        public String deliveryReceiptsAction;
        public int badgeBackgroundColor;
        public int badgeForegroundColor;
        public String notificationChannelName;
        /**
         * Boxed value that applyPreferences unboxes first, so it must not be null.
         */
        public Boolean silentNotifications;

        public PushConfig() {

            this.showForegroundNotifications = true;
            this.inboxBadgeEnabled = true;
            this.deliveryReceiptsAction = "";
            this.badgeBackgroundColor = -1;
            this.badgeForegroundColor = -1;
            this.notificationChannelName = "";
            this.silentNotifications = false;
            // Copied from PushConnector's static text when the config is built.
            this.permissionDialogTitle = PushConnector.locationPermissionTitle;
            this.permissionDialogMessage = PushConnector.locationPermissionMessage;
            appKey = "YOUR_APP_KEY";
            senderId = "YOUR_SENDER_ID";

            // The key string is added upper-cased.
            publicKeys.add("30820122300d06092a864886f70d01010105000382010f003082010a0282010100ec36d639609b3734c60ac117e70da88918d26476a22a2d7612aee6eb86854dea3cc920bdf1ef6b40a2242bb63e5ec59730149615fb6b7a52a1ac856b00783d3af06f34af58c8366705f7b2dec099ac8a3224fea216b22378af0557ff14831a68a1c7da857fc34d857e4e21b70c8f67a8b91f5ffab2cfd691962776a64089a35fbea738dc8f833931a1687326eef705706050afd78384a4a2f57dd831c7e9f0202ac0d54cf828d57ff2fb28be5e466b07a8bab9b867094c3317fe7c850ef3356974a650267433d3f0314de4cb9330711e42a7b1e1f56733a6b8c5464852c51a78954432220b1e51dfa759428fb27400b13f2c1a183541e563be96025487b23a530203010001".toUpperCase());
        }

        public static void restore(Context context) {
            // A no-op while a connector exists. A null or invalid context makes it return
            // silently, using the exception only to reach the return.
            if (instance != null) {
                return;
            } else {
                try {

                    if (context == null) {
                        Logger2.d("f", "Context to restore PushConnector is null");
                        throw new Exception("Context Error");
                    }

                    if (!DeviceStore.isValid(context)) {
                        throw new Exception("Context Error");
                    }

                } catch (Exception e) {
                    return;
                }

                // The connector is built first. Config is reapplied only when one exists and no
                // device id is stored yet; applyServiceConfig then replaces this connector with a
                // new one.
                instance = new PushConnector(context);
                if (config != null && TextUtils.isEmpty(DeviceStore.getDeviceId(context))) {
                    config.applyPreferences(context);
                    config.applyServiceConfig(context);
                }

                // The stored batching flags map back to modes: true gives 1, false gives 3. Store
                // limits default to 1000 when unset.
                boolean isTagBatchingEnabled = DeviceStore.isValid(context) && context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getBoolean("SHARED_PROPERTY_TAG_BATCHING", false);
                boolean isImpBatchingEnabled = DeviceStore.isValid(context) && context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getBoolean("SHARED_PROPERTY_IMP_BATCHING", false);
                EventDispatcher.getInstance().configure(
                        context, isTagBatchingEnabled ? 1 : 3,
                        isImpBatchingEnabled ? 1 : 3,
                        DeviceStore.isValid(context) ?
                                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getStringSet(
                                        "SHARED_PUBLIC_KEYS",
                                        new HashSet<String>()) : null,
                        (DeviceStore.isValid(context) ?
                                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getInt(
                                        "SHARED_TAG_STORE_LIMIT", 1000) : 1000),
                        (DeviceStore.isValid(context) ?
                                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getInt(
                                        "SHARED_IMP_STORE_LIMIT", 1000) : 1000)
                );

                SessionTracker.storeLimit = DeviceStore.isValid(context) ? context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getInt("SHARED_SESSION_STORE_LIMIT", 1000) : 1000;

                // Beacon and geofence startup need the service to be available.
                if (!CoreBroadcastReceiver.isServiceAvailable(context)) return;
                if (DeviceStore.isBeaconEnabled(context)) {
                    //start the beacon service
                    if (CoreBroadcastReceiver.isBeaconSupported(context)) {
                        BeaconServiceController beaconServiceController =
                                BeaconServiceController.getInstance();
                        Context applicationContext = context.getApplicationContext();
                        // On API 26 and later scanning runs through BeaconLocationReceiver using
                        // the current connector's activityRef, which must hold a live context here
                        // or getApplicationContext fails.
                        if (Build.VERSION.SDK_INT >= 26) {
                            BeaconLocationReceiver receiver = BeaconLocationReceiver.getInstance();
                            Context activityContext = PushConnector.instance.activityRef.get();
                            BeaconLocationReceiver.appContext = activityContext.getApplicationContext();
                            BeaconLocationReceiver.initialise(activityContext);
                            BeaconLocationReceiver.resetScan();
                            receiver.startScanning();
                            beaconServiceController.started = true;
                        } else {
                            // Older versions start and bind the beacon service, but only when the
                            // class lookup succeeds; a failed lookup or a SecurityException is
                            // logged and nothing is started.
                            try {
                                Class.forName("bh.c");
                                Intent intent = new Intent(applicationContext, BeaconLocationService.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                applicationContext.startService(intent);
                                applicationContext.getApplicationContext().bindService(intent,
                                        beaconServiceController.serviceConnection, Context.BIND_AUTO_CREATE);
                            } catch (SecurityException | ClassNotFoundException e) {
                                Logger2.d("BeaconServiceController", "Problem starting service");
                            }
                        }
                    }
                }
                // Geofence tracking starts when geo is enabled, even if beacons are off.
                if (DeviceStore.isGeoEnabled(context)) {
                    //start the geofence service
                    GeofenceController.start(context.getApplicationContext());

                }

            }
        }

        public final void applyPreferences(Context context) {

            // Unboxes silentNotifications, so a null value throws before any preference is
            // written.
            silentNotifications.booleanValue();
            // The application context is refreshed before the preference writers run.
            applyContext(context);
            setDefaultInbox(context);
            setInboxIcon(context);
            setBadgeEnabled(context);
            setRequestDeliveryReceived(context);
            setDeliveryCustomReceived(context);
            setBadgeBackground(context);
            setBadgeForeground(context);
            setDebugLog(context);
            setNotificationActivity(context);
            setIcon(context);
            setWearNotificationBackground(context);
            setGeoEnabled(context);
            setBeacons(context);
            setRequestPermissions(context);
            setPublicKeys(context);
            setWarningMessage(context);
            setDefaultXmpp(context);
            setNotificationDotsEnabled(context);

        }

        public final void applyServiceConfig(Context context) {

            // Stores the service settings and then replaces the static instance with a new
            // connector, so its constructor sees the values just written.
            setFirebaseConfig(context);
            setInAppEnabled(context);
            setLowPower(context);
            setLocationPromptTurnon(context);
            setBluetoothPromptTurnon(context);
            setSenderId(context);
            setLocationCheckTimeout(context);
            setLocationUpdateTimeout(context);
            setLocationDistance(context);
            setBeaconScanTime(context);
            setBeaconScanInterval(context);
            setBeaconForegroundTimeout(context);
            setBeaconForegroundScan(context);
            setBeaconBackgroundTimeout(context);
            setBeaconBackgroundScan(context);
            setExitDelay(context);
            setAttributionsEnabled(context);
            setTagBatchingEnabled(context);
            setImpBatchingEnabled(context);
            setTagStoreLimitEnabled(context);
            setImpStoreLimitEnabled(context);
            setSessionStoreLimitEnabled(context);
            setApiUrl(context);
            setAppKey(context);
            setDefaultLogEnabled(context);
            setEncryptionEnabled(context);
            setDefaultLogIntentEnabled(context);
            setStartSession(context);
            enableClearAll(context);
            processPushesImmediately(context);
            showForegroundNotifications(context);
            setNotificationChannelName(context);
            setInboxFullscreen(context);
            // Any earlier connector is dropped here; registration with ActivityTracker happens
            // again in the new constructor.
            instance = new PushConnector(context);
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void applyContext(Context context) {
            Context havingContext = context;

            if (havingContext != null) {
                // A null context keeps the previous application context.
                appContext = new WeakReference<>(context.getApplicationContext());
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setInboxIcon(Context context) {
            // A null string put through SharedPreferences is treated as a removal, so any stored
            // inbox icon name is cleared.
            String inboxIcon = null;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putString("SHARED_INBOX_ICON", inboxIcon).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setBadgeEnabled(Context context) {
            // applyBadgeStyle reads this key, defaulting to true when unset.
            boolean displayBadge = inboxBadgeEnabled;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("SHARED_INBOX_BADGE_ENABLED", displayBadge).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setDefaultInbox(Context context) {
            // Always stores false; no config field feeds this key.
            boolean defaultInbox = false;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("SHARED_INBOX_ENABLED", defaultInbox).apply();
            }
        }

        private void setInboxFullscreen(Context context) {
            // Always stores false.
            boolean inboxFullscreen = false;

            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("SHARED_INBOX_FULLSCREEN", inboxFullscreen).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setRequestDeliveryReceived(Context context) {
            // Always stores false.
            boolean sendDeliveryReceived = false;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("SHARED_ENABLE_DELIVERY_RECEIPTS", sendDeliveryReceived).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setDeliveryCustomReceived(Context context) {
            // The default empty string is stored as is.
            String deliveryAction = deliveryReceiptsAction;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putString("SHARED_ENABLE_DELIVERY_RECEIPTS_CUSTOM", deliveryAction).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setBadgeBackground(Context context) {
            // The default -1 makes applyBadgeStyle leave the background colour alone.
            int badgeBackground = badgeBackgroundColor;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putInt("SHARED_INBOX_BADGE_BACKGROUND", badgeBackground).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setBadgeForeground(Context context) {
            // The default -1 makes applyBadgeStyle leave the text colour alone.
            int badgeForeground = badgeForegroundColor;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putInt("SHARED_INBOX_BADGE_FOREGROUND", badgeForeground).apply();

            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setDebugLog(Context context) {
            // Always stores false; onActivityResumed forces an inbox refresh only when this key is
            // true, so inbox refreshes follow expiry alone.
            boolean debugLog = false;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("SHARED_DEBUG_ENABLED", debugLog).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setNotificationActivity(Context context) {
            // Null removes the stored notification activity.
            String notificationActivity = null;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putString("SHARED_NOTIFICATION_ACTIVITY", notificationActivity).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setNotificationChannelName(Context context) {
            // The empty default is stored as is.
            String channelName = notificationChannelName;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putString("SHARED_NOTIFICATION_CHANNEL_NAME", channelName).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setIcon(Context context) {
            // With no icon set, null removes the stored key.
            String xmppIcon = this.icon;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putString("SHARED_ICON", xmppIcon).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setWearNotificationBackground(Context context) {
            // Null removes the stored key.
            String xmppBackground = null;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putString("SHARED_WEAR_NOTIFICATION_BACKGROUND", xmppBackground).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setLowPower(Context context) {
            // Always stores false.
            boolean lowPower = false;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("low_power_geo", lowPower).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setLocationPromptTurnon(Context context) {
            // Stores false, which stops showLocationPrompt from launching the dialog after these
            // settings are applied.
            boolean locationPromptTurnon = false;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("prompt_turn_location", locationPromptTurnon).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setBluetoothPromptTurnon(Context context) {
            // Always stores false under "low_power_beacons".
            boolean bluetoothPromptTurnon = false;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("low_power_beacons", bluetoothPromptTurnon).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setSenderId(Context context) {
            // Kept as "fallback_sender_id"; onActivityCreated separately stores "sender_id" from
            // the app's string resource.
            String fallbackSenderId = senderId;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putString("fallback_sender_id", fallbackSenderId).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setLocationCheckTimeout(Context context) {

            // The int timeout is widened and stored as a long, 30 becoming 30L.
            long checkTimeout = locationCheckTimeout;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putLong("location_check_timeout", checkTimeout).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setLocationUpdateTimeout(Context context) {

            // Stored unchanged as a long.
            long updateTimeout = locationUpdateTimeout;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putLong("location_update_timeout", updateTimeout).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setLocationDistance(Context context) {
            // The int distance is stored as a float: 500 becomes 500.0.
            float distance = locationDistance;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putFloat("location_distance", distance).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setBeaconScanTime(Context context) {
            // The beacon timing fields from here to the exit delay are copied as floats under
            // their own keys.
            float scanTime = beaconScanTime;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putFloat("SHARED_BEACON_SCAN_TIME", scanTime).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setBeaconScanInterval(Context context) {
            float scanInterval = beaconScanInterval;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putFloat("SHARED_BEACON_SCAN_INTERVAL", scanInterval).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setBeaconForegroundTimeout(Context context) {
            float foregroundTimeout = beaconForegroundTimeout;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putFloat("SHARED_BEACON_FOREGROUND_TIMEOUT", foregroundTimeout).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setBeaconForegroundScan(Context context) {
            float foregroundScan = beaconForegroundScan;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putFloat("SHARED_BEACON_FOREGROUND_SCAN", foregroundScan).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setBeaconBackgroundTimeout(Context context) {
            float backgroundTimeout = beaconBackgroundTimeout;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putFloat("SHARED_BEACON_BACKGROUND_TIMEOUT", backgroundTimeout).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setBeaconBackgroundScan(Context context) {
            float backgroundScan = beaconBackgroundScan;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putFloat("SHARED_BEACON_BACKGROUND_SCAN", backgroundScan).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setExitDelay(Context context) {
            float exitDelay = beaconExitDelay;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putFloat("SHARED_BEACON_EXIT_DELAY", exitDelay).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setAttributionsEnabled(Context context) {
            // Always stores false.
            boolean attributionsEnabled = false;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("SHARED_ATTRIBUTIONS_ENABLED", attributionsEnabled).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setTagBatchingEnabled(Context context) {
            // Example: tagBatchingMode 1 stores true and restore turns it back into mode 1; mode 3
            // or any other value stores false and comes back as 3.
            boolean tagBatching = tagBatchingMode == 1;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("SHARED_PROPERTY_TAG_BATCHING", tagBatching).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setImpBatchingEnabled(Context context) {
            // Same mapping as tag batching.
            boolean impBatching = impBatchingMode == 1;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("SHARED_PROPERTY_IMP_BATCHING", impBatching).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setTagStoreLimitEnabled(Context context) {
            // restore reads this and the next two limits with 1000 as the default.
            int tagLimit = tagStoreLimit;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putInt("SHARED_TAG_STORE_LIMIT", tagLimit).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setImpStoreLimitEnabled(Context context) {
            int impLimit = impStoreLimit;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putInt("SHARED_IMP_STORE_LIMIT", impLimit).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setSessionStoreLimitEnabled(Context context) {
            int sessionLimit = sessionStoreLimit;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putInt("SHARED_SESSION_STORE_LIMIT", sessionLimit).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setApiUrl(Context context) {
            String apiUrl = serverUrl;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putString("server_url", apiUrl).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setAppKey(Context context) {
            // Stored from the final appKey set in the constructor.
            String key = appKey;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putString("server_app_key", key).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setDefaultLogEnabled(Context context) {
            boolean defaultLog = logsEnabled;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("shared_logs_enabled", defaultLog).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setEncryptionEnabled(Context context) {
            // Stores false, so generateEncryptionKeys returns without generating keys.
            boolean encrypt = false;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("SHARED_ENCRYPTED_MESSAGES_ENABLED", encrypt).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setDefaultLogIntentEnabled(Context context) {
            // Stores false, which the connector constructor reads for intent logging.
            boolean defaultLogIntent = false;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("shared_log_intents_enabled", defaultLogIntent).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setStartSession(Context context) {
            // startSession goes to the key that onApplicationStart reads.
            boolean sessionEnabled = startSession;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("SHARED_START_SESSION_ENABLED", sessionEnabled).apply();
            }

            // The foreground-session key is always stored as false, so onApplicationForeground
            // does not mark session starts and onApplicationStart does.
            boolean startSssionForeground = false;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("SHARED_START_FOREGROUND_SESSION_ENABLED", startSssionForeground).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void enableClearAll(Context context) {
            // Delegates to DeviceStore; onActivityResumed calls the same method on every resume.
            DeviceStore.enableClearAll(context);
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void processPushesImmediately(Context context) {
            // Always stores false.
            boolean processPushes = false;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("SHARED_IMMEDIATE_PUSH_PROCESSING", processPushes).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void showForegroundNotifications(Context context) {
            boolean displayNotifications = showForegroundNotifications;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("SHARED_SHOW_FOREGROUND_NOTIFICATIONS", displayNotifications).apply();
            }

        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setFirebaseConfig(Context context) {
            // gcmEnabled is stored under "gcm_enabled".
            boolean firebase = gcmEnabled;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("gcm_enabled", firebase).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setInAppEnabled(Context context) {
            boolean inApp = inAppEnabled;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("inapp_enabled", inApp).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setGeoEnabled(Context context) {
            boolean geo = geoEnabled;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("geo_enabled", geo).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setBeacons(Context context) {
            // Always stores false.
            boolean beacons = false;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("beacon_enabled", beacons).apply();
            }
        }

        /**
         * Stores the inbox unavailable message, only when one is set
         *
         * @param context calling context to retrieve info from
         */
        private void setWarningMessage(Context context) {
            // The local is null, so TextUtils.isEmpty is true and nothing is written; any stored
            // value is kept.
            String warningMessage = null;
            if (!TextUtils.isEmpty(warningMessage) && DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putString("SHARED_INBOX_UNAVAILABLE_MESSAGE", warningMessage).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setDefaultXmpp(Context context) {
            // Both keys are always set to false.
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("SHARED_DEFAULT_GEO_XMPP", false).apply();
            }
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("SHARED_DEFAULT_BEACON_XMPP", false).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setRequestPermissions(Context context) {
            boolean request = requestPermissions;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("SHARED_REQUEST_PERMISSIONS", request).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setPublicKeys(Context context) {
            // The whole set is stored as given, including the constructor's default key.
            HashSet<String> keys = publicKeys;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putStringSet("SHARED_PUBLIC_KEYS", keys).apply();
            }
        }

        /**
         * @param context calling context to retrieve info from
         */
        private void setNotificationDotsEnabled(Context context) {
            // onActivityResumed picks the default or no-dots notification channel from this
            // setting on API 26 and later.
            boolean notDotsEnabled = notificationDotsEnabled;
            if (DeviceStore.isValid(context)) {
                context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit().
                        putBoolean("SHARED_NOTIFICATION_DOTS_ENABLED", notDotsEnabled).apply();
            }
        }

    }

    //implement lifecycle tracker callbacks
    public static final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {

        @Override
        public final void onActivityPaused(Activity activity) {
            String message =
                    "onActivityPaused\nActivityName\t:\t" + activity.getLocalClassName() + "\ntask\t:\t" + activity.getTaskId();
            // Each callback in this listener starts with the same exclusion check on the simple
            // class name and returns right after logging for excluded activities.
            if (excludedActivities != null && excludedActivities.contains(activity.getClass().getSimpleName())) {
                Logger2.d("f", message + "\nThis activity is excluded from XPush");
                return;
            }
            Logger2.d("f", message);
            Logger2.d("f", "onPause");
            // Unregistering stops this connector's Otto handlers until the next resume registers
            // it again.
            EventBus.getInstance().unregister(instance);
            if (DeviceStore.isPushEnabled(activity) || DeviceStore.isInAppEnabled(activity)) {
                InAppMessageManager manager = instance.inAppManager;
                // The class name recorded here is compared on resume to decide whether a visible
                // in-app message is shown again.
                manager.lastActivityName = activity.getClass().getName();
                manager.messageShown = false;
                Reference<Activity> currentActivity = manager.currentActivity;
                if (currentActivity != null) {
                    currentActivity.clear();
                }
                // When this activity has an in-app view, its visibility is recorded; a visible one
                // is saved in restoredMessage so the same activity can show it again after resume.
                manager.currentHolder = manager.findHolder(activity);
                if (manager.currentHolder != null) {
                    Logger2.d("c", "pause function called from manager");
                    if (WebViewHolder.isVisible()) {
                        WebViewHolder.visibleOnPause = true;
                    } else {
                        WebViewHolder.visibleOnPause = false;
                        WebViewHolder.loaded = false;
                    }
                    InAppMessageManager.restoreOnResume = WebViewHolder.visibleOnPause;
                    if (InAppMessageManager.restoreOnResume) {
                        manager.restoredMessage = WebViewHolder.currentMessage;
                    }
                }
                // The manager leaves the bus together with the connector.
                EventBus.getInstance().unregister(instance.inAppManager);
            }

            //store the finished session
            Context applicationContext = activity.getApplicationContext();
            // Stored sessions come back keyed by start time in seconds; SessionTracker.contextRef
            // is refreshed to this application context at the same time.
            TreeMap sessions = SessionTracker.loadSessions(SessionTracker.contextRef = new WeakReference<>(applicationContext));
            // Only the smallest key, the oldest start, is removed, and only once per pause.
            // Example: limit 1000 with 1001 stored drops one, then the new session makes 1001
            // again.
            if (sessions.size() > SessionTracker.storeLimit) {
                sessions.remove(new TreeSet(sessions.keySet()).first());
            }
            JSONObject session = new JSONObject();
            try {
                // Milliseconds become whole seconds by integer division. Example: startTime 10000
                // ms and now 25500 ms give start 10 and length 15.
                session.put("start", SessionTracker.startTime / 1000L);
                session.put("length", (System.currentTimeMillis() - SessionTracker.startTime) / 1000L);
                session.put("user_id", DeviceStore.getUserId(applicationContext));
                // "user_tmp" is added only when the user id is non-empty and differs from the
                // default one.
                if (!DeviceStore.getUserId(applicationContext).equals(DeviceStore.getDefaultUserId(applicationContext))
                        && !DeviceStore.getUserId(applicationContext).equals("")) {
                    session.put("user_tmp", "1");
                }
            } catch (JSONException e) {
                Logger2.logException("d", e);
            }
            // A session with the same start second replaces the stored one; sync mode 0 saves the
            // map.
            sessions.put(SessionTracker.startTime / 1000L, session.toString());
            SessionTracker.sync(0, SessionTracker.contextRef, null, sessions);

            // The beacon controller gets a queued command with an empty event; resume queues a
            // different code the same way.
            if (DeviceStore.isBeaconEnabled(activity)) {
                BeaconServiceController controller = BeaconServiceController.getInstance();
                controller.commandQueue.add(Pair.create(Integer.valueOf(2), new BeaconEvent("", null, null)));
                controller.processCommands();
            }
            // Before API 24, pause marks the app as background and unregisters the receiver. From
            // API 24 on, a paused activity in multi-window mode can still be visible, so only
            // single-window pauses mark background and the receiver is left for onActivityStopped.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                DeviceStore.setForeground(activity, false);
                if (DeviceStore.isPushEnabled(activity) || DeviceStore.isInAppEnabled(activity)) {
                    LocalBroadcastManager.getInstance(activity).unregisterReceiver(instance.locationReceiver);
                    instance.locationReceiver = null;
                }
            } else if (!activity.isInMultiWindowMode()) {
                DeviceStore.setForeground(activity, false);
            }
            paused = true;
        }

        @Override
        public final void onActivityCreated(final Activity activity, Bundle savedInstanceState) {

            String message =
                    "onActivityCreated\nActivityName\t:\t" + activity.getLocalClassName() + "\ntask\t:\t" + activity.getTaskId();
            if (excludedActivities != null && excludedActivities.contains(activity.getClass().getSimpleName())) {
                Logger2.d("f", message + "\nThis activity is excluded from XPush");
                return;
            }
            Logger2.d("f", message);
            // config must be set before any activity is created, and preferences are rewritten on
            // every creation.
            final PushConfig pConfig = config;
            pConfig.applyPreferences(activity);
            // Location permission is asked only when the config allows requests and geo is
            // enabled.
            if (pConfig.requestPermissions && pConfig.geoEnabled) {
                //Request location permission
                int requestCode = permissionRequestCode;
                String[] permissions = locationPermissions;
                String dialogTitle = pConfig.permissionDialogTitle;
                String dialogMessage = pConfig.permissionDialogMessage;
                // Both permissions must be granted. If either lacks a grant, a rationale dialog is
                // shown when the framework asks for one, and its dismiss listener gets the
                // permissions and request code; otherwise they are requested at once.
                boolean hasPermission;
                try {
                    //Verify has permissions
                    hasPermission = ContextCompat.checkSelfPermission(activity, permissions[0]) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(activity, permissions[1]) == PackageManager.PERMISSION_GRANTED;
                    if (!hasPermission) {
                        //Missing permissions
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[0]) ||
                                ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[1])) {
                            //Should show rationale dialog
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setTitle(dialogTitle);
                            builder.setMessage(dialogMessage);
                            builder.setPositiveButton(android.R.string.ok, null);
                            builder.setOnDismissListener(new PermissionDismissListener(activity, permissions, requestCode));
                            builder.show();
                        } else {
                            //Requests permissions
                            ActivityCompat.requestPermissions(activity, permissions, requestCode);
                        }
                    }
                } catch (NoSuchMethodError e) {
                    Logger2.d("f", e.getMessage());
                }

            }
            try {
                // When the app defines a "gcm_defaultSenderId" string that differs from the stored
                // sender id, it is saved as "sender_id"; lookup failures are logged.
                if (activity.getResources()
                        .getIdentifier("gcm_defaultSenderId", "string", activity.getPackageName()) != 0) {
                    String mSenderId = activity.getResources().getString(
                            activity.getResources()
                                    .getIdentifier("gcm_defaultSenderId", "string", activity.getPackageName()));

                    if (!mSenderId.equals(DeviceStore.getSenderId(activity))) {
                        String senderId = mSenderId;
                        if (DeviceStore.isValid(activity)) {
                            SharedPreferences.Editor editor = activity.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).edit();
                            editor.putString("sender_id", senderId);
                            editor.apply();
                        }

                    }
                }

            } catch (Exception e) {
                Logger2.d("TAG", "Set sender from JSON failed with error " + e.getMessage());
            }
            // Full setup runs only while no connector exists or setup has not completed; each
            // created activity is registered with ActivityTracker in both branches.
            if (instance != null && initialized) {
                ActivityTracker.getInstance().addActivity(activity);
            } else {
                // applyServiceConfig creates the connector. The dispatcher then gets the raw
                // batching modes and limits from the config fields, whereas restore rebuilds them
                // from preferences.
                pConfig.applyServiceConfig(activity);
                EventDispatcher.getInstance().configure(
                        activity, pConfig.tagBatchingMode, pConfig.impBatchingMode, pConfig.publicKeys,
                        pConfig.tagStoreLimit, pConfig.impStoreLimit
                );
                SessionTracker.storeLimit = pConfig.sessionStoreLimit;
                if (pConfig.geoEnabled) {
                    //start tracking geofence entries
                    GeofenceController.start(activity.getApplicationContext());
                }
                // Set before registering the activity, so later creations take the short branch.
                initialized = true;
                ActivityTracker.getInstance().addActivity(activity);
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            String message =
                    "onActivityDestroyed\nActivityName\t:\t" + activity.getLocalClassName() + "\ntask\t:\t" + activity.getTaskId();
            if (excludedActivities != null && excludedActivities.contains(activity.getClass().getSimpleName())) {
                Logger2.d("f", message + "\nThis activity is excluded from XPush");
                return;
            }
            Logger2.d("f", message);
            Logger2.d("f", "onDestroy");

            // When the last created activity is destroyed, every observer gets onApplicationStop.
            // Iterating a copy lets observers change the list, and a
            // ConcurrentModificationException while copying is ignored.
            ActivityTracker tracker = ActivityTracker.getInstance();
            tracker.createdActivities.remove(activity);
            if (tracker.createdActivities.isEmpty()) {
                try {
                    if (tracker.observers != null) {
                        for (ActivityTracker.AppLifecycleObserver observer : new ArrayList<ActivityTracker.AppLifecycleObserver>(tracker.observers)) {
                            if (observer != null) {
                                observer.onApplicationStop();
                            }
                        }
                    }
                } catch (ConcurrentModificationException e) {
                    //do nothing
                }
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            String message =
                    "onActivityStopped\nActivityName\t:\t" + activity.getLocalClassName() + "\ntask\t:\t" + activity.getTaskId();
            if (excludedActivities != null && excludedActivities.contains(activity.getClass().getSimpleName())) {
                Logger2.d("f", message + "\nThis activity is excluded from XPush");
                return;
            }
            Logger2.d("f", message);
            Logger2.d("f", "onStop");

            // Example: with A and B started, stopping A leaves one and sends nothing; stopping B
            // empties the list and every observer gets onApplicationBackground.
            ActivityTracker tracker = ActivityTracker.getInstance();
            tracker.startedActivities.remove(activity);
            if (tracker.startedActivities.isEmpty()) {
                try {
                    if (tracker.observers != null) {
                        for (ActivityTracker.AppLifecycleObserver observer : new ArrayList<ActivityTracker.AppLifecycleObserver>(tracker.observers)) {
                            if (observer != null) {
                                observer.onApplicationBackground();
                            }
                        }
                    }
                } catch (ConcurrentModificationException e) {
                    //do nothing
                }
            }

            // From API 24 on, background marking and receiver teardown happen here, but only when
            // a pause came first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (paused) {
                    DeviceStore.setForeground(activity, false);
                    if (DeviceStore.isPushEnabled(activity) || DeviceStore.isInAppEnabled(activity)) {
                        LocalBroadcastManager.getInstance(activity).unregisterReceiver(
                                instance.locationReceiver);
                        instance.locationReceiver = null;
                    }
                }
            }
            // Cleared on every stop so a later stop without a pause skips the teardown above.
            paused = false;

            // The first holder pair whose activity equals this one is removed from the manager's
            // list; a pair whose activity was collected never matches.
            if (DeviceStore.isPushEnabled(activity) || DeviceStore.isInAppEnabled(activity)) {
                InAppMessageManager manager = instance.inAppManager;
                Pair<WeakReference<Activity>, WebViewHolder> removePair = null;
                for (Pair<WeakReference<Activity>, WebViewHolder> pair : manager.holders) {
                    Activity localActivity = pair.first.get();
                    Logger2.d(InAppMessageManager.class.getSimpleName(),
                            activity.getClass().getName());
                    if (activity.equals(localActivity)) {
                        removePair = pair;
                        break;
                    }
                }

                if (removePair != null) {
                    manager.holders.remove(removePair);
                    WebViewHolder messageHolder = removePair.second;

                }

                //Dismiss the in-app message of this activity and clean the reference
                WebViewHolder holder = manager.currentHolder;
                // The holder recorded at the last pause has its dialog dismissed and the shared
                // web view state cleared.
                if (holder != null) {
                    Logger2.d("c", "dismiss function called from manager");
                    holder.dialog.dismiss();
                    manager.currentHolder = null;
                    WebViewHolder.clear();
                }
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public final void onActivityStarted(Activity activity) {
            String message =

                    "onActivityStarted\nActivityName\t:\t" + activity.getLocalClassName() + "\ntask\t:\t" + activity.getTaskId();
            if (excludedActivities != null && excludedActivities.contains(activity.getClass().getSimpleName())) {
                Logger2.d("f", message + "\nThis activity is excluded from XPush");
                return;
            }
            Logger2.d("f", message);


            // Badge and inbox button are restyled on each start; both calls accept layouts without
            // these views.
            TextView overlay = (TextView) activity.findViewById(R.id.xp_inbox_badge);
            instance.applyBadgeStyle(overlay);


            ImageButton button =
                    (ImageButton) activity.findViewById(R.id.xp_inbox_button);
            instance.setInboxButton(button, new WeakReference<Activity>(activity));

            // From API 24 on, a held intent carrying a push message becomes this activity's
            // intent; any other held intent is replayed as an inbox result. It is cleared either
            // way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N &&
                    DeviceStore.heldIntent != null) {
                //if Multi-window set the new Intent
                if (DeviceStore.heldIntent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message")) {
                    activity.setIntent(DeviceStore.heldIntent);
                } else {
                    instance.mockActivityResult(DeviceStore.heldIntent);
                }
                DeviceStore.heldIntent = null;
            }

            Logger2.d("f", "onStart");

            // Foreground is announced when the started list is empty before this activity is
            // added. Example: A starts with none started, so observers hear foreground; B then
            // starts with A listed and nothing is sent.
            ActivityTracker tracker = ActivityTracker.getInstance();

            // Foreground is announced only when no started activity is tracked; this activity is
            // then added in every case.
            if (tracker.startedActivities.isEmpty()) {
                try {
                    if (tracker.observers != null) {
                        for (ActivityTracker.AppLifecycleObserver observer : new ArrayList<ActivityTracker.AppLifecycleObserver>(tracker.observers)) {
                            if (observer != null) {
                                observer.onApplicationForeground(activity);
                            }
                        }
                    }
                } catch (ConcurrentModificationException e) {
                    //do nothing
                }
            }
            tracker.startedActivities.add(activity);


            WeakReference<Context> activityRef = new WeakReference<Context>(activity);
            // A PushClient task runs on each start once a connector exists; errors from starting
            // it are logged.
            if (instance != null) {
                //start SDK foreground process
                PushClient client = new PushClient(activityRef);
                try {
                    client.execute();
                } catch (Exception e) {
                    Logger2.d("f", "Error executing task: " + e.getMessage());
                }
            }
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            String message =
                    "onActivityResumed\nActivityName\t:\t" + activity.getLocalClassName() + "\ntask\t:\t" + activity.getTaskId();
            if (excludedActivities != null && excludedActivities.contains(activity.getClass().getSimpleName())) {
                Logger2.d("f", message + "\nThis activity is excluded from XPush");
                return;
            }
            Logger2.d("f", message);
            // A held intent is handled on resume as well: a push message becomes the activity's
            // intent, an inbox result is replayed, and both can apply to the same intent. It is
            // then cleared so it is used once.
            if (DeviceStore.heldIntent != null) {

                //if has data inside we need to replace this into our current activity
                if (DeviceStore.heldIntent.hasExtra("ie.imobile.extremepush.GCMIntenService.extras_push_message")) {
                    //Set intent to current activity to get message
                    activity.setIntent(DeviceStore.heldIntent);
                }
                //if it comes from the inbox process its data
                if (DeviceStore.heldIntent.hasExtra("new_intent_from_inbox")) {
                    instance.mockActivityResult(DeviceStore.heldIntent);
                }
                //Set null as hold data was used
                DeviceStore.heldIntent = null;
            }
            Logger2.d("f", "onResume");
            int sdkVersion = Build.VERSION.SDK_INT;
            // On API 26 and later, unless the app uses its own channel, the default or no-dots
            // channel is chosen by the dots setting, and createChannels runs when the chosen
            // channel id does not exist yet.
            if (sdkVersion >= Build.VERSION_CODES.O) {
                String channelId = "xp_default_channel";
                if (DeviceStore.isValid(activity) ? !activity.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).
                        getBoolean("SHARED_USING_OWN_NOTIFICATION_CHANNEL", false) : true) {

                    if (DeviceStore.isNotificationDotsEnabled(activity)) {
                        //Use default channel
                        if (!NotificationChannelUtils.channelExists(activity, channelId)) {
                            NotificationChannelUtils.createChannels(activity);
                        }
                    } else {
                        //Use No Dots channel
                        channelId = "xp_nd_channel";

                        if (!NotificationChannelUtils.channelExists(activity, channelId)) {
                            NotificationChannelUtils.createChannels(activity);
                        }
                    }

                }
            }
            // The manager is pointed at this activity; inAppManager must be non-null whenever push
            // or in-app is enabled.
            if (DeviceStore.isPushEnabled(activity) || DeviceStore.isInAppEnabled(activity)) {

                InAppMessageManager manager = instance.inAppManager;
                manager.currentActivity = new WeakReference<Activity>(activity);

                if (sdkVersion >= Build.VERSION_CODES.N) {
                    activity.isInMultiWindowMode();
                }

                // Reopening the activity class seen at the last pause shows the saved message
                // again, once, when it was visible then and no holder exists for it; an existing
                // holder only marks it shown.
                if (TextUtils.equals(manager.lastActivityName, activity.getClass().getName())) {

                    if (InAppMessageManager.restoreOnResume) {
                        InAppMessageManager.restoreOnResume = false;
                        if (manager.findHolder(activity) == null) {
                            //No existing holder found, load the previous message
                            Message previousMessage = manager.restoredMessage;
                            if (previousMessage != null) {
                                if (!manager.messageShown) {
                                    manager.messageShown = true;
                                    manager.showMessage(activity, previousMessage, true);
                                }
                            }
                        } else {
                            //holder exists
                            manager.messageShown = true;

                        }
                    }
                } else {
                    //held messages should not be displayed, clean cache.
                    Activity heldActivity = manager.currentActivity.get();

                    // Any other activity discards the saved in-app state instead of showing it.
                    WebViewHolder.clear();
                    InAppMessageManager.restoreOnResume = false;
                    manager.messageShown = false;

                }
                // The saved message is dropped whichever branch ran, and then queued messages are
                // processed.
                manager.restoredMessage = null;

                manager.processQueue();
                EventBus.getInstance().register(instance.inAppManager);

                // A message held from an inbox replay is queued now that an activity is resumed,
                // and the replay state is cleared.
                if (instance.mockMode) {
                    Message pendingMessage = instance.pendingMessage;
                    if (pendingMessage != null) {
                        instance.inAppManager.messageQueue.offer(instance.inAppManager.new MessageTask(pendingMessage));
                        instance.inAppManager.processQueue();
                        instance.mockMode = false;
                        instance.pendingMessage = null;
                    }
                }
            }

            // The inbox screen never becomes activityRef, so badge and inbox work keep targeting
            // the app's own activity.
            if (!activity.getClass().getName().equals(InboxActivity.class.getName())) {
                instance.activityRef = new WeakReference<Context>(activity);
            }


            EventBus.getInstance().register(instance);

            // The cache has expired when last update plus interval is before now in seconds, or
            // when the last update lies in the future. Example: last 1000, interval 3600: at now
            // 5000, 4600 is earlier, so it refreshes; at now 4000 it does not.
            if (instance.inboxRefreshPending) {
                //Refresh the inbox on open if it has expired
                if (DeviceStore.isInboxEnabled(instance.activityRef.get())) {
                    //Check time and load if expired
                    Context context = instance.activityRef.get();
                    boolean inboxExpired = false;
                    //check whether the cached inbox has expired
                    if (DeviceStore.isValid(context)) {
                        Long lastInboxUpdate = context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).
                                getLong("SHARED_INBOX_LAST_UPDATED", 0L);

                        long interval = (DeviceStore.isValid(context) ? context.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).
                                getLong("SHARED_INBOX_INVALIDATION_INTERVAL", DefaultTimings.INBOX_INVALIDATION_INTERVAL.longValue())
                                : DefaultTimings.INBOX_INVALIDATION_INTERVAL.longValue());
                        inboxExpired =
                                (((lastInboxUpdate + interval) < (System.currentTimeMillis() / 1000)) ||
                                        lastInboxUpdate > (System.currentTimeMillis() / 1000));

                    }
                    //case its debugging do the refresh directly.
                    Context debugContext = instance.activityRef.get();
                    // The debug flag forces a refresh even before expiry.
                    if (inboxExpired || (DeviceStore.isValid(debugContext) && debugContext.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getBoolean(
                            "SHARED_DEBUG_ENABLED", false))) {
                        Context refreshContext = instance.activityRef.get();
                        EventDispatcher dispatcher = EventDispatcher.getInstance();
                        dispatcher.requestQueue.offer(new EventDispatcher.InboxRefreshRequest(refreshContext));
                        dispatcher.processQueue();
                    }
                }
            }
            // Cleared on every resume, whether or not a refresh was queued.
            instance.inboxRefreshPending = false;
            // refreshInbox picks the server or local path from badgeUpdatePending.
            if (instance.badgeRefreshPending) {
                //refresh the inbox badge
                instance.refreshInbox(activity);
            }
            instance.badgeRefreshPending = false;

            // The foreground flag goes back on, matching the teardown done on pause or stop.
            DeviceStore.setForeground(activity, true);

            //Enable clearAll
            DeviceStore.enableClearAll(activity);
            // Any old receiver is unregistered before a new one is created, so only one is
            // registered at a time.
            if (DeviceStore.isPushEnabled(activity) || DeviceStore.isInAppEnabled(activity)) {
                //register broadcast receiver
                if (instance.locationReceiver != null) {
                    LocalBroadcastManager.getInstance(activity).unregisterReceiver(
                            instance.locationReceiver);
                }
                IntentFilter intentFilter = new IntentFilter();
                instance.locationReceiver = new MessageReceiver(instance);

                //Process intents received before resume
                while (pendingIntents.size() > 0) {
                    // Queued intents are processed before the new receiver is registered, and each
                    // must carry the message action to be accepted.
                    Logger2.d("f", "Processing message queue");
                    instance.processIntent(pendingIntents.poll(),
                            "ie.imobile.extremepush.action_message");
                }

                // The receiver listens for the message action and the server registration action.
                intentFilter.addAction("ie.imobile.extremepush.action_message");
                intentFilter.addAction("ie.imobile.extremepush.register_on_server_please");
                LocalBroadcastManager.getInstance(activity).registerReceiver(instance.locationReceiver,
                        intentFilter);
            }
            paused = false;

            //start a new session
            Context applicationContext = activity.getApplicationContext();
            // A session starts only when none is active: stored sessions are uploaded with sync
            // mode 1 unless an upload is already running, and the start time is reset.
            if (!SessionTracker.active) {
                WeakReference<Context> reference = new WeakReference<>(applicationContext);
                SessionTracker.contextRef = reference;
                SessionTracker.active = true;
                if (!SessionTracker.uploading && reference.get() != null) {
                    SessionTracker.sync(1, reference, SessionTracker.loadSessions(reference), new TreeMap<>());
                }
                SessionTracker.startTime = System.currentTimeMillis();
            }

            // The launch intent goes through the notification path, whose stored id keeps it from
            // being handled twice; after the beacon step below the intent is marked with the
            // already-used extra, so later runs skip type notices and in-app posting.
            if (DeviceStore.isPushEnabled(activity) || DeviceStore.isInAppEnabled(activity)) {
                //If it is not deeplink
                instance.processIntent(activity.getIntent(), "is_intent_from_notification");
            }

            // At most one "session_start" event is queued per pending flag.
            if (sessionStartPending) {
                Logger2.d("f", "sessionStart flag true, so sending sessionStart event");
                EventDispatcher dispatcher = EventDispatcher.getInstance();
                dispatcher.requestQueue.offer(new EventDispatcher.EventRequest(dispatcher.appContext, "session_start", "", ""));
                dispatcher.processQueue();
                sessionStartPending = false;
            }

            // The beacon controller gets its resume command, an application context and a Handler,
            // which is tied to this thread's looper, the main thread in lifecycle callbacks.
            if (DeviceStore.isBeaconEnabled(activity)) {
                BeaconServiceController bs =
                        BeaconServiceController.getInstance();
                bs.commandQueue.add(Pair.create(Integer.valueOf(3), new BeaconEvent("", null, null)));
                bs.processCommands();
                BeaconServiceController activeController = BeaconServiceController.getInstance();
                activeController.contextRef = new WeakReference<>(activity.getApplicationContext());
                activeController.handler = new Handler();
            }
            //Mark the intent as used by this activity
            activity.getIntent().putExtra("XPushAlreadyUsed", true);

            // A pending geofence update runs once and its flag is cleared first.
            if (GeofenceUpdater.pending) {
                GeofenceUpdater.pending = false;
                GeofenceUpdater.getInstance();
                GeofenceUpdater.update();
            }

            //Generate private public keys
            String deviceToken = DeviceStore.getDeviceToken(activity.getApplicationContext());
            // Keys are left alone only when both a device token and a stored public key exist.
            // Example: a token with no stored key calls generateEncryptionKeys, which still does
            // nothing while the encryption preference is false.
            Context keyContext = activity.getApplicationContext();
            if (!TextUtils.isEmpty(deviceToken) &&
                    !TextUtils.isEmpty(DeviceStore.isValid(keyContext) ? keyContext.getSharedPreferences("gcmlib_pref", Context.MODE_PRIVATE).getString("SHARED_PUSH_PUBLIC", null) : null)) {
                return;
            } else {
                instance.generateEncryptionKeys();
            }
        }
    }

}
