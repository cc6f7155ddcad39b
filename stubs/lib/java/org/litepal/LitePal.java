package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for LitePal (2.x API) over Android's SQLite. assets/litepal.xml names the database,
 * its version and the mapped model classes:
 * {@code <litepal><dbname value="jcfactory"/><version value="1"/><list><mapping class="..."/></list></litepal>}.
 * A model's table is its simple class name with an "id" key and one column per field of type
 * String, int, long, short, boolean, float or double (boxed too); a new version drops and remakes the tables.
 */
public class LitePal {
    private static Context context;
    private static SQLiteOpenHelper helper;
    private static Field baseObjId;

    /** Called at each application start; the database opens on first use. */
    public static synchronized void initialize(Context context) {
        LitePal.context = context.getApplicationContext();
        helper = null;
    }

    private static synchronized SQLiteDatabase database() {
        if (helper == null) {
            if (context == null) {
                throw new IllegalStateException("LitePal.initialize(Context) was not called");
            }
            String name = "litepal";
            int version = 1;
            final List<String> mappings = new ArrayList<>();
            try (InputStream in = context.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    // Only the dbname, version and mapping tags are read. Other litepal.xml
                    // settings that LitePal honours, such as storage or cases, have no effect
                    // here, so tables and columns keep the class and field names exactly as
                    // written.
                    if ("dbname".equals(parser.getName())) {
                        name = parser.getAttributeValue(null, "value");
                    } else if ("version".equals(parser.getName())) {
                        version = Integer.parseInt(parser.getAttributeValue(null, "value").trim());
                    } else if ("mapping".equals(parser.getName())) {
                        mappings.add(parser.getAttributeValue(null, "class"));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("cannot read assets/litepal.xml", e);
            }
            helper = new SQLiteOpenHelper(context, name.endsWith(".db") ? name : name + ".db", null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (String mapping : mappings) {
                        db.execSQL(createTable(classFor(mapping)));
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // Unlike LitePal, whose upgrade alters the mapped tables and keeps their rows,
                    // this stub loses every row of each mapped table when the version in
                    // litepal.xml goes up.
                    for (String mapping : mappings) {
                        db.execSQL("DROP TABLE IF EXISTS " + classFor(mapping).getSimpleName());
                    }
                    onCreate(db);
                }
            };
        }
        return helper.getWritableDatabase();
    }

    private static Class<?> classFor(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("litepal.xml maps an unknown class " + name, e);
        }
    }

    private static String createTable(Class<?> modelClass) {
        StringBuilder sql = new StringBuilder("CREATE TABLE " + modelClass.getSimpleName() + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            Class<?> type = field.getType();
            String column = type == String.class ? "TEXT"
                    : type == float.class || type == Float.class || type == double.class || type == Double.class ? "REAL"
                    : "INTEGER";
            sql.append(", ").append(field.getName()).append(' ').append(column);
        }
        return sql.append(')').toString();
    }

    /** The stored fields of a model class and its superclasses below LitePalSupport, without "id". */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        List<Class<?>> types = Arrays.<Class<?>>asList(String.class, int.class, Integer.class, long.class, Long.class,
                short.class, Short.class, boolean.class, Boolean.class, float.class, Float.class, double.class, Double.class);
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // This stub skips fields of other types, such as Date, byte[] or references to
                // other models, although LitePal also stores these or maps them as associations.
                // Such fields are never written by save() or filled by findAll(). Annotations such
                // as @Column are not read either.
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && types.contains(field.getType()) && !"id".equalsIgnoreCase(field.getName())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static Field idField(Class<?> modelClass) {
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if ("id".equalsIgnoreCase(field.getName()) && !Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    return field;
                }
            }
        }
        return null;
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        List<T> models = new ArrayList<>();
        List<Field> fields = columns(modelClass);
        Field idField = idField(modelClass);
        try (Cursor cursor = database().query(modelClass.getSimpleName(), null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                T model = modelClass.getDeclaredConstructor().newInstance();
                long id = cursor.getLong(cursor.getColumnIndexOrThrow("id"));
                if (model instanceof LitePalSupport) {
                    baseObjId().setLong(model, id);
                }
                if (idField != null) {
                    setNumber(model, idField, id);
                }
                for (Field field : fields) {
                    int index = cursor.getColumnIndexOrThrow(field.getName());
                    if (cursor.isNull(index)) {
                        if (!field.getType().isPrimitive()) {
                            field.set(model, null);
                        }
                    } else if (field.getType() == String.class) {
                        field.set(model, cursor.getString(index));
                    } else if (field.getType() == boolean.class || field.getType() == Boolean.class) {
                        field.set(model, cursor.getInt(index) != 0);
                    } else if (field.getType() == float.class || field.getType() == Float.class) {
                        field.set(model, cursor.getFloat(index));
                    } else if (field.getType() == double.class || field.getType() == Double.class) {
                        field.set(model, cursor.getDouble(index));
                    } else {
                        setNumber(model, field, cursor.getLong(index));
                    }
                }
                models.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot make " + modelClass.getName(), e);
        }
        return models;
    }

    /**
     * Deletes the rows of a model's table, all of them or those matching conditions: a where
     * clause with ? followed by its values, e.g. deleteAll(Word.class, "name = ?", "hi").
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        String where = conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions.length > 1 ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
        return database().delete(modelClass.getSimpleName(), where, args);
    }

    /**
     * Inserts the model as a new row, or updates its row when it has one; used by
     * LitePalSupport.save().
     */
    public static boolean save(LitePalSupport model) {
        try {
            SQLiteDatabase db = database();
            String table = model.getClass().getSimpleName();
            long id = baseObjId().getLong(model);
            ContentValues values = values(model);
            if (id > 0 && db.update(table, values, "id = ?", new String[]{String.valueOf(id)}) > 0) {
                return true;
            }
            id = db.insert(table, null, values);
            if (id < 0) {
                return false;
            }
            baseObjId().setLong(model, id);
            Field idField = idField(model.getClass());
            if (idField != null) {
                setNumber(model, idField, id);
            }
            return true;
        } catch (IllegalAccessException e) {
            return false;
        }
    }

    private static Field baseObjId() {
        if (baseObjId == null) {
            try {
                baseObjId = LitePalSupport.class.getDeclaredField("baseObjId");
                baseObjId.setAccessible(true);
            } catch (NoSuchFieldException e) {
                throw new IllegalStateException(e);
            }
        }
        return baseObjId;
    }

    private static void setNumber(Object model, Field field, long value) throws IllegalAccessException {
        Class<?> type = field.getType();
        if (type == int.class || type == Integer.class) {
            field.set(model, (int) value);
        } else if (type == short.class || type == Short.class) {
            field.set(model, (short) value);
        } else if (type == long.class || type == Long.class) {
            field.set(model, value);
        }
    }

    /** The values of a model's stored fields, for insert and update. */
    private static ContentValues values(Object model) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : columns(model.getClass())) {
            Object value = field.get(model);
            if (value == null) {
                values.putNull(field.getName());
            } else if (value instanceof Boolean) {
                values.put(field.getName(), (Boolean) value ? 1 : 0);
            } else if (value instanceof Float || value instanceof Double) {
                values.put(field.getName(), ((Number) value).doubleValue());
            } else if (value instanceof Number) {
                values.put(field.getName(), ((Number) value).longValue());
            } else {
                values.put(field.getName(), value.toString());
            }
        }
        return values;
    }
}
