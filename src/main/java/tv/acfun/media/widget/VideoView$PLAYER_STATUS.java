/*
 * Three stages of player setup, declared in the order idle, preparing, prepared.
 */
package tv.acfun.media.widget;

enum VideoView$PLAYER_STATUS {
    PLAYER_IDLE, PLAYER_PREPARING, PLAYER_PREPARED
}
