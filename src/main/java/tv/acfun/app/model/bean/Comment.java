/*
 * Holds one comment as a reply gives it; fastjson fills the fields through the setters by matching
 * JSON keys to property names. Unlike Bangumi it has no table annotation. It is Serializable, so a
 * whole comment can travel through Java serialization.
 */
package tv.acfun.app.model.bean;

import java.io.Serializable;
import java.util.Date;

/**
 * A comment on a bangumi.
 */
public class Comment implements Serializable {

    private int cid;

    private int uid;

    private String name;

    private String avatar;

    /** UBB markup. */
    private String content;

    /**
     * Stored as sent; nothing here checks that floors are unique or in order.
     */
    private int floor;

    /** Number of comments in this comment's quote chain. */
    private int quote;

    /**
     * fastjson converts the reply's time into a Date; null when the reply has none.
     */
    private Date time;

    /**
     * quoteDepth and quoteType have setters but no getters in this class.
     */
    private int quoteDepth;

    private int quoteType;

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public int getQuote() {
        return quote;
    }

    public void setQuote(int quote) {
        this.quote = quote;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setQuoteDepth(int quoteDepth) {
        this.quoteDepth = quoteDepth;
    }

    public void setQuoteType(int quoteType) {
        this.quoteType = quoteType;
    }
}
