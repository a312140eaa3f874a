/*
 * Drives the Facebook download screen to check the link rules it shares with the other platform
 * screens. The paste button copies the clipboard into the input only when it holds a link to the
 * screen's site. An empty input, or a link whose host is another site, shows a toast and opens no
 * dialog. A site link whose page has no media closes its progress dialog without enqueuing any
 * download.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pelderio.vid.media.video.downlaod.TestSupport;
import com.pelderio.vid.media.video.downlaod.activity.Vid_Down_FacebookActivity;
import com.suryapps.video.downloder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.manager.AdManager;

/**
 * The rules the platform screens share (LinkDownloader), run through the Facebook screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkDownloaderTest {

    @Test
    public void pasteKeepsOnlyTheSiteLinksAndBadLinksOrPagesWithoutMediaStartNothing() throws Exception {
        // The test server must be up before the download click near the end, whose request the
        // progress dialog waits on.
        TestSupport.startServer();
        // AdManager keeps this value in a static field across tests in one JVM, so it is reset
        // here.
        AdManager.adShowStatus = 0;
        Activity activity = Robolectric.buildActivity(Vid_Down_FacebookActivity.class, new Intent().putExtra("CopyIntent", "")).setup().get();
        EditText input = activity.findViewById(R.id.et_text);
        View paste = activity.findViewById(R.id.tv_paste);
        View download = activity.findViewById(R.id.login_btn1);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // A Twitter link is not this screen's site, so paste leaves the input empty.
        clipboard.setPrimaryClip(ClipData.newPlainText("", "http://twitter.com/user/status/2002"));
        paste.performClick();
        assertEquals("", input.getText().toString());
        clipboard.setPrimaryClip(ClipData.newPlainText("", "http://www.facebook.com/watch/1000"));
        paste.performClick();
        assertEquals("http://www.facebook.com/watch/1000", input.getText().toString());

        input.setText("");
        // An empty input gets the enter_url toast, which differs from the enter_valid_url toast
        // for a wrong host below.
        download.performClick();
        assertEquals(activity.getString(R.string.enter_url), ShadowToast.getTextOfLatestToast());
        // The site's name in the path only: another host.
        input.setText("http://www.example.com/facebook.com/watch/1001");
        download.performClick();
        assertEquals(activity.getString(R.string.enter_valid_url), ShadowToast.getTextOfLatestToast());
        // Neither refusal opened a dialog, so no request was started.
        assertEquals(0, ShadowDialog.getShownDialogs().size());

        input.setText("http://www.facebook.com/watch/1000");
        download.performClick();
        // Passes once the latest dialog, the one this click opened, has closed within 10000 ms.
        assertTrue(TestSupport.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 10000));
        assertFalse(activity.isFinishing());
        // No download was enqueued, the screen stays open and the link stays in the input.
        assertEquals(0, shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());
        assertEquals("http://www.facebook.com/watch/1000", input.getText().toString());
    }
}
