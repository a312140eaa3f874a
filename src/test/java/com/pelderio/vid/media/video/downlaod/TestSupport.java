package com.pelderio.vid.media.video.downlaod;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.core.content.FileProvider;

import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.SiteServer;

/**
 * What the tests share: the settings the app caches from its settings server, a wait that lets the
 * paused main looper deliver network answers, and the server replacement behind the http proxy.
 */
public final class TestSupport {

    /**
     * The cached settings of src/test/resources/settings.json with the given changes, each a path
     * such as "APP_SETTINGS.app_mainClickCntSwAd" followed by its value.
     */
    public static JSONObject settings(Object... changes) throws Exception {
        // settings.json must be on the test classpath. Otherwise the stream is null and this
        // throws.
        try (InputStream in = TestSupport.class.getResourceAsStream("/settings.json")) {
            JSONObject json = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // Changes come in path/value pairs; an odd count throws
            // ArrayIndexOutOfBoundsException.
            for (int i = 0; i < changes.length; i += 2) {
                String[] path = ((String) changes[i]).split("\\.");
                JSONObject node = json;
                // Every part but the last must already be an object in the JSON, or getJSONObject
                // throws. The last key is added or replaced.
                for (int p = 0; p < path.length - 1; p++) {
                    node = node.getJSONObject(path[p]);
                }
                node.put(path[path.length - 1], changes[i + 1]);
            }
            return json;
        }
    }

    /**
     * Stores settings where AdManager reads its cache ("response" in the package-named prefs).
     */
    public static void cacheSettings(Context context, JSONObject settings) {
        // commit() writes synchronously, so the cache is in place before the next activity reads
        // it.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("response", settings.toString()).commit();
    }

    /**
     * Idles the main looper until the condition holds or the time is up; returns the condition.
     */
    public static boolean idleUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        // The deadline is wall-clock time, not looper time. The condition is checked after each
        // idle, so a result that arrives in the final idle still counts.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // The sleep gives background request threads time to post their answers to the main
            // looper.
            Thread.sleep(20);
        }
    }

    /**
     * FileProvider keeps the roots it resolved in a static cache, while each test has its own
     * external storage: empties that cache.
     */
    public static void resetFileProvider() throws Exception {
        // This reads a private field by its name, "sCache", and breaks if FileProvider renames it.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /**
     * Starts the server replacement once and points the JVM http proxy at it, so the app's own
     * http:// addresses reach it.
     */
    public static synchronized void startServer() throws Exception {
        // The server starts once per JVM; synchronized keeps two callers from starting it twice.
        if (SiteServer.server == null) {
            // Port 0 lets the server take any free port; the port it returns is the one the proxy
            // uses.
            int port = SiteServer.start(0);
            System.setProperty("http.proxyHost", InetAddress.getLoopbackAddress().getHostAddress());
            System.setProperty("http.proxyPort", String.valueOf(port));
        }
    }
}
