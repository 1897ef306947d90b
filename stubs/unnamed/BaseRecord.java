/*
 * Maps a record subclass's fields to SQLite columns by reflection: columns walks the class chain
 * up to BaseRecord, skipping static, synthetic and "_id" fields and fields of types with no SQL
 * type, and column drops one trailing underscore from the name. createTableSql builds a table
 * named after the simple class name with an autoincrement _id. toContentValues writes booleans as
 * 1 or 0 and EncryptionField values encrypted with the work key, and fromCursor reads values back,
 * leaving fields whose column is missing or null untouched.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.huawei.openalliance.ad.db.bean.EncryptionField;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's base of database records (one row of an SDK table): each field is a column named as the
 * field without a trailing "_"; encrypted fields are stored encrypted with the app's work key.
 */
public abstract class BaseRecord {
    private static List<Field> columns(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != null && c != BaseRecord.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || field.isSynthetic() || "_id".equals(field.getName())) {
                    continue;
                }
                if (sqlType(field.getType()) != null) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String column(Field field) {
        String name = field.getName();
        return name.endsWith("_") ? name.substring(0, name.length() - 1) : name;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class || type == EncryptionField.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        return null;
    }

    static String createTableSql(Class<? extends BaseRecord> type) {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(type.getSimpleName())
                .append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(type)) {
            sql.append(", ").append(column(field)).append(' ').append(sqlType(field.getType()));
        }
        return sql.append(')').toString();
    }

    public ContentValues toContentValues(Context context) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : columns(getClass())) {
                Object value = field.get(this);
                String column = column(field);
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof EncryptionField) {
                    values.put(column, ((EncryptionField<?>) value).getEncryptedValue(EncryptionField.getWorkKey(context)));
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Float || value instanceof Double) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (value instanceof Number) {
                    values.put(column, ((Number) value).longValue());
                } else {
                    values.put(column, String.valueOf(value));
                }
            }
        } catch (IllegalAccessException e) {
            HiAdLog.warn("BaseRecord", "toContentValues " + e.getClass().getSimpleName());
        }
        return values;
    }

    static <T extends BaseRecord> T fromCursor(Class<T> type, Cursor cursor, Context context) {
        try {
            T record = type.getDeclaredConstructor().newInstance();
            for (Field field : columns(type)) {
                int index = cursor.getColumnIndex(column(field));
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                Class<?> t = field.getType();
                if (t == String.class) {
                    field.set(record, cursor.getString(index));
                } else if (t == EncryptionField.class) {
                    EncryptionField<String> value = new EncryptionField<>(String.class);
                    value.setEncryptedValue(cursor.getString(index));
                    field.set(record, value);
                } else if (t == int.class || t == Integer.class) {
                    field.set(record, cursor.getInt(index));
                } else if (t == long.class || t == Long.class) {
                    field.set(record, cursor.getLong(index));
                } else if (t == boolean.class || t == Boolean.class) {
                    field.set(record, cursor.getInt(index) != 0);
                } else if (t == float.class || t == Float.class) {
                    field.set(record, cursor.getFloat(index));
                } else {
                    field.set(record, cursor.getDouble(index));
                }
            }
            return record;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot read " + type.getSimpleName(), e);
        }
    }
}
