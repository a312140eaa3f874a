package com.pelderio.vid.media.video.downlaod;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;


import com.pelderio.vid.media.video.downlaod.activity.Vid_Down_MainActivity;
import com.pelderio.vid.media.video.downlaod.activity.Vid_Down_SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void launchGoesToMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestSupport.cacheSettings(app, TestSupport.settings());
        Robolectric.buildActivity(Vid_Down_SplashScreen.class).setup();
        Intent[] next = new Intent[1];
        TestSupport.idleUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 10000);
        assertEquals(Vid_Down_MainActivity.class.getName(), next[0].getComponent().getClassName());
        Robolectric.buildActivity(Vid_Down_MainActivity.class, next[0]).setup();
    }
}
