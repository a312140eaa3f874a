/*
 * Robolectric tests that run the server replacement and drive the story screen with a stored
 * session cookie string, polling the main looper until network answers arrive. launch saves the
 * session through the login activity and then builds the screen, so the screen starts with that
 * session. row waits until a list holds exactly the given number of rows and the wanted row is
 * bound. lastDownload reads the newest request the shadow download manager recorded. The three
 * tests cover a cookie with sessionid, which lists users, an empty session, which fetches nothing
 * until the login screen returns one, and a cookie without sessionid, which lists nothing.
 */
package com.pelderio.vid.media.video.downlaod.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.vid.media.video.downlaod.TestSupport;
import com.suryapps.video.downloder.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;

import app.util.AppShareUtils;

/**
 * The Instagram screen's login, users with stories, a user's stories and a story's download,
 * against the server replacement's session entries. (The post-link download is PlatformScreensTest's
 * Instagram row.)
 */
@RunWith(RobolectricTestRunner.class)
public class InstagramStoriesTest {

    /**
     * The application context. Sessions are saved to it and read back from it.
     */
    public Context app;

    @Before
    public void setUp() throws Exception {
        // The server starts only on the first call in the JVM, and the proxy properties stay set
        // for all later tests.
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    public Vid_Down_InstagramActivity launch(String session) {
        // Saved before the screen is built, so the switch state and any fetch on create follow
        // this value.
        Vid_Down_LoginActivity.saveSession(app, session);
        return Robolectric.buildActivity(Vid_Down_InstagramActivity.class, new Intent().putExtra("CopyIntent", "")).setup().get();
    }

    /**
     * Waits until the list shows count rows; returns the row at position.
     */
    public static View row(RecyclerView list, int count, int position) throws Exception {
        // All three conditions must hold: an adapter can be set before it has the expected count,
        // and a row can exist in the adapter before it is bound. If they do not hold within 10 s,
        // the test fails.
        assertTrue(TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count
                && list.findViewHolderForAdapterPosition(position) != null, 10000));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static DownloadManager.Request lastDownload(Activity activity) {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
        // Returns null when nothing has been enqueued yet, and otherwise the request enqueued
        // last.
        return downloads.getRequestCount() == 0 ? null : downloads.getRequest(downloads.getRequestCount() - 1);
    }

    @Test
    public void sessionListsUsersThenTheirStoriesAndAStoryDownloadsIntoTheInstagramFolder() throws Exception {
        // A cookie string that holds sessionid turns the switch on and leads to a fetch of the
        // users.
        Vid_Down_InstagramActivity activity = launch("csrftoken=x; sessionid=abc");
        assertTrue(activity.binding.loginSwitch.isChecked());
        assertEquals(R.id.RLEdittextLayout, activity.binding.editLayout.getId());
        View user = row(activity.binding.userList, 2, 0);
        assertEquals("anna.travels", ((TextView) user.findViewById(R.id.user_name)).getText().toString());

        user.performClick();
        // The first user has two stories, an image at row 0 and a video at row 1.
        View image = row(activity.binding.storiesList, 2, 0);
        View video = row(activity.binding.storiesList, 2, 1);
        assertEquals(View.GONE, activity.binding.loadingBar.getVisibility());
        // The file is named story_ plus the id in the media URL, for example 9002 from …/9002.mp4,
        // and the video keeps its .mp4 extension.
        video.findViewById(R.id.tv_download).performClick();
        assertEquals("http://scontent.cdninstagram.example/s/9002.mp4", shadowOf(lastDownload(activity)).getUri().toString());
        assertEquals(new File(AppShareUtils.instagramDir, "story_9002.mp4").getPath(), shadowOf(lastDownload(activity)).getDestination().getPath());
        image.findViewById(R.id.tv_download).performClick();
        assertEquals("http://scontent.cdninstagram.example/s/9001.jpg", shadowOf(lastDownload(activity)).getUri().toString());
        // The image story's .jpg URL is saved under a .png name.
        assertEquals(new File(AppShareUtils.instagramDir, "story_9001.png").getPath(), shadowOf(lastDownload(activity)).getDestination().getPath());

        // Another user's stories replace the list.
        row(activity.binding.userList, 2, 1).performClick();
        // The second user has one story, so the list now holds a single row.
        row(activity.binding.storiesList, 1, 0);

        // Switching off forgets the session and clears both lists.
        activity.binding.loginSwitch.performClick();
        // Switching off stores an empty string rather than removing the session.
        assertEquals("", Vid_Down_LoginActivity.session(app));
        assertNull(activity.binding.userList.getAdapter());
        assertNull(activity.binding.storiesList.getAdapter());
    }

    @Test
    public void withoutSessionNothingIsFetchedAndTheSwitchLogsInThroughTheLoginScreen() throws Exception {
        Vid_Down_InstagramActivity activity = launch("");
        assertFalse(activity.binding.loginSwitch.isChecked());
        // The condition never holds, so this just idles for 300 ms, giving any fetch time to
        // answer before the checks below.
        TestSupport.idleUntil(() -> false, 300);
        assertNull(activity.binding.userList.getAdapter());
        assertEquals(View.GONE, activity.binding.loadingBar.getVisibility());

        // Back from the login screen without logging in: the switch goes off again.
        activity.binding.loginSwitch.performClick();
        // Turning the switch on starts the login screen for a result. Robolectric only records the
        // start, so the result is fed back by hand.
        Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Vid_Down_LoginActivity.class.getName(), login.getComponent().getClassName());
        // A cancelled result turns the switch back off.
        shadowOf(activity).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertFalse(activity.binding.loginSwitch.isChecked());

        // The login page finishing without the session cookie keeps the screen open; with it, the
        // cookie string is stored and the screen finishes OK, and the users are listed.
        activity.binding.loginSwitch.performClick();
        login = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Builds the login screen from the exact intent the switch started.
        Vid_Down_LoginActivity screen = Robolectric.buildActivity(Vid_Down_LoginActivity.class, login).setup().get();
        assertEquals(Vid_Down_LoginActivity.LOGIN_URL, shadowOf(screen.binding.webView).getLastLoadedUrl());
        WebViewClient page = shadowOf(screen.binding.webView).getWebViewClient();
        // With only csrftoken in the cookie, a finished page leaves the screen open.
        CookieManager.getInstance().setCookie(Vid_Down_LoginActivity.LOGIN_URL, "csrftoken=x");
        page.onPageFinished(screen.binding.webView, Vid_Down_LoginActivity.LOGIN_URL);
        assertFalse(screen.isFinishing());
        // setCookie adds sessionid beside csrftoken, so the stored string contains both.
        CookieManager.getInstance().setCookie(Vid_Down_LoginActivity.LOGIN_URL, "sessionid=abc");
        page.onPageFinished(screen.binding.webView, Vid_Down_LoginActivity.LOGIN_URL);
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(Vid_Down_LoginActivity.session(app).contains("sessionid=abc"));
        // The login screen's OK is handed to the story screen by hand, and the screen then fetches
        // the users.
        shadowOf(activity).receiveResult(login, Activity.RESULT_OK, null);
        assertTrue(activity.binding.loginSwitch.isChecked());
        row(activity.binding.userList, 2, 1);
    }

    @Test
    public void aCookieWithoutSessionIdIsRefusedAndListsNothing() throws Exception {
        Vid_Down_InstagramActivity activity = launch("csrftoken=x");
        // The loading bar hides once the fetch with the refused cookie has ended, which is why the
        // empty-list check comes after it.
        assertTrue(TestSupport.idleUntil(() -> activity.binding.loadingBar.getVisibility() == View.GONE, 10000));
        assertNull(activity.binding.userList.getAdapter());
    }
}
