// Stand-in for LitePal 1.x (org.litepal.crud.DataSupport) on Android's SQLite. Each model class has
// a table named after the class; its columns are the class's non-static fields of simple types
// (names in lower case) plus "id" INTEGER PRIMARY KEY. A model field named id mirrors the row id.
// Conditions are SQL with ? placeholders; their values are always passed as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.exceptions.DataSupportException;
import org.litepal.tablemanager.Connector;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * LitePal's find(Class, id), findFirst and public count(Class) are absent here; counting works
 * only through ClusterQuery, and no finder takes an eager flag.
 */
public class DataSupport {
    private static final Set<Class<?>> ENSURED = new HashSet<>();

    long baseObjId;

    // ---------------- static API ----------------

    public static ClusterQuery where(String... conditions) {
        return new ClusterQuery().where(conditions);
    }

    public static ClusterQuery select(String... columns) {
        return new ClusterQuery().select(columns);
    }

    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids.length == 0) {
            return query(modelClass, null, null, null, "id", null);
        }
        StringBuilder in = new StringBuilder();
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            in.append(i == 0 ? "?" : ",?");
            args[i] = String.valueOf(ids[i]);
        }
        return query(modelClass, null, "id in (" + in + ")", args, "id", null);
    }

    public static <T> T findLast(Class<T> modelClass) {
        List<T> list = query(modelClass, null, null, null, "id desc", "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public static synchronized void saveAll(Collection<? extends DataSupport> collection) {
        SQLiteDatabase db = Connector.getDatabase();
        db.beginTransaction();
        try {
            for (DataSupport each : collection) {
                each.saveThrows();
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static synchronized int update(Class<?> modelClass, ContentValues values, long id) {
        return db(modelClass).update(tableName(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    public static synchronized int updateAll(Class<?> modelClass, ContentValues values, String... conditions) {
        return db(modelClass).update(tableName(modelClass), values, clause(conditions), args(conditions));
    }

    public static synchronized int delete(Class<?> modelClass, long id) {
        return db(modelClass).delete(tableName(modelClass), "id = ?", new String[]{String.valueOf(id)});
    }

    public static synchronized int deleteAll(Class<?> modelClass, String... conditions) {
        return db(modelClass).delete(tableName(modelClass), clause(conditions), args(conditions));
    }

    // ---------------- instance API ----------------

    public boolean save() {
        try {
            saveThrows();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /** Inserts this object, or rewrites its row when it was saved or found before. */
    public synchronized void saveThrows() {
        try {
            SQLiteDatabase db = db(getClass());
            ContentValues values = toValues(this, false);
            if (baseObjId > 0) {
                db.update(tableName(getClass()), values, "id = ?", new String[]{String.valueOf(baseObjId)});
            } else {
                long id = db.insertOrThrow(tableName(getClass()), null, values);
                setId(this, id);
            }
        } catch (Exception e) {
            throw new DataSupportException(e.getMessage(), e);
        }
    }

    /** Writes the fields that hold non-default values into the row with this id. */
    public synchronized int update(long id) {
        try {
            return db(getClass()).update(tableName(getClass()), toValues(this, true), "id = ?",
                    new String[]{String.valueOf(id)});
        } catch (Exception e) {
            throw new DataSupportException(e.getMessage(), e);
        }
    }

    public synchronized int delete() {
        if (baseObjId <= 0) return 0;
        int rows = delete(getClass(), baseObjId);
        setId(this, 0);
        return rows;
    }

    // ---------------- mapping ----------------

    static String tableName(Class<?> cls) {
        return cls.getSimpleName();
    }

    private static SQLiteDatabase db(Class<?> cls) {
        SQLiteDatabase db = Connector.getDatabase();
        ensureTable(db, cls);
        return db;
    }

    private static String clause(String[] conditions) {
        return conditions == null || conditions.length == 0 ? null : conditions[0];
    }

    private static String[] args(String[] conditions) {
        return conditions == null || conditions.length < 2 ? null : Arrays.copyOfRange(conditions, 1, conditions.length);
    }

    /**
     * Fields that hold other models or collections get no column, so LitePal's associations
     * (foreign keys and join tables between mapped classes) are neither saved nor loaded here.
     */
    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != DataSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic() || sqlType(f.getType()) == null) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static String column(Field f) {
        return f.getName().toLowerCase(Locale.ROOT);
    }

    private static boolean isIdField(Field f) {
        String n = column(f);
        return n.equals("id") || n.equals("_id");
    }

    private static String sqlType(Class<?> t) {
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == boolean.class || t == Boolean.class || t == Date.class) return "integer";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "real";
        if (t == String.class || t == char.class || t == Character.class) return "text";
        if (t == byte[].class) return "blob";
        return null;
    }

    /** Creates the table of this model class, or adds the columns it lacks. */
    public static synchronized void ensureTable(SQLiteDatabase db, Class<?> cls) {
        if (ENSURED.contains(cls)) return;
        String table = tableName(cls);
        Set<String> existing = new HashSet<>();
        Cursor c = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            while (c.moveToNext()) existing.add(c.getString(1).toLowerCase(Locale.ROOT));
        } finally {
            c.close();
        }
        if (existing.isEmpty()) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table + " (id integer primary key autoincrement");
            for (Field f : fields(cls)) {
                if (!isIdField(f)) sql.append(", ").append(column(f)).append(' ').append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
        } else {
            for (Field f : fields(cls)) {
                if (!isIdField(f) && !existing.contains(column(f))) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + column(f) + " " + sqlType(f.getType()));
                }
            }
        }
        ENSURED.add(cls);
    }

    private static boolean isDefault(Object v) {
        if (v == null) return true;
        if (v instanceof Boolean) return !(Boolean) v;
        if (v instanceof Character) return (Character) v == 0;
        if (v instanceof Number) return ((Number) v).doubleValue() == 0;
        return false;
    }

    private static ContentValues toValues(Object o, boolean skipDefaults) throws IllegalAccessException {
        ContentValues cv = new ContentValues();
        for (Field f : fields(o.getClass())) {
            if (isIdField(f)) continue;
            Object v = f.get(o);
            if (skipDefaults && isDefault(v)) continue;
            String col = column(f);
            if (v == null) cv.putNull(col);
            else if (v instanceof Boolean) cv.put(col, (Boolean) v ? 1 : 0);
            else if (v instanceof Date) cv.put(col, ((Date) v).getTime());
            else if (v instanceof byte[]) cv.put(col, (byte[]) v);
            else if (v instanceof Integer || v instanceof Short) cv.put(col, ((Number) v).intValue());
            else if (v instanceof Long) cv.put(col, (Long) v);
            else if (v instanceof Float || v instanceof Double) cv.put(col, ((Number) v).doubleValue());
            else cv.put(col, String.valueOf(v));
        }
        return cv;
    }

    private static void setId(Object o, long id) {
        if (o instanceof DataSupport) ((DataSupport) o).baseObjId = id;
        for (Field f : fields(o.getClass())) {
            if (!isIdField(f)) continue;
            try {
                Class<?> t = f.getType();
                if (t == int.class || t == Integer.class) f.set(o, (int) id);
                else if (t == long.class || t == Long.class) f.set(o, id);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    private static void read(Cursor c, int i, Field f, Object o) throws IllegalAccessException {
        if (c.isNull(i)) return;
        Class<?> t = f.getType();
        if (t == int.class || t == Integer.class) f.set(o, c.getInt(i));
        else if (t == long.class || t == Long.class) f.set(o, c.getLong(i));
        else if (t == short.class || t == Short.class) f.set(o, c.getShort(i));
        else if (t == boolean.class || t == Boolean.class) f.set(o, c.getInt(i) != 0);
        else if (t == float.class || t == Float.class) f.set(o, c.getFloat(i));
        else if (t == double.class || t == Double.class) f.set(o, c.getDouble(i));
        else if (t == Date.class) f.set(o, new Date(c.getLong(i)));
        else if (t == byte[].class) f.set(o, c.getBlob(i));
        else if (t == char.class || t == Character.class) {
            String s = c.getString(i);
            if (!s.isEmpty()) f.set(o, s.charAt(0));
        } else f.set(o, c.getString(i));
    }

    static <T> List<T> query(Class<T> cls, String[] columns, String selection, String[] args, String order, String limit) {
        String[] cols = null;
        if (columns != null && columns.length > 0) {
            cols = Arrays.copyOf(columns, columns.length + 1);
            cols[columns.length] = "id";
        }
        List<T> list = new ArrayList<>();
        Cursor c = db(cls).query(tableName(cls), cols, selection, args, null, null, order, limit);
        try {
            List<Field> fields = fields(cls);
            Constructor<T> ctor = cls.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (c.moveToNext()) {
                T o = ctor.newInstance();
                for (Field f : fields) {
                    if (isIdField(f)) continue;
                    int i = c.getColumnIndex(column(f));
                    if (i >= 0) read(c, i, f, o);
                }
                setId(o, c.getLong(c.getColumnIndexOrThrow("id")));
                list.add(o);
            }
        } catch (ReflectiveOperationException e) {
            throw new DataSupportException(e.getMessage(), e);
        } finally {
            c.close();
        }
        return list;
    }

    static int count(Class<?> cls, String selection, String[] args) {
        Cursor c = db(cls).query(tableName(cls), new String[]{"count(1)"}, selection, args, null, null, null);
        try {
            return c.moveToFirst() ? c.getInt(0) : 0;
        } finally {
            c.close();
        }
    }

    static String[] conditionArgs(String[] conditions) {
        return args(conditions);
    }

    static String conditionClause(String[] conditions) {
        return clause(conditions);
    }
}
