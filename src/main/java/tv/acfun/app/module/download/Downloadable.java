/*
 * Stores one video to download as a row of downloadabledb, keyed by the video id, which callers
 * set because it isn't auto-incremented. The worker fills totalSize once segment lengths are known
 * and danmakuPath once the danmaku file is written, and segment and danmaku files go under
 * saveDir.
 */
package tv.acfun.app.module.download;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import tv.acfun.app.model.bean.Video;

@Table(name = "downloadabledb")
public class Downloadable {

    /**
     * Loaded by matching the Video's vid to this row's vid column, which holds videoId; the worker
     * reads the Video row separately to get the danmaku id.
     */
    @Finder(targetColumn = "vid", valueColumn = "vid")
    public Video video;

    /**
     * 视频的唯一标识
     */
    @Column(column = "vid")
    @Id
    @NoAutoIncrement
    public int videoId = 0;

    /**
     * 视频类型，普清流畅超清
     */
    @Column(column = "quality")
    public int quality = 0;

    /**
     * 此视频现下载量
     */
    @Column(column = "downloadSize")
    public long downloadSize = 0;

    /**
     * 此视频总大小
     */
    @Column(column = "totalSize")
    public long totalSize = 0;

    /**
     * 此视频的下载状态
     */
    @Column(column = "status")
    public String status = "WAIT";

    /**
     * 此视频的保存地址
     */
    @Column(column = "saveDir")
    public String saveDir = "";

    @Column(column = "bid")
    /**
     * 所属番剧的id
     */
    public int groupId;

    /**
     * The danmaku path. 弹幕文件存放位置
     */
    @Column(column = "danmakuPath")
    public String danmakuPath;

    /**
     * Lists every stored field except the linked video, in one line for logs.
     */
    @Override
    public String toString() {
        return new StringBuilder("vid:")
                .append(videoId)
                .append(" quality:")
                .append(quality)
                .append(" downloadSize:")
                .append(downloadSize)
                .append(" totalSize:")
                .append(totalSize)
                .append(" status:")
                .append(status)
                .append(" saveDir:")
                .append(saveDir)
                .append(" bid:")
                .append(groupId)
                .append(" danmakuPath:")
                .append(danmakuPath)
                .toString();
    }
}
