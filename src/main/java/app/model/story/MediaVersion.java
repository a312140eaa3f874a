package app.model.story;

/**
 * One entry of image_versions2.candidates or video_versions: its url.
 */
public class MediaVersion {

    public String url;

    /**
     * Returns the url as stored. It is null until something assigns it.
     */
    public String getUrl() {
        return url;
    }
}
