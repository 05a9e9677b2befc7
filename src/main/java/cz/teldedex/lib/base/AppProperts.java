/*
 * Persists the fields declared by a concrete subclass into a private SharedPreferences file, using
 * each field's name as its key. load copies stored values into the fields and save writes the
 * fields back, both by reflection, so declaring a field is enough to persist it. Only String,
 * Integer, Boolean, Float, Long and array fields are handled; primitive fields are skipped. Both
 * methods lock the instance, and a failure on one field is logged without stopping the rest.
 */
package cz.teldedex.lib.base;

import android.content.Context;
import android.content.SharedPreferences;

import cz.teldedex.lib.Dev;

import java.lang.reflect.Field;

public class AppProperts {

    protected SharedPreferences mPref = null;

    /**
     * LibMain.self must already be set, since the preferences file is opened through its
     * application context.
     */
    protected AppProperts(String name) {
        mPref = LibMain.self.getApplicationContext()
                .getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public AppProperts() {
        this("app_prefer");
    }

    public synchronized final void load() {
        // getDeclaredFields on the runtime class lists only that class's own fields, not those
        // inherited from its parents.
        Field fields[] = this.getClass().getDeclaredFields();
        for (final Field field : fields) {
            try {
                final Class type = field.getType();
                final String name = field.getName();
                field.setAccessible(true);
                if (!mPref.contains(name)) {
                    // Pokud nemame ulozenou promenou, nic se nestane.
                    continue;
                }
                Object value = null;
                if (type.isArray()) {
                    final String stored = mPref.getString(name, "");
                    // Arrays come back as a String[] split on ';', e.g. "a;b" gives {"a","b"}; an
                    // empty string maps to an empty array, because splitting it would give one
                    // empty item.
                    value = stored.isEmpty() ? new String[0] : stored.split(";");
                } else if (type.isPrimitive()) {
                    // Nothing to do.
                } else if (type.equals(String.class)) {
                    value = mPref.getString(name, "");
                } else if (type.equals(Integer.class)) {
                    // The fallback values are not reached for stored keys; a key stored under
                    // another type makes the getter throw, and the exception is logged.
                    value = mPref.getInt(name, -1);
                } else if (type.equals(Boolean.class)) {
                    value = mPref.getBoolean(name, false);
                } else if (type.equals(Float.class)) {
                    value = mPref.getFloat(name, -1f);
                } else if (type.equals(Long.class)) {
                    value = mPref.getLong(name, -1);
                }
                if (value != null) {
                    field.set(this, value);
                }
            } catch (Exception ex) {
                Dev.log.err(this, ex);
            }
        }
    }

    public synchronized final void save() {
        final SharedPreferences.Editor editor = mPref.edit();
        Field fields[] = this.getClass().getDeclaredFields();
        for (final Field field : fields) {
            try {
                final Class type = field.getType();
                final String name = field.getName();
                field.setAccessible(true);
                final Object value = field.get(this);
                // A null field removes its key, so the next load leaves that field at its default.
                if (value == null) {
                    editor.remove(name);
                } else if (type.isArray()) {
                    Object arr[] = (Object[]) value;
                    StringBuilder str = new StringBuilder();
                    String stradd = "";
                    for (Object item : arr) {
                        str.append(stradd);
                        stradd = ";";
                        // Items are joined with ';' through their toString, e.g. {1, 2} becomes
                        // "1;2".
                        str.append(item);
                    }
                    editor.putString(name, str.toString());
                } else if (type.isPrimitive()) {
                    // Primitive fields are not stored.
                } else if (type.equals(String.class)) {
                    editor.putString(name, (String) value);
                } else if (type.equals(Integer.class)) {
                    editor.putInt(name, (Integer) value);
                } else if (type.equals(Boolean.class)) {
                    editor.putBoolean(name, (Boolean) value);
                } else if (type.equals(Float.class)) {
                    editor.putFloat(name, (Float) value);
                } else if (type.equals(Long.class)) {
                    editor.putLong(name, (Long) value);
                }
            } catch (Exception ex) {
                Dev.log.err(this, ex);
            }
        }
        // commit writes synchronously, so the values are stored when save returns.
        editor.commit();
    }
}
