/*
 * Robolectric tests that seed download folders in setUp, drive the gallery and full-view
 * activities through their bindings, and check the intents those activities record. setUp clears
 * FileProvider's cached roots, moves the public download directory into external storage and
 * writes a.jpg and b.mp4 into one folder and c.jpg into another, so each test starts from the same
 * three files. idle advances the paused main looper so lists and pages get laid out. fullView
 * builds the full view over a fixed two-file list. chosen unwraps a share chooser and checks the
 * content URI it carries. Each nextStarted call consumes one recorded intent, so the intents must
 * be read once each, in the order the clicks started them.
 */
package com.pelderio.vid.media.video.downlaod.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.suryapps.video.downloder.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import com.pelderio.vid.media.video.downlaod.TestSupport;

import app.gallery.fragment.InstagramFilesFragment;
import app.gallery.fragment.FacebookFilesFragment;
import app.util.AppShareUtils;
import app.video.downloader.media.gallery.core.adapter.FileAdapter;

/**
 * The gallery lists each app's download folder in its tab; a tap opens the full view,
 * whose buttons share and delete the file in view.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryFullViewTest {

    /**
     * The Robolectric application: it records started activities and is the context for intents
     * and FileProvider URIs.
     */
    Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Runs before any URI is built in this test, so a root resolved against an earlier test's
        // storage cannot leak into this one.
        TestSupport.resetFileProvider();
        // On a phone the public Download folder lies inside external storage; Robolectric keeps
        // them apart.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // Sets the folder fields used below; the files are written straight into them, so
        // Files.write would throw if a folder did not exist yet.
        AppShareUtils.init();
        // Two files in one folder give that folder's list two rows and the full view two pages.
        for (String name : new String[]{"a.jpg", "b.mp4"}) {
            Files.write(new File(AppShareUtils.instagramDir, name).toPath(), name.getBytes());
        }
        // One byte is enough, since the tests check only names, counts and existence.
        Files.write(new File(AppShareUtils.facebookDir, "c.jpg").toPath(), new byte[1]);
    }

    static void idle() {
        // Lets pending frames run, so lists and pages are laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Returns the oldest intent not yet read and removes it, or null when none is left.
     */
    Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void foldersShowInTheirTabsAndTapOpensFullViewAtThatFile() {
        Vid_Down_GalleryActivity activity = Robolectric.buildActivity(Vid_Down_GalleryActivity.class).setup().get();
        idle();
        // Nine tabs are expected. The fourth tab, index 3, is the one checked here and opened
        // below.
        assertEquals(9, activity.binding.tabLayout.getTabCount());
        // The custom tab view shows the tab's title.
        TextView title = (TextView) activity.binding.tabLayout.getTabAt(3).getCustomView();
        assertEquals("Facebook", title.getText().toString());

        Vid_Down_GalleryActivity.TabPagerAdapter pager = (Vid_Down_GalleryActivity.TabPagerAdapter) activity.binding.viewPager.getAdapter();
        // Tab 0's fragment lists the folder holding a.jpg and b.mp4.
        RecyclerView list = ((InstagramFilesFragment) pager.getItem(0)).binding.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        ((FileAdapter.FileViewHolder) list.findViewHolderForAdapterPosition(1)).binding.rlMain.performClick();
        Intent intent = nextStarted();
        assertEquals(Vid_Down_FullViewActivity.class.getName(), intent.getComponent().getClassName());
        ArrayList<?> files = (ArrayList<?>) intent.getSerializableExtra("ImageDataFile");
        // The file is looked up through the index the intent carries, so the check holds whatever
        // order the adapter sorted the two files into.
        assertEquals(((FileAdapter) list.getAdapter()).files.get(1), files.get(intent.getIntExtra("Position", -1)));
        assertEquals(1, intent.getIntExtra("Position", -1));

        // A tab lists its folder when it comes into view.
        activity.binding.viewPager.setCurrentItem(3);
        idle();
        // This folder holds only c.jpg, so its list has exactly one row.
        RecyclerView facebook = ((FacebookFilesFragment) pager.getItem(3)).binding.recyclerView;
        assertEquals(1, facebook.getAdapter().getItemCount());
        assertEquals("c.jpg", ((FileAdapter) facebook.getAdapter()).files.get(0).getName());

        // Building the full view from the recorded intent checks that it opens at Position 1 of
        // the 2 files passed.
        Vid_Down_FullViewActivity full = Robolectric.buildActivity(Vid_Down_FullViewActivity.class, intent).setup().get();
        assertEquals(1, full.binding.vpView.getCurrentItem());
        assertEquals(2, full.binding.vpView.getAdapter().getCount());
    }

    /**
     * a.jpg is index 0 and b.mp4 is index 1, so position 1 opens the video page and position 0 the
     * image page.
     */
    Vid_Down_FullViewActivity fullView(int position) {
        ArrayList<File> files = new ArrayList<>(Arrays.asList(new File(AppShareUtils.instagramDir, "a.jpg"),
                new File(AppShareUtils.instagramDir, "b.mp4")));
        Intent intent = new Intent(app, Vid_Down_FullViewActivity.class)
                .putExtra("ImageDataFile", files).putExtra("Position", position);
        Vid_Down_FullViewActivity activity = Robolectric.buildActivity(Vid_Down_FullViewActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** The intent inside the chooser the app started; checks its shared FileProvider URI. */
    Intent chosen(String type, String name) {
        // The share goes out wrapped in a chooser, and the inner send intent holds the type and
        // the stream URI.
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(type, send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.suryapps.video.downloder", uri.getAuthority());
        // The last segment of a FileProvider URI is the file name, which ties the share to one
        // file.
        assertEquals(name, uri.getLastPathSegment());
        return send;
    }

    @Test
    public void footerSharesAndDeletesThePageInView() {
        // Opens at b.mp4, so the footer buttons act on the video.
        Vid_Down_FullViewActivity activity = fullView(1);
        activity.binding.imShare.performClick();
        chosen("video/*", "b.mp4");
        activity.binding.imWhatsappShare.performClick();
        // The second share button sends the same type and file but fixes the target package.
        assertEquals("com.whatsapp", chosen("video/*", "b.mp4").getPackage());

        // Deleting page 1 of 2 leaves one page, and the view falls back to index 0, which is
        // a.jpg.
        activity.binding.imDelete.performClick();
        idle();
        assertFalse(new File(AppShareUtils.instagramDir, "b.mp4").exists());
        assertEquals(1, activity.binding.vpView.getAdapter().getCount());
        assertEquals(0, activity.binding.vpView.getCurrentItem());
        activity.binding.imShare.performClick();
        chosen("image/*", "a.jpg");
        // Deleting the only file left closes the screen. There is no idle before the check, so
        // finish must happen within the click.
        activity.binding.imDelete.performClick();
        assertFalse(new File(AppShareUtils.instagramDir, "a.jpg").exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pageButtonsPlayShareAndDelete() {
        // The view opens at a.jpg, yet the buttons below are pressed on the b.mp4 page, which
        // shows that each page's buttons act on their own file.
        Vid_Down_FullViewActivity activity = fullView(0);
        // Both pages are built; the page of b.mp4 is the one whose play button shows.
        View video = null, image = null;
        // The order of the pager's children is not assumed; a visible play button tells the video
        // page from the image page.
        for (int i = 0; i < activity.binding.vpView.getChildCount(); i++) {
            View page = activity.binding.vpView.getChildAt(i);
            if (page.findViewById(R.id.im_vpPlay).getVisibility() == View.VISIBLE) {
                video = page;
            } else {
                image = page;
            }
        }
        video.findViewById(R.id.im_vpPlay).performClick();
        Intent play = nextStarted();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/*", play.getType());
        // A content URI the viewer may read, not a bare path.
        assertEquals(FileProvider.getUriForFile(app, app.getPackageName(), new File(AppShareUtils.instagramDir, "b.mp4")), play.getData());
        // The viewer can read the content URI only through this grant flag.
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        image.findViewById(R.id.im_share).performClick();
        chosen("image/*", "a.jpg");

        // Deleting from the page that is not in view still removes only that page's file and keeps
        // the screen open with one page.
        video.findViewById(R.id.im_delete).performClick();
        idle();
        assertFalse(new File(AppShareUtils.instagramDir, "b.mp4").exists());
        assertTrue(new File(AppShareUtils.instagramDir, "a.jpg").exists());
        assertEquals(1, activity.binding.vpView.getAdapter().getCount());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aFileWithoutExtensionGetsAPageWithoutPlay() throws Exception {
        // A name with no extension, as the only page, at position 0.
        File notes = new File(AppShareUtils.instagramDir, "notes");
        Files.write(notes.toPath(), new byte[1]);
        Intent intent = new Intent(app, Vid_Down_FullViewActivity.class)
                .putExtra("ImageDataFile", new ArrayList<>(Arrays.asList(notes))).putExtra("Position", 0);
        Vid_Down_FullViewActivity activity = Robolectric.buildActivity(Vid_Down_FullViewActivity.class, intent).setup().get();
        idle();
        assertEquals(View.GONE, activity.binding.vpView.getChildAt(0).findViewById(R.id.im_vpPlay).getVisibility());
    }
}
