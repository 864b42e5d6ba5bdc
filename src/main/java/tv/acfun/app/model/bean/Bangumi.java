/*
 * A bean used two ways: fastjson fills it from API replies through its setters, and xUtils maps
 * its @Column fields to rows of bangumidb. The key is bid as the API gives it, not a generated
 * number, so saving a bangumi whose bid is already stored replaces that row. It is Serializable,
 * so a whole bangumi can be passed through Java serialization.
 */
package tv.acfun.app.model.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A bangumi (series) from the API, also kept in the database by bid.
 */
@Table(name = "bangumidb")
public class Bangumi implements Serializable {

    /**
     * Taken from the API and never generated; Favourite and History find their bangumi by matching
     * this value in their own bid column.
     */
    @Column(column = "bid")
    @Id
    @NoAutoIncrement
    private int bid;

    @Column(column = "title")
    private String title;

    @Column(column = "cover")
    private String cover;

    @Column(column = "introduction")
    private String introduction;

    /**
     * Plain ints with no range check; a reply without year or month leaves 0.
     */
    @Column(column = "year")
    private int year;

    @Column(column = "month")
    private int month;

    /** Not 0 once the series has finished. */
    @Column(column = "status")
    private int status;

    /** Title of the latest episode. */
    @Column(column = "lasttitle")
    private String lastTitle;

    /**
     * Stored in a date column; stays null when the reply had no value for it.
     */
    @Column(column = "lasttime")
    private Date lastTime;

    @Column(column = "commentcount")
    private int commentCount;

    /** Day of the week it airs in the schedule, 1 Monday to 7 Sunday. */
    private int week;

    /** Not stored in this row; displayed ones are saved to Category's table. */
    private List<Category> categories;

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

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getLastTitle() {
        return lastTitle;
    }

    public void setLastTitle(String lastTitle) {
        this.lastTitle = lastTitle;
    }

    public Date getLastTime() {
        return lastTime;
    }

    public void setLastTime(Date lastTime) {
        this.lastTime = lastTime;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * 0 when nothing set it, which lies outside the 1 to 7 range.
     */
    public int getWeek() {
        return week;
    }

    public void setWeek(int week) {
        this.week = week;
    }

    /**
     * Null after a database read, because the list has no column; only a reply or a caller fills
     * it.
     */
    public List<Category> getCategories() {
        return categories;
    }

    /**
     * Stores the list itself, not a copy, so later changes to that list show through this bangumi.
     */
    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }
}
