/*
 * A bean that fastjson fills from replies and xUtils stores in categorydb. The key is the text id
 * rather than cid, so the same cid can be stored once per bangumi. For example, bid 12 with cid 5
 * gives id "12-5" and bid 13 gives "13-5", two separate rows.
 */
package tv.acfun.app.model.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

/**
 * A category (tag) of bangumis.
 */
@Table(name = "categorydb")
public class Category implements Serializable {

    /** "bid-cid", set before the category is saved with its bangumi. */
    @Column(column = "id")
    @Id
    private String id;

    @Column(column = "cid")
    private int cid;

    /**
     * Has a setter but no getter in this class.
     */
    @Column(column = "bid")
    private int bid;

    @Column(column = "title")
    private String title;

    @Column(column = "cover")
    private String cover;

    /** 1 for a category shown on its bangumi. */
    @Column(column = "display")
    private int display;

    /**
     * Two categories given the same id share one row, so the later save replaces the earlier one.
     */
    public void setId(String id) {
        this.id = id;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getDisplay() {
        return display;
    }

    public void setDisplay(int display) {
        this.display = display;
    }
}
