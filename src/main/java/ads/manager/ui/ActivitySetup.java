package ads.manager.ui;

import android.app.Activity;

import ads.manager.AdManager;

/**
 * Per-screen setup for the ad manager, run when a screen initialises its views.
 */
public class ActivitySetup {

    /**
     * Makes the activity the ad manager's current activity.
     */
    public static void init(Activity activity) {
        // Overwrites the previous value without a check; the last screen to call init wins.
        AdManager.getInstance().currentActivity = activity;
    }
}
