/*
 * A row of favouritedb, one per bangumi, keyed by the bid the caller sets rather than a generated
 * number. Only bid, clickTime and hasNew are columns. bangumi and history are @Finder fields,
 * which xUtils fills when a Favourite is read by looking up the Bangumi and History rows with a
 * matching bid.
 */
package tv.acfun.app.model.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.util.Date;

/**
 * A favourite bangumi, one row per bid.
 */
@Table(name = "favouritedb")
public class Favourite {

    @Column(column = "bid")
    @Id
    @NoAutoIncrement
    private int bid;

    /** When the user last opened or changed this favourite. */
    @Column(column = "clicktime")
    private Date clickTime;

    /** Set by a push about a new episode, cleared when the favourite is opened. */
    @Column(column = "hasnew")
    private boolean hasNew;

    /**
     * Null when no bangumidb row has this bid.
     */
    @Finder(targetColumn = "bid", valueColumn = "bid")
    private Bangumi bangumi;

    /**
     * The History row with the same bid, or null; there is no setter.
     */
    @Finder(targetColumn = "bid", valueColumn = "bid")
    private History history;

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public Date getClickTime() {
        return clickTime;
    }

    public void setClickTime(Date clickTime) {
        this.clickTime = clickTime;
    }

    public boolean isHasNew() {
        return hasNew;
    }

    public void setHasNew(boolean hasNew) {
        this.hasNew = hasNew;
    }

    public Bangumi getBangumi() {
        return bangumi;
    }

    /**
     * Not a column, so this changes only the in-memory link and nothing in bangumidb.
     */
    public void setBangumi(Bangumi bangumi) {
        this.bangumi = bangumi;
    }

    public History getHistory() {
        return history;
    }
}
