package ads.manager.utils;

import android.content.ClipboardManager;

/**
 * Clipboard listener base; screens subclass it anonymously and handle onPrimaryClipChanged.
 */
public abstract class ClipChangeListener implements ClipboardManager.OnPrimaryClipChangedListener {
}
