package com.pelderio.vid.media.video.downlaod;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app the way the phone does (run with {@code mvn -B test -Dtest=LaunchApp}): the server
 * replacement behind the http proxy, then the manifest's launcher activity, then each activity the
 * app starts in turn. Prints each one's name and writes a picture of its screen to target/screens/.
 * It asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        TestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        File screens = new File("target/screens");
        screens.mkdirs();
        // At most 10 screens, so activities that keep starting one another cannot loop forever. A
        // null intent (nothing started within 5 s) also ends the walk.
        for (int n = 1; intent != null && n <= 10; n++) {
            if (intent.getComponent() == null) {
                // Not one of the app's screens: a request to the system, such as a permission.
                System.out.println("Asks the system: " + intent.getAction());
                break;
            }
            // asSubclass throws ClassCastException if the started component is not an Activity.
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            System.out.println("Screen " + n + ": " + screen.getName());
            View root = activity.getWindow().getDecorView();
            // setup() has laid out the decor view, so its width and height are the screen size
            // used for the picture.
            Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(picture));
            try (FileOutputStream out = new FileOutputStream(new File(screens, n + "-" + screen.getSimpleName() + ".png"))) {
                picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The lambda cannot assign a local, so the intent goes through a one-element array.
            // getNextStartedActivity takes the intent off the queue, so each started activity is
            // seen once.
            Intent[] next = new Intent[1];
            TestSupport.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 5000);
            intent = next[0];
        }
    }
}
