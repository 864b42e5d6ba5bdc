/*
 * A bean fastjson fills from a bangumi's videos array and xUtils stores in videodb. Rows are keyed
 * by the vid the API gives, bid ties each video to its Bangumi, and History finds its video by vid
 * through a @Finder. danmakuID and stype are stored as text.
 */
package tv.acfun.app.model.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * One episode of a bangumi, kept in the database by vid.
 */
@Table(name = "videodb")
public class Video implements Serializable {

    /**
     * Never generated: saving a video whose vid is already stored replaces that row.
     */
    @Column(column = "vid")
    @Id
    @NoAutoIncrement
    private int vid;

    /**
     * The owning bangumi's bid, a plain int column with no enforced link to bangumidb.
     */
    @Column(column = "bid")
    private int bid;

    @Column(column = "title")
    private String title;

    /** Empty for videos the app plays itself; otherwise a page opened in the web player. */
    @Column(column = "url")
    private String url;

    @Column(column = "danmakuid")
    private String danmakuID;

    /** The source site of the video. */
    @Column(column = "stype")
    private String stype;

    /** Position in the bangumi's list. */
    @Column(column = "corder")
    private int order;

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDanmakuID() {
        return danmakuID;
    }

    public void setDanmakuID(String danmakuID) {
        this.danmakuID = danmakuID;
    }

    public String getStype() {
        return stype;
    }

    public void setStype(String stype) {
        this.stype = stype;
    }

    /**
     * Setter only here; the column is corder because ORDER is an SQL keyword.
     */
    public void setOrder(int order) {
        this.order = order;
    }
}
