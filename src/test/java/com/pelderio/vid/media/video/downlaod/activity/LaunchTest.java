/*
 * Robolectric tests that cache settings with chosen placement flags, build the activity named by
 * the package manager's launch intent, and walk the screens that follow. follow waits up to 10 s
 * for the next started intent, asserts its class and builds that activity, so each test steps
 * through the chain one screen at a time, in the order the screens are started. The static
 * MyApplication.vpnClient is reset before every test. The last test also clears AdManager's static
 * prefs and instance, because it changes the cached settings after the screen is launched.
 */
package com.pelderio.vid.media.video.downlaod.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.pelderio.vid.media.video.downlaod.MyApplication;
import com.pelderio.vid.media.video.downlaod.TestSupport;
import com.suryapps.video.downloder.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.manager.AdManager;

/**
 * Launch as the phone does it (the manifest's launcher activity), the splash's routing by the cached
 * settings, the offline dialog, and the first-run chain up to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Records started activities and holds the shared preferences the tests read and write.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Static, so it is cleared here to let each test see whether its own launch set it.
        MyApplication.vpnClient = null;
    }

    /** Caches the settings with the given HK flags and starts the manifest's launcher activity. */
    private ActivityController<? extends Activity> launch(String banner1, String banner2) throws Exception {
        // The two values fill PLACEMENT.HKAds.Banner1 and Banner2. With "on","on" the splash goes
        // to StartActivity and sets vpnClient, and with "off","on" it goes straight to the main
        // screen.
        TestSupport.cacheSettings(app, TestSupport.settings("PLACEMENT.HKAds.Banner1", banner1, "PLACEMENT.HKAds.Banner2", banner2));
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launch intent, so the test checks which activity
        // really starts first.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    /** The next activity started within a few seconds, or null. */
    private Intent next(long millis) throws Exception {
        // A one-element array lets the lambda keep the intent it polled, since a captured local
        // must be effectively final.
        Intent[] next = new Intent[1];
        // Each poll consumes any intent it finds. The boolean result is ignored, so a timeout
        // leaves null in the array.
        TestSupport.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, millis);
        return next[0];
    }

    private <T extends Activity> T follow(Class<T> expected) throws Exception {
        Intent intent = next(10000);
        // The message names the expected screen when nothing started in time.
        assertNotNull("nothing started; expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void launchRoutesByCachedSettings() throws Exception {
        Activity splash = launch("on", "on").setup().get();
        assertTrue(splash instanceof Vid_Down_SplashScreen);
        follow(StartActivity.class);
        assertNotNull(MyApplication.vpnClient);
        // The first launch stores isfirsttime as true in the whatsapp_pref preferences.
        assertTrue(app.getSharedPreferences("whatsapp_pref", Context.MODE_PRIVATE).getBoolean("isfirsttime", false));
        assertTrue(splash.isFinishing());

        // Robolectric has no Play Store (the served library answers "store not found"), so the
        // library's fake store answers the update check made on resume: no update.
        ActivityController<? extends Activity> controller = launch("off", "on");
        // Only create runs here, so the fake store can replace the manager before the update check
        // on resume.
        Vid_Down_SplashScreen offSplash = (Vid_Down_SplashScreen) controller.create().get();
        FakeAppUpdateManager store = new FakeAppUpdateManager(offSplash);
        offSplash.appUpdateManager = store;
        controller.start().resume().visible();
        follow(Vid_Down_MainActivity.class);
        assertTrue(offSplash.isFinishing());
        assertFalse(store.isImmediateFlowVisible());
    }

    @Test
    public void offlineShowsBlockingDialogWhoseOkClosesApp() throws Exception {
        // With no active network, the splash shows the offline dialog.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Activity splash = launch("on", "").setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog cannot be cancelled, so OK is the only way out.
        assertFalse(shadowOf(dialog).isCancelable());
        // For 1 s no screen is started while the dialog is up.
        assertNull(next(1000));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the finish queued by OK run.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunChainRefusesEmptyChoices() throws Exception {
        launch("on", "").setup();
        // With Banner2 empty, launch leaves vpnClient unset.
        assertNull(MyApplication.vpnClient);
        Activity start = follow(StartActivity.class);
        start.findViewById(R.id.start).performClick();

        Activity privacy = follow(Vid_Down_PrivacyPolicy.class);
        assertEquals("file:///android_asset/pp.html", shadowOf((WebView) privacy.findViewById(R.id.pp)).getLastLoadedUrl());
        // Throws if pp.html is missing from the assets, which shows the page the web view loads
        // exists. close releases the stream.
        app.getAssets().open("pp.html").close();
        privacy.findViewById(R.id.next).performClick();

        Vid_Down_GenderSelectActivity gender = follow(Vid_Down_GenderSelectActivity.class);
        // Next with no choice shows a toast, starts nothing and keeps the screen open.
        gender.nextButton.performClick();
        assertEquals("Please First Select Gender!!", ShadowToast.getTextOfLatestToast());
        assertNull(next(500));
        assertFalse(gender.isFinishing());
        gender.radioOption2.setChecked(true);
        gender.nextButton.performClick();

        IntrestActivity interest = follow(IntrestActivity.class);
        // The interest screen refuses an empty choice in the same way.
        interest.nextButton.performClick();
        assertEquals("Please First Select Interest!!", ShadowToast.getTextOfLatestToast());
        assertNull(next(500));
        interest.checkOption3.setChecked(true);
        interest.nextButton.performClick();
        follow(Vid_Down_MainActivity.class);
    }

    @Test
    public void genderNextWithNoAppOpenAdOpensInterestsAtOnce() throws Exception {
        // Caches settings whose Admob AppOpen placement is empty.
        TestSupport.cacheSettings(app, TestSupport.settings("PLACEMENT.Admob.AppOpen", ""));
        // The gender screen re-reads the cache, so no app-open ad is loaded or held.
        AdManager.prefs = null;
        // Both static fields are cleared so the cache written above is what the gender screen
        // reads.
        AdManager.instance = null;
        Vid_Down_GenderSelectActivity gender = Robolectric.buildActivity(Vid_Down_GenderSelectActivity.class).setup().get();
        gender.radioOption1.setChecked(true);
        // With no app-open ad, the interest screen is started directly.
        gender.nextButton.performClick();
        follow(IntrestActivity.class);
    }
}
