/*
 * Holds one short-video entry as three strings, video, image and downloads, which the page fetches
 * fill through setters. setId accepts an id but keeps nothing, and there is no getter for one.
 */
package app.video.model;

public class VideoItem {

    public String video;
    public String image;
    public String downloads;

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getDownloads() {
        return downloads;
    }

    public void setId(String id) {
        // The id is not stored.
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setDownloads(String downloads) {
        this.downloads = downloads;
    }
}
