package app.model.story;

import java.util.List;

/**
 * The image_versions2 object of a story: its candidates, largest first.
 */
public class ImageVersions {

    public List<MediaVersion> images;

    /**
     * Returns the stored list itself. It is null until something assigns it.
     */
    public List<MediaVersion> getImages() {
        return images;
    }
}
