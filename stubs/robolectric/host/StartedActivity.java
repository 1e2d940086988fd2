/*
 * Stands in for the system's activity manager, which Robolectric leaves out: the activity a caller
 * started for a result is created and brought to the front (with an activity context, as on a
 * device), and once it finishes, its result goes back to the caller.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public final class StartedActivity {
    private static final String ACTIVITY_CONTEXTS = "robolectric.createActivityContexts";

    private final Activity caller;
    private final ShadowActivity.IntentForResult started;
    private final Activity activity;

    private StartedActivity(Activity caller, ShadowActivity.IntentForResult started, Activity activity) {
        this.caller = caller;
        this.started = started;
        this.activity = activity;
    }

    /**
     * Brings up the next activity the caller started for a result; null when there is none.
     */
    public static StartedActivity next(Activity caller) throws ClassNotFoundException {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        if (started == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
        String contexts = System.getProperty(ACTIVITY_CONTEXTS);
        System.setProperty(ACTIVITY_CONTEXTS, "true");
        try {
            Activity activity = Robolectric.buildActivity(type, started.intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return new StartedActivity(caller, started, activity);
        } finally {
            if (contexts == null) {
                System.clearProperty(ACTIVITY_CONTEXTS);
            } else {
                System.setProperty(ACTIVITY_CONTEXTS, contexts);
            }
        }
    }

    public Activity get() {
        return activity;
    }

    /**
     * Once the activity has finished, hands its result to the caller; whether it had.
     */
    public boolean deliverIfFinished() {
        if (!activity.isFinishing()) {
            return false;
        }
        ShadowActivity shadow = shadowOf(activity);
        shadowOf(caller).receiveResult(started.intent, shadow.getResultCode(), shadow.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return true;
    }
}
