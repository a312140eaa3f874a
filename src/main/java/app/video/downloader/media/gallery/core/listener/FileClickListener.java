package app.video.downloader.media.gallery.core.listener;

import java.io.File;

/**
 * Receives a tap on a file row: the row's position in the list and the file it shows.
 */
public interface FileClickListener {

    /**
     * position is the row's index as bound by FileAdapter, and file is the entry at that index.
     */
    void onItemClick(int position, File file);
}
