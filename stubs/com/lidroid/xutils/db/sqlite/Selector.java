// Stand-in for xUtils 2's Selector (com.lidroid.xutils object store): a query on one entity's
// table built from chained conditions, an ordering and a limit.
package com.lidroid.xutils.db.sqlite;

public class Selector {

    private final Class<?> entityType;

    private final WhereBuilder where = new WhereBuilder();

    private String orderBy = "";

    private String limit = "";

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    /**
     * This adds to the earlier conditions like and does. In xUtils 2, where starts a new
     * WhereBuilder, dropping them.
     */
    public Selector where(String column, String op, Object value) {
        where.and(column, op, value);
        return this;
    }

    public Selector and(String column, String op, Object value) {
        where.and(column, op, value);
        return this;
    }

    public Selector orderBy(String column) {
        return orderBy(column, false);
    }

    public Selector orderBy(String column, boolean desc) {
        orderBy = " ORDER BY \"" + column + (desc ? "\" DESC" : "\"");
        return this;
    }

    public Selector limit(int limit) {
        this.limit = " LIMIT " + limit;
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public WhereBuilder getWhere() {
        return where;
    }

    /** The SQL after "SELECT * FROM table"; values stay in getWhere().getArgs(). */
    public String getClauses() {
        return (where.sql.length() == 0 ? "" : " WHERE " + where.sql) + orderBy + limit;
    }
}
