/*
 * Stand-in for LitePal (org.litepal.guolindev:core), which no reachable registry serves: a small ORM that keeps each
 * LitePalSupport subclass in its own SQLite table, with a column per plain field and "id" as the primary key.
 * Only the calls the app makes are here.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.crud.LitePalSupport;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class LitePal {
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> created = new HashSet<>();

    private LitePal() {
    }

    public static void initialize(Context context) {
        synchronized (LitePal.class) {
            created.clear();
            // This stub opens a database with the fixed name "litepal.db" at version 1 and does
            // nothing in onCreate or onUpgrade, unlike LitePal, which takes the name, version and
            // mapped classes from litepal.xml.
            helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
    }

    /**
     * The ids argument is ignored here, so every row of the table comes back in id order, unlike
     * LitePal, which returns only the rows with the given ids when ids are passed.
     */
    public static <T> List<T> findAll(Class<T> type, long... ids) {
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = db(type).query(table(type), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T row = type.getDeclaredConstructor().newInstance();
                for (Field field : fields(type)) {
                    int column = cursor.getColumnIndex(field.getName().toLowerCase());
                    if (column >= 0 && !cursor.isNull(column)) field.set(row, read(cursor, column, field.getType()));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    public static int count(Class<?> type) {
        try (Cursor cursor = db(type).rawQuery("SELECT COUNT(*) FROM " + table(type), null)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    public static int delete(Class<?> type, long id) {
        return db(type).delete(table(type), "id = ?", new String[] {String.valueOf(id)});
    }

    /** Deletes the rows matching conditions[0] (a where clause) with conditions[1..] as its arguments, or all rows. */
    public static int deleteAll(Class<?> type, String... conditions) {
        if (conditions == null || conditions.length == 0) return db(type).delete(table(type), null, null);
        String[] args = new String[conditions.length - 1];
        System.arraycopy(conditions, 1, args, 0, args.length);
        return db(type).delete(table(type), conditions[0], args);
    }

    /** Inserts the row, or updates it when its id names a saved row; the new id is written back. */
    public static boolean save(LitePalSupport row) {
        Class<?> type = row.getClass();
        ContentValues values = new ContentValues();
        long id = 0;
        try {
            for (Field field : fields(type)) {
                Object value = field.get(row);
                if (field.getName().equals("id")) {
                    id = ((Number) value).longValue();
                } else if (value == null) {
                    values.putNull(field.getName().toLowerCase());
                } else if (value instanceof Boolean) {
                    values.put(field.getName().toLowerCase(), (Boolean) value ? 1 : 0);
                } else {
                    values.put(field.getName().toLowerCase(), value.toString());
                }
            }
            SQLiteDatabase db = db(type);
            if (id > 0 && db.update(table(type), values, "id = ?", new String[] {String.valueOf(id)}) > 0) return true;
            if (id > 0) values.put("id", id);
            long newId = db.insert(table(type), null, values);
            for (Field field : fields(type)) {
                if (field.getName().equals("id")) field.set(row, field.getType() == long.class ? newId : (Object) (int) newId);
            }
            return newId != -1;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static SQLiteDatabase db(Class<?> type) {
        synchronized (LitePal.class) {
            if (helper == null) throw new IllegalStateException("LitePal.initialize was not called");
            SQLiteDatabase db = helper.getWritableDatabase();
            if (created.add(type)) {
                // Each class's table is created on its first use in this process, and only if
                // missing, so a field added to a class later gets no column, unlike LitePal, which
                // upgrades tables when the version is raised.
                StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table(type) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
                for (Field field : fields(type)) {
                    if (!field.getName().equals("id")) sql.append(", ").append(field.getName().toLowerCase()).append(' ').append(sqlType(field.getType()));
                }
                db.execSQL(sql.append(')').toString());
            }
            return db;
        }
    }

    private static String table(Class<?> type) {
        return type.getSimpleName().toLowerCase();
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || sqlType(field.getType()) == null) continue;
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == long.class || type == short.class || type == boolean.class
                || type == Integer.class || type == Long.class || type == Boolean.class) return "INTEGER";
        if (type == float.class || type == double.class || type == Float.class || type == Double.class) return "REAL";
        if (type == String.class) return "TEXT";
        return null;
    }

    private static Object read(Cursor cursor, int column, Class<?> type) {
        if (type == int.class || type == Integer.class) return cursor.getInt(column);
        if (type == long.class || type == Long.class) return cursor.getLong(column);
        if (type == short.class) return cursor.getShort(column);
        if (type == boolean.class || type == Boolean.class) return cursor.getInt(column) != 0;
        if (type == float.class || type == Float.class) return cursor.getFloat(column);
        if (type == double.class || type == Double.class) return cursor.getDouble(column);
        return cursor.getString(column);
    }
}
