/*
 * A bean holding one quality's segments. toVideoList turns them into the player's two parallel
 * lists, one duration and one url per segment, in segment order.
 */
package tv.acfun.app.model.bean;

import java.util.List;

import tv.acfun.media.player.VideoList;

/**
 * A video at one quality, played as its segments in order.
 */
public class VideoFile {

    /** Names this file to the server, which answers it with fresh segment urls. */
    private String sourceId;

    private List<VideoSegment> segments;

    public String getSourceId() {
        return sourceId;
    }

    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }

    public List<VideoSegment> getSegments() {
        return segments;
    }

    public void setSegments(List<VideoSegment> segments) {
        this.segments = segments;
    }

    /** The player's list: each segment's duration in milliseconds and its url. */
    public VideoList toVideoList() {
        VideoList list = new VideoList();
        // segments must not be null; an empty list gives an empty VideoList.
        for (VideoSegment segment : segments) {
            // Converts seconds to milliseconds as a long; for example, a 325 s segment adds
            // 325000.
            list.durations.add(segment.getSecondCount() * 1000L);
            list.urls.add(segment.getUrl());
        }
        return list;
    }
}
