/*
 * Holds one search's parameters. SORT and SEARCH_CONTENT list the choices in screen order, so the
 * position picked on screen indexes them; for example, the third content choice stores "2,3" in
 * sortType.
 */
package tv.acfun.app.model.bean;

import java.io.Serializable;

/**
 * A bangumi search: its text, order and content type.
 */
public class Search implements Serializable {

    /** Orders by score, release date, views and comments, as the search screen lists them. */
    public static final int[] SORT = {0, 1, 2, 3};

    /** All content, bangumis and videos, as the search screen lists them. */
    public static final String[] SEARCH_CONTENT = {"", "1", "2,3"};

    private String query;

    /** One of SORT; 0 is not sent. */
    private int sort;

    /** One of SEARCH_CONTENT. */
    private String sortType;

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public int getSort() {
        return sort;
    }

    /**
     * No range check; any int is stored.
     */
    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getSortType() {
        return sortType;
    }

    /**
     * Stored as given, so a value outside SEARCH_CONTENT is kept too.
     */
    public void setSortType(String sortType) {
        this.sortType = sortType;
    }
}
