/*
 * A bean fastjson fills from the recommend reply; it is Serializable and has no table annotation.
 * bid is a String here, unlike the int bid of Bangumi, so it has to be parsed before use as a
 * Bangumi bid. config decides whether bid or url matters for a click.
 */
package tv.acfun.app.model.bean;

import java.io.Serializable;

/**
 * A recommended item on the home page.
 */
public class Recommend implements Serializable {

    private String bid;

    /** What a click opens: 1 the bangumi, 2 the online list, 3 the url in a web view. */
    private int config;

    private String title;

    private String subtitle;

    private String cover;

    private String url;

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    /**
     * Values other than 1, 2 and 3 are not rejected here.
     */
    public int getConfig() {
        return config;
    }

    public void setConfig(int config) {
        this.config = config;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
