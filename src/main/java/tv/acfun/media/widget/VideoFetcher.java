/*
 * Hook the player calls with a listener; the implementer answers later through that listener.
 */
package tv.acfun.media.widget;

/**
 * Set by the player's owner; asked on the Player thread for fresh segment urls of the playing list.
 */
public interface VideoFetcher {
    void requestVideoUpdate(VideoFetcher$VideoUpdateListener listener);
}
