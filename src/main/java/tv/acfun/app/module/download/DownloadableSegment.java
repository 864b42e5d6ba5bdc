/*
 * Database entity for one downloadable segment of a video, stored by the xUtils ORM in table
 * downloadable_segment_db with one column per field. A row ties a video id, segment index and
 * quality to its URL, local path, size progress and status.
 */
package tv.acfun.app.module.download;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 下载列表使用的片段实体类
 *
 */
@Table(name="downloadable_segment_db")
public class DownloadableSegment {

    @Id
    @Column(column="id")
    private int id;
    @Column(column="vid")
    int vid;
    @Column(column="segIndex")
    int segIndex;
    @Column(column="quality")
    int quality;
    @Column(column="url")
    String url = "";
    @Column(column="totalSize")
    long totalSize;
    @Column(column="downloadSize")
    long downloadSize;
    /**
     * New rows start in status WAIT, and url and path default to empty rather than null.
     */
    @Column(column="status")
    String status = "WAIT";
    @Column(column="path")
    public String path = "";
    @Column(column="duration")
    public long duration;

    @Override
    public String toString() {
        return "{"+
                "id:"+id+" vid:"+vid+" segIndex:"+segIndex+
                " quality:"+quality+" url:"+url+" totalSize:"+totalSize+
                " downloadSize:"+downloadSize+" status:"+status+
                " path:"+path+" duration:"+duration+
                "}";
    }

    public DownloadableSegment() {
    }
}
