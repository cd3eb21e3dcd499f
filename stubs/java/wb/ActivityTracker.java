package wb;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for the Xtremepush SDK's activity tracker (not served): the created and started
 * activities that PushConnector.ActivityLifecycleListener keeps, the application observers it
 * calls, and the item listeners (gcm.LifecycleItemListener) told when the app comes to the
 * foreground or goes to the background.
 */
public final class ActivityTracker {
    private static final ActivityTracker INSTANCE = new ActivityTracker();

    public final List<AppLifecycleObserver> observers = new ArrayList<>();
    public final List<Listener> listeners = new ArrayList<>();
    public final Set<Activity> createdActivities = Collections.newSetFromMap(new WeakHashMap<>());
    public final Set<Activity> startedActivities = Collections.newSetFromMap(new WeakHashMap<>());

    private ActivityTracker() {
        observers.add(new AppLifecycleObserver() {
            @Override
            public void onApplicationStart(Activity activity) {
            }

            @Override
            public void onApplicationForeground(Activity activity) {
                for (Listener listener : new ArrayList<>(listeners)) {
                    listener.onForeground();
                    listener.onActivityShown(activity);
                }
            }

            @Override
            public void onApplicationBackground() {
                for (Listener listener : new ArrayList<>(listeners)) {
                    listener.onBackground();
                }
            }

            @Override
            public void onApplicationStop() {
            }
        });
    }

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /** Tracks a created activity; the first one starts the application for the observers. */
    public void addActivity(Activity activity) {
        boolean first = createdActivities.isEmpty();
        createdActivities.add(activity);
        if (first) {
            for (AppLifecycleObserver observer : new ArrayList<>(observers)) {
                observer.onApplicationStart(activity);
            }
        }
    }

    public interface AppLifecycleObserver {
        void onApplicationStart(Activity activity);

        void onApplicationForeground(Activity activity);

        void onApplicationBackground();

        void onApplicationStop();
    }

    public interface Listener {
        void onForeground();

        void onBackground();

        void onActivityShown(Activity activity);

        void onActivityHidden(Activity activity);
    }
}
