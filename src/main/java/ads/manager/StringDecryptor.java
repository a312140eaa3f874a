package ads.manager;

import android.content.Context;

/**
 * The app keeps its ad settings address encrypted in AdManager. This build carries no decoder for
 * it: decrypt always refuses, so fetchAdSettings takes its error path and the cached settings
 * apply.
 */
public class StringDecryptor {

    /**
     * Always throws; the caller catches it and goes on without the address.
     */
    public static String decrypt(Context context, String hex) {
        // Neither argument is read; any input, null included, ends in this exception.
        throw new UnsupportedOperationException("no decoder for the settings address");
    }
}
