// Stand-in for org.litepal.LitePal (LitePal, not served by the registry): a small reflective ORM over
// SQLite. Each model class is a table named after the class (lower case) with one column per instance
// field (lower-case name); a field "id" is the row id. Queries take their values as parameters.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Maps model classes to SQLite tables by reflection: use opens the database a LitePalDB describes,
 * getDatabase hands out its writable handle, and every query, delete and insert goes through that
 * handle. Unlike LitePal, initialize here reads no configuration file and sets up no default
 * database, so use must run before any query, or getDatabase throws.
 */
public class LitePal {
    private static Context appContext;
    private static SQLiteOpenHelper helper;

    public static void initialize(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized void use(LitePalDB db) {
        if (appContext == null) throw new IllegalStateException("LitePal.initialize was not called");
        if (helper != null) helper.close();
        helper = new SQLiteOpenHelper(appContext, db.getDbName() + ".db", null, db.getVersion()) {
            @Override
            public void onCreate(SQLiteDatabase sqlite) {
                for (String name : db.getClassNames()) sqlite.execSQL(createTable(classFor(name)));
            }

            @Override
            public void onUpgrade(SQLiteDatabase sqlite, int oldVersion, int newVersion) {
                // A version change drops every listed table and recreates it empty, unlike
                // LitePal, which upgrades existing tables and keeps their rows.
                for (String name : db.getClassNames()) {
                    sqlite.execSQL("DROP TABLE IF EXISTS " + tableName(classFor(name)));
                }
                onCreate(sqlite);
            }
        };
    }

    public static SQLiteDatabase getDatabase() {
        if (helper == null) throw new IllegalStateException("LitePal.use was not called");
        return helper.getWritableDatabase();
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return new FluentQuery(new String[0]).find(modelClass);
    }

    public static <T> T findFirst(Class<T> modelClass) {
        return new FluentQuery(new String[0]).findFirst(modelClass);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return getDatabase().delete(tableName(modelClass), where, args);
    }

    public static class FluentQuery {
        private final String[] conditions;

        FluentQuery(String[] conditions) {
            this.conditions = conditions;
        }

        public <T> T findFirst(Class<T> modelClass) {
            List<T> list = query(modelClass, "1");
            return list.isEmpty() ? null : list.get(0);
        }

        public <T> List<T> find(Class<T> modelClass) {
            return query(modelClass, null);
        }

        private <T> List<T> query(Class<T> modelClass, String limit) {
            String where = conditions.length > 0 ? conditions[0] : null;
            String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
            List<T> result = new ArrayList<>();
            try (Cursor cursor = getDatabase().query(tableName(modelClass), null, where, args, null, null, "id", limit)) {
                while (cursor.moveToNext()) result.add(read(modelClass, cursor));
            }
            return result;
        }
    }

    static Class<?> classFor(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(name, e);
        }
    }

    static String tableName(Class<?> cls) {
        return cls.getSimpleName().toLowerCase();
    }

    static List<Field> columns(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int mod = f.getModifiers();
                // Fields of types sqlType does not know, such as java.util.Date, get no column and
                // are never stored or read in this stub, while LitePal keeps them.
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    static String sqlType(Class<?> type) {
        if (type == String.class) return "TEXT";
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == boolean.class || type == Boolean.class) return "INTEGER";
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) return "REAL";
        return null;
    }

    static String createTable(Class<?> cls) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + tableName(cls) + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field f : columns(cls)) {
            String name = f.getName().toLowerCase();
            if (!name.equals("id")) sql.append(", ").append(name).append(' ').append(sqlType(f.getType()));
        }
        return sql.append(')').toString();
    }

    static <T> T read(Class<T> cls, Cursor cursor) {
        try {
            T obj = cls.getDeclaredConstructor().newInstance();
            for (Field f : columns(cls)) {
                int i = cursor.getColumnIndex(f.getName().toLowerCase());
                if (i < 0 || cursor.isNull(i)) continue;
                Class<?> t = f.getType();
                if (t == String.class) f.set(obj, cursor.getString(i));
                else if (t == int.class || t == Integer.class) f.set(obj, cursor.getInt(i));
                else if (t == long.class || t == Long.class) f.set(obj, cursor.getLong(i));
                else if (t == short.class || t == Short.class) f.set(obj, cursor.getShort(i));
                else if (t == boolean.class || t == Boolean.class) f.set(obj, cursor.getInt(i) != 0);
                else if (t == float.class || t == Float.class) f.set(obj, cursor.getFloat(i));
                else f.set(obj, cursor.getDouble(i));
            }
            return obj;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build " + cls.getName(), e);
        }
    }

    /** Inserts obj (or replaces the row with its id) and returns the row id. */
    public static long insert(Object obj) {
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field f : columns(obj.getClass())) {
                String name = f.getName().toLowerCase();
                Object v = f.get(obj);
                if (name.equals("id")) {
                    idField = f;
                    if (v == null || ((Number) v).longValue() <= 0) continue;
                }
                if (v == null) values.putNull(name);
                else if (v instanceof Boolean) values.put(name, (Boolean) v ? 1 : 0);
                else if (v instanceof Double || v instanceof Float) values.put(name, ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(name, ((Number) v).longValue());
                else values.put(name, v.toString());
            }
            long id = getDatabase().insertWithOnConflict(tableName(obj.getClass()), null, values, SQLiteDatabase.CONFLICT_REPLACE);
            if (idField != null && id > 0) {
                if (idField.getType() == int.class || idField.getType() == Integer.class) idField.set(obj, (int) id);
                else idField.set(obj, id);
            }
            return id;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
