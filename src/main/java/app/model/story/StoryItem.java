package app.model.story;

import java.util.List;

/**
 * One story entry of Instagram's reel JSON: id, media_type (1 image, 2 video), image_versions2
 * and video_versions.
 */
public class StoryItem {

    public String id;
    public int mediaType;
    public ImageVersions imageData;
    public List<MediaVersion> videos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public ImageVersions getImageData() {
        return imageData;
    }

    public void setImageData(ImageVersions imageData) {
        this.imageData = imageData;
    }

    public List<MediaVersion> getVideos() {
        return videos;
    }

    public void setVideos(List<MediaVersion> videos) {
        this.videos = videos;
    }
}
