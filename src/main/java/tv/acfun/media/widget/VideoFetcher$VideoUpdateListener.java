/*
 * Single-method callback that a VideoFetcher implementer calls once it has its reply.
 */
package tv.acfun.media.widget;

import tv.acfun.media.player.VideoList;

/**
 * Receives the refreshed list, or null when it could not be fetched.
 */
public interface VideoFetcher$VideoUpdateListener {
    void onVideoUpdate(VideoList videoList);
}
