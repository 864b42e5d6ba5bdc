// Stand-in for xUtils 2's WhereBuilder (com.lidroid.xutils object store): a WHERE clause whose
// values are kept apart as query parameters.
package com.lidroid.xutils.db.sqlite;

import java.util.ArrayList;
import java.util.List;

public class WhereBuilder {

    final StringBuilder sql = new StringBuilder();

    final List<String> args = new ArrayList<String>();

    public static WhereBuilder b(String column, String op, Object value) {
        return new WhereBuilder().and(column, op, value);
    }

    WhereBuilder and(String column, String op, Object value) {
        // Values become ? parameters here, whereas xUtils 2 writes them into the SQL text as
        // quoted literals.
        sql.append(sql.length() == 0 ? "" : " AND ").append('"').append(column).append("\" ").append(op).append(" ?");
        args.add(value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value));
        return this;
    }

    public String getSql() {
        return sql.toString();
    }

    public String[] getArgs() {
        return args.toArray(new String[0]);
    }
}
