package app.model;

import android.net.Uri;

/**
 * One saved WhatsApp status file: its URI and its file path.
 */
public class WhatsappStatus {

    public Uri uri;
    public String path;

    /**
     * Both values are stored as given. Nothing checks that they name the same file or are
     * non-null.
     */
    public WhatsappStatus(Uri uri, String path) {
        this.uri = uri;
        this.path = path;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return path;
    }
}
