/*
 * A typed wrapper over one private SharedPreferences file, opened when the object is built. Each
 * setter writes with apply(), so the value shows up in memory at once and is saved to disk later.
 * Each type has two getters. One returns the caller's default when the key is unset. The other
 * checks hasKey first and returns null when the key is absent.
 */
package com.selrevan.core

import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences

public class Preferences(name: String? = null) {
    private val sharedPreferences: SharedPreferences =
        getApplication().getSharedPreferences(name, MODE_PRIVATE)

    public fun setInt(key: String, value: Int) {
        sharedPreferences.edit().putInt(key, value).apply()
    }

    public fun getInt(key: String, defaultValue: Int): Int =
        sharedPreferences.getInt(key, defaultValue)

    /**
     * The 0 passed here is never returned for a present key, because hasKey has already ruled out
     * the absent case; the same holds for the Float, Long, String and Boolean versions.
     */
    public fun getInt(key: String): Int? =
        if (hasKey(key)) sharedPreferences.getInt(key, 0) else null

    public fun setFloat(key: String, value: Float) {
        sharedPreferences.edit().putFloat(key, value).apply()
    }

    public fun getFloat(key: String, defaultValue: Float): Float =
        sharedPreferences.getFloat(key, defaultValue)

    public fun getFloat(key: String): Float? =
        if (hasKey(key)) sharedPreferences.getFloat(key, 0f) else null

    public fun setLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }

    public fun getLong(key: String, defaultValue: Long): Long =
        sharedPreferences.getLong(key, defaultValue)

    public fun getLong(key: String): Long? =
        if (hasKey(key)) sharedPreferences.getLong(key, 0L) else null

    public fun setString(key: String, value: String) {
        sharedPreferences.edit().putString(key, value).apply()
    }

    /**
     * The elvis turns the platform-typed, possibly null result into a non-null String, using
     * defaultValue as the fallback.
     */
    public fun getString(key: String, defaultValue: String): String =
        sharedPreferences.getString(key, defaultValue) ?: defaultValue

    public fun getString(key: String): String? =
        if (hasKey(key)) sharedPreferences.getString(key, "") else null

    public fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        sharedPreferences.getBoolean(key, defaultValue)

    public fun getBoolean(key: String): Boolean? =
        if (hasKey(key)) sharedPreferences.getBoolean(key, false) else null

    public fun setBoolean(key: String, value: Boolean) {
        sharedPreferences.edit().putBoolean(key, value).apply()
    }

    public fun hasKey(key: String): Boolean = sharedPreferences.contains(key)

    public fun clear() {
        sharedPreferences.edit().clear().apply()
    }

    public fun remove(key: String) {
        // When the key is absent, this returns without opening an editor, so removing a missing
        // key does nothing.
        if (hasKey(key))
            sharedPreferences.edit().remove(key).apply()
    }

    /**
     * Returns null rather than an empty set when the key is absent, so callers can tell unset
     * apart from empty.
     */
    public fun getStringSet(key: String): Set<String>? {
        return sharedPreferences.getStringSet(key, null)
    }

    public fun setStringSet(key: String, value: Set<String>) {
        sharedPreferences.edit().putStringSet(key, value).apply()
    }
}
