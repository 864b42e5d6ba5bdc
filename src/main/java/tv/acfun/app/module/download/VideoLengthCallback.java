package tv.acfun.app.module.download;

/**
 * 获取视频长度的回调接口
 */
public interface VideoLengthCallback {
}
