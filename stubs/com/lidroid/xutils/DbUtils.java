// Stand-in for xUtils 2's DbUtils (com.lidroid.xutils), the SQLite object store: tables from the
// db.annotation annotations, insert-or-update, queries and deletes on Android's SQLite, with values
// passed as parameters.
package com.lidroid.xutils;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Finder;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class DbUtils {

    /**
     * This declares nothing here. In xUtils 2 it has onUpgrade(DbUtils db, int oldVersion, int
     * newVersion), called when the version given to create differs from the stored one.
     */
    public interface DbUpgradeListener {
    }

    public final SQLiteDatabase database;

    /** Logs each statement. */
    public boolean debug;

    /** Saves a list in one transaction. */
    public boolean allowTransaction;

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    /** The schema has one version, so the listener is never called. */
    public static DbUtils create(Context context, String dbName, DbUpgradeListener listener) {
        return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    public void createTableIfNotExist(Class<?> type) {
        StringBuilder sql = new StringBuilder();
        for (Field field : columns(type)) {
            Class<?> t = field.getType();
            sql.append(sql.length() == 0 ? "" : ", ").append('"').append(column(field)).append('"')
                    .append(t == String.class ? " TEXT" : t == float.class || t == double.class ? " REAL" : " INTEGER");
            if (field.isAnnotationPresent(Id.class)) {
                sql.append(autoIncrement(field) ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
            }
        }
        database.execSQL(log("CREATE TABLE IF NOT EXISTS \"" + table(type) + "\" (" + sql + ")"));
    }

    public void dropTable(Class<?> type) {
        database.execSQL(log("DROP TABLE IF EXISTS \"" + table(type) + "\""));
    }

    private boolean tableIsExist(Class<?> type) {
        return DatabaseUtils.longForQuery(database, "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table(type)}) > 0;
    }

    /** Inserts the row, or replaces the one with the same key; a generated key is set on the entity. */
    public void saveOrUpdate(Object entity) {
        createTableIfNotExist(entity.getClass());
        StringBuilder names = new StringBuilder();
        List<Object> values = new ArrayList<Object>();
        Field generated = null;
        for (Field field : columns(entity.getClass())) {
            Object value = get(field, entity);
            if (field.isAnnotationPresent(Id.class) && autoIncrement(field) && ((Number) value).longValue() == 0) {
                generated = field;
                continue;
            }
            names.append(names.length() == 0 ? "\"" : ", \"").append(column(field)).append('"');
            values.add(value instanceof Date ? ((Date) value).getTime() : value);
        }
        String marks = "?" + ", ?".repeat(values.size() - 1);
        SQLiteStatement statement = database.compileStatement(
                log("INSERT OR REPLACE INTO \"" + table(entity.getClass()) + "\" (" + names + ") VALUES (" + marks + ")"));
        try {
            for (int i = 0; i < values.size(); i++) {
                DatabaseUtils.bindObjectToProgram(statement, i + 1, values.get(i));
            }
            long rowId = statement.executeInsert();
            if (generated != null) {
                generated.set(entity, generated.getType() == long.class ? (Object) rowId : (Object) (int) rowId);
            }
        } catch (IllegalAccessException e) {
            // Reflection failures surface here as IllegalStateException, and SQLite errors pass
            // through unchanged. xUtils 2's DbUtils methods throw its checked DbException instead.
            throw new IllegalStateException(e);
        } finally {
            statement.close();
        }
    }

    public void saveOrUpdateAll(List<?> entities) {
        if (allowTransaction) {
            database.beginTransaction();
        }
        try {
            for (Object entity : entities) {
                saveOrUpdate(entity);
            }
            if (allowTransaction) {
                database.setTransactionSuccessful();
            }
        } finally {
            if (allowTransaction) {
                database.endTransaction();
            }
        }
    }

    public <T> T findFirst(Selector selector) {
        List<T> list = findAll(selector);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Empty when the table was never created. */
    @SuppressWarnings("unchecked")
    public <T> List<T> findAll(Selector selector) {
        Class<?> type = selector.getEntityType();
        List<T> list = new ArrayList<T>();
        if (!tableIsExist(type)) {
            return list;
        }
        Cursor cursor = database.rawQuery(log("SELECT * FROM \"" + table(type) + "\"" + selector.getClauses()),
                selector.getWhere().getArgs());
        try {
            while (cursor.moveToNext()) {
                list.add((T) read(type, cursor));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        } finally {
            cursor.close();
        }
        return list;
    }

    /** Sets the named columns of the row with the entity's key, leaving its other columns as they are. */
    public void update(Object entity, String... updateColumnNames) {
        StringBuilder sets = new StringBuilder();
        List<Object> values = new ArrayList<Object>();
        WhereBuilder where = null;
        for (Field field : columns(entity.getClass())) {
            if (field.isAnnotationPresent(Id.class)) {
                where = WhereBuilder.b(column(field), "=", get(field, entity));
            } else if (Arrays.asList(updateColumnNames).contains(column(field))) {
                sets.append(sets.length() == 0 ? "\"" : ", \"").append(column(field)).append("\" = ?");
                values.add(get(field, entity));
            }
        }
        values.addAll(Arrays.asList(where.getArgs()));
        database.execSQL(log("UPDATE \"" + table(entity.getClass()) + "\" SET " + sets + " WHERE " + where.getSql()), values.toArray());
    }

    public void delete(Object entity) {
        for (Field field : columns(entity.getClass())) {
            if (field.isAnnotationPresent(Id.class)) {
                delete(entity.getClass(), WhereBuilder.b(column(field), "=", get(field, entity)));
            }
        }
    }

    public void delete(Class<?> type, WhereBuilder where) {
        if (tableIsExist(type)) {
            database.execSQL(log("DELETE FROM \"" + table(type) + "\" WHERE " + where.getSql()), where.getArgs());
        }
    }

    private Object read(Class<?> type, Cursor cursor) throws ReflectiveOperationException {
        Constructor<?> constructor = type.getDeclaredConstructor();
        constructor.setAccessible(true);
        Object entity = constructor.newInstance();
        for (Field field : columns(type)) {
            int i = cursor.getColumnIndex(column(field));
            Class<?> t = field.getType();
            if (i < 0 || cursor.isNull(i)) {
                continue;
            }
            field.set(entity, t == String.class ? cursor.getString(i) : t == long.class ? cursor.getLong(i)
                    : t == Date.class ? new Date(cursor.getLong(i))
                    : t == boolean.class ? (Object) (cursor.getInt(i) != 0)
                    : t == float.class ? cursor.getFloat(i) : t == double.class ? (Object) cursor.getDouble(i) : cursor.getInt(i));
        }
        for (Field field : type.getDeclaredFields()) {
            Finder finder = field.getAnnotation(Finder.class);
            if (finder != null) {
                field.setAccessible(true);
                int i = cursor.getColumnIndex(finder.valueColumn());
                field.set(entity, findFirst(Selector.from(field.getType()).where(finder.targetColumn(), "=", cursor.getString(i))));
            }
        }
        return entity;
    }

    private String log(String sql) {
        if (debug) {
            Log.d("DbUtils", sql);
        }
        return sql;
    }

    private static String table(Class<?> type) {
        return type.getAnnotation(Table.class).name();
    }

    private static String column(Field field) {
        return field.getAnnotation(Column.class).column();
    }

    private static boolean autoIncrement(Field field) {
        Class<?> t = field.getType();
        return !field.isAnnotationPresent(NoAutoIncrement.class) && (t == int.class || t == long.class);
    }

    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : type.getDeclaredFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Object get(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
