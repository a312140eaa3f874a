package app.model.story;

import java.util.List;

/**
 * One story entry of Instagram's reel JSON: id, media_type (1 image, 2 video), image_versions2
 * and video_versions.
 */
public class StoryItem {

    public String id;
    /**
     * mediaType is 0 until assigned, which is neither image (1) nor video (2). imageData and
     * videos stay null unless set.
     */
    public int mediaType;
    public ImageVersions imageData;
    public List<MediaVersion> videos;

    public String getId() {
        return id;
    }

    public int getMediaType() {
        return mediaType;
    }

    public ImageVersions getImageData() {
        return imageData;
    }

    public List<MediaVersion> getVideos() {
        return videos;
    }
}
