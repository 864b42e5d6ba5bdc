/*
 * Describes one segment as the reply gives it: where it is, its type, its size in bytes and its
 * length. VideoFile.toVideoList reads only url and secondCount.
 */
package tv.acfun.app.model.bean;

/**
 * One segment of a video file.
 */
public class VideoSegment {

    private String url;

    /** File extension; empty means mp4. */
    private String type;

    private long byteCount;

    /**
     * Whole seconds; VideoFile multiplies this by 1000 for the player.
     */
    private int secondCount;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getByteCount() {
        return byteCount;
    }

    public void setByteCount(long byteCount) {
        this.byteCount = byteCount;
    }

    public int getSecondCount() {
        return secondCount;
    }

    public void setSecondCount(int secondCount) {
        this.secondCount = secondCount;
    }
}
