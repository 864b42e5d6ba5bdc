/*
 * A row of historydb keyed by bid, so each bangumi keeps one entry and saving again overwrites its
 * vid and lastTime. bangumi and video are @Finder fields, filled when a row is read from the
 * bangumidb row with this bid and the videodb row with this vid. Each is null if no row matches.
 */
package tv.acfun.app.model.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.util.Date;

/**
 * The last video watched in a bangumi, one row per bid.
 */
@Table(name = "historydb")
public class History {

    @Column(column = "bid")
    @Id
    @NoAutoIncrement
    private int bid;

    /** The video last opened in this bangumi. */
    @Column(column = "vid")
    private int vid;

    @Column(column = "lasttime")
    private Date lastTime;

    @Finder(targetColumn = "bid", valueColumn = "bid")
    private Bangumi bangumi;

    @Finder(targetColumn = "vid", valueColumn = "vid")
    private Video video;

    public void setBid(int bid) {
        this.bid = bid;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    /**
     * Written by the caller before saving; there is no getter in this class.
     */
    public void setLastTime(Date lastTime) {
        this.lastTime = lastTime;
    }

    public Bangumi getBangumi() {
        return bangumi;
    }

    public Video getVideo() {
        return video;
    }
}
