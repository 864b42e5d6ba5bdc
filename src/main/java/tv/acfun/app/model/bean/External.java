/*
 * Serializable, so the three ids can travel together as one object; bid and vid have getters,
 * while cid has only a setter here.
 */
package tv.acfun.app.model.bean;

import java.io.Serializable;

/**
 * Ids read from a link that opened the app; 0 when the link has none.
 */
public class External implements Serializable {

    private int bid;

    private int cid;

    private int vid;

    public int getBid() {
        return bid;
    }

    public void setBid(int bid) {
        this.bid = bid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getVid() {
        return vid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }
}
