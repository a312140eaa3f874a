/*
 * Builds the status screen under Robolectric over files written to external storage, then checks
 * each tab's list, the empty state, the Download action and the header buttons. setUp calls
 * AppShareUtils.init before anything else, and the tests read AppShareUtils.statusFolder only
 * afterwards, to find where saved statuses land. The screen holds two StatusFragment tabs told
 * apart by their type field, which tab() finds among the fragment manager's fragments. The tests
 * click and read views straight through the activity's, the fragments' and the view holders'
 * bindings.
 */
package com.pelderio.vid.media.video.downlaod.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.model.WhatsappStatus;
import app.ui.adapter.WhatsappStatusAdapter;
import app.ui.fragment.StatusFragment;
import app.util.AppShareUtils;

/**
 * The status saver lists WhatsApp's statuses folder by type and copies a status into the
 * WhatsApp gallery folder.
 */
@RunWith(RobolectricTestRunner.class)
public class WhatsappStatusTest {

    Application app;
    /**
     * The folder the screen lists, .Statuses under WhatsApp/Media at the external storage root;
     * tests write into it before launching.
     */
    File statuses;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Runs before any launch, so the screen and the later reads of statusFolder both come
        // after it.
        AppShareUtils.init();
        statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    Vid_Down_WhatsappActivity launch() {
        Vid_Down_WhatsappActivity activity = Robolectric.buildActivity(Vid_Down_WhatsappActivity.class).setup().get();
        // setup() can leave work queued on the main looper; idling runs it, so both tabs have
        // loaded their lists before a test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The instantiated tab of the given type (0 images, 1 videos). */
    static StatusFragment tab(Vid_Down_WhatsappActivity activity, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // The type field, not the fragment order, decides which tab is returned.
            if (f instanceof StatusFragment && ((StatusFragment) f).type == type) {
                return (StatusFragment) f;
            }
        }
        // An AssertionError makes a missing tab count as a failed assertion.
        throw new AssertionError("no tab of type " + type);
    }

    static File write(File dir, String name) throws Exception {
        // The statuses folder does not exist on fresh test storage; mkdirs' result is ignored,
        // since it is false when the folder is already there.
        dir.mkdirs();
        File file = new File(dir, name);
        // Each file holds its own name as content, so a copy can be matched to its source by
        // reading it back.
        Files.write(file.toPath(), name.getBytes());
        return file;
    }

    @Test
    public void statusesShowInTheirTabAndDownloadCopiesIntoStatusFolder() throws Exception {
        write(statuses, "IMG-20240101-WA0001.jpg");
        write(statuses, "VID-20240101-WA0002.mp4");
        // A file that is neither an image nor a video, which must show in no tab.
        write(statuses, ".nomedia");
        Vid_Down_WhatsappActivity activity = launch();
        assertEquals("Images", activity.binding.tabLayout.getTabAt(0).getText());
        assertEquals("Videos", activity.binding.tabLayout.getTabAt(1).getText());

        StatusFragment images = tab(activity, 0), videos = tab(activity, 1);
        WhatsappStatusAdapter adapter = (WhatsappStatusAdapter) images.binding.recyclerView.getAdapter();
        // Only the jpg counts here: the mp4 belongs to the videos tab and .nomedia to neither.
        assertEquals(1, adapter.getItemCount());
        assertTrue(adapter.status.get(0).getPath().endsWith("IMG-20240101-WA0001.jpg"));
        assertEquals(View.GONE, images.binding.emptyText.getVisibility());
        WhatsappStatus video = ((WhatsappStatusAdapter) videos.binding.recyclerView.getAdapter()).status.get(0);
        assertEquals(1, videos.binding.recyclerView.getAdapter().getItemCount());
        assertTrue(video.getPath().endsWith("VID-20240101-WA0002.mp4"));

        // The card's Download label copies the status and renames it without its first 12 characters.
        WhatsappStatusAdapter.WhatsappViewHolder holder =
                (WhatsappStatusAdapter.WhatsappViewHolder) images.binding.recyclerView.findViewHolderForAdapterPosition(0);
        assertEquals(View.GONE, holder.binding.playIcon.getVisibility());
        holder.binding.downloadLabel.performClick();
        // IMG-20240101-WA0001.jpg has 23 characters, and dropping the first 12 leaves the 11 of
        // -WA0001.jpg.
        File saved = new File(AppShareUtils.statusFolder, "-WA0001.jpg");
        // The saved file holds the source's original name as content, so it is a copy of that
        // status.
        assertEquals("IMG-20240101-WA0001.jpg", new String(Files.readAllBytes(saved.toPath())));
        // The folder holds exactly that one file after the save.
        assertEquals(Arrays.asList("-WA0001.jpg"), Arrays.asList(new File(AppShareUtils.statusFolder).list()));
        // The source stays in place, so saving copies rather than moves.
        assertTrue(new File(statuses, "IMG-20240101-WA0001.jpg").exists());
        // The toast names the full path, statusFolder and the new name joined by a slash.
        assertEquals("Saved to " + AppShareUtils.statusFolder + "/-WA0001.jpg", ShadowToast.getTextOfLatestToast());

        WhatsappStatusAdapter.WhatsappViewHolder videoHolder =
                (WhatsappStatusAdapter.WhatsappViewHolder) videos.binding.recyclerView.findViewHolderForAdapterPosition(0);
        // Only video cards show the play icon; the image card above had it GONE.
        assertEquals(View.VISIBLE, videoHolder.binding.playIcon.getVisibility());
    }

    @Test
    public void noStatusesShowsTheEmptyText() {
        Vid_Down_WhatsappActivity activity = launch();
        // With nothing written, both types, 0 images and 1 videos, must show the same message and
        // an empty list.
        for (int type = 0; type < 2; type++) {
            StatusFragment tab = tab(activity, type);
            assertEquals(View.VISIBLE, tab.binding.emptyText.getVisibility());
            assertEquals("No status found", tab.binding.emptyText.getText().toString());
            assertEquals(0, tab.binding.recyclerView.getAdapter().getItemCount());
        }
    }

    @Test
    public void openWhatsappRowOpensTheAppAndBackCloses() {
        Vid_Down_WhatsappActivity activity = launch();
        activity.binding.openWhatsappButton.performClick();
        // Read at once, without idling the looper, so the start must be recorded during the click
        // itself.
        Intent next = shadowOf(app).getNextStartedActivity();
        // WhatsApp is not installed on the test phone, so its store page opens.
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.whatsapp", next.getDataString());
        activity.binding.backButton.performClick();
        // Tapping the header's back button must finish the screen.
        assertTrue(activity.isFinishing());
    }
}
