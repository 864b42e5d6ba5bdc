/*
 * Stores one download task per bangumi as a row of bangumi_task_db through xUtils DB annotations,
 * keyed by the bangumi id, which callers assign rather than the database incrementing it. A task
 * keeps its submit time and a status string taken from the five STATUS constants, starting at
 * WAIT, and the linked Bangumi is loaded by matching its bid to this row's bid.
 */
package tv.acfun.app.module.download;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

import tv.acfun.app.model.bean.Bangumi;

@Table(name = "bangumi_task_db")
public class BangumiTask implements Serializable {

    public static final String STATUS_FINISH = "FINISH";

    public static final String STATUS_PAUSE = "PAUSE";

    public static final String STATUS_DOWNLOADING = "DOWNLOADING";

    public static final String STATUS_ERROR = "ERROR";

    public static final String STATUS_WAIT = "WAIT";
    /**
     * 提交时间
     */
    @Column(column = "time")
    private long submitTime;

    /**
     * 被提交时候的下载状态WAIT,PAUSE,DOWNLOADING,FINISH,ERROR
     */
    @Column(column = "status")
    private String status = STATUS_WAIT;
    /**
     * The bid is both the primary key and the value the Finder below matches on, so it must be set
     * before the task is saved or its Bangumi looked up.
     */
    @Column(column = "bid")
    @Id
    @NoAutoIncrement
    private int bid;

    @Finder(targetColumn = "bid", valueColumn = "bid")
    private Bangumi bangumi;

    public long getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public Bangumi getBangumi() {
        return bangumi;
    }

    public void setBangumi(Bangumi bangumi) {
        this.bangumi = bangumi;
    }
}
