/*
 * Stores typed values in one SharedPreferences file, and every write goes through edit. The
 * nullable getters check contains first, so a stored value equal to the fallback can be told apart
 * from a missing key. Doubles reuse the long slot. Listeners wrap the preferences' change
 * callbacks and filter them to one key.
 */
package com.selrevan.core.platform

import android.content.Context
import android.content.SharedPreferences
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.ObservableKeyValueStorage
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.SettingsListener

/**
 * KeyValueStorage over Android SharedPreferences; doubles are kept as the bits of a long.
 */
class SharedPreferencesKeyValueStorage(
    private val preferences: SharedPreferences,
) : ObservableKeyValueStorage {

    /**
     * Each create call returns a new storage object over the preferences file of that name, opened
     * in private mode.
     */
    class Factory(private val context: Context) : KeyValueStorage.Factory {
        /**
         * No name gives the app's default preferences file.
         */
        override fun create(name: String?): KeyValueStorage = SharedPreferencesKeyValueStorage(
            context.getSharedPreferences(name ?: "${context.packageName}_preferences", Context.MODE_PRIVATE)
        )
    }

    /**
     * Commits with apply, which updates memory at once and writes to disk in the background, so a
     * read right after a put sees the new value.
     */
    private fun edit(block: SharedPreferences.Editor.() -> Unit) = preferences.edit().apply(block).apply()

    /**
     * The 0, 0L, 0f and false the callers pass are never returned for a missing key, because read
     * runs only once contains is true. A key stored under another type makes read throw
     * ClassCastException.
     */
    private inline fun <T> getOrNull(key: String, read: () -> T): T? = if (preferences.contains(key)) read() else null

    override fun putInt(key: String, value: Int) = edit { putInt(key, value) }
    override fun getInt(key: String, defaultValue: Int): Int = preferences.getInt(key, defaultValue)
    override fun getIntOrNull(key: String): Int? = getOrNull(key) { preferences.getInt(key, 0) }

    override fun putLong(key: String, value: Long) = edit { putLong(key, value) }
    override fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)
    override fun getLongOrNull(key: String): Long? = getOrNull(key) { preferences.getLong(key, 0L) }

    override fun putString(key: String, value: String) = edit { putString(key, value) }
    /**
     * The elvis also covers a null coming back from the preferences, so the caller's default is
     * returned then as well.
     */
    override fun getString(key: String, defaultValue: String): String = preferences.getString(key, defaultValue) ?: defaultValue
    override fun getStringOrNull(key: String): String? = preferences.getString(key, null)

    override fun putFloat(key: String, value: Float) = edit { putFloat(key, value) }
    override fun getFloat(key: String, defaultValue: Float): Float = preferences.getFloat(key, defaultValue)
    override fun getFloatOrNull(key: String): Float? = getOrNull(key) { preferences.getFloat(key, 0f) }

    /**
     * Stores the raw IEEE bits, so 1.5 is kept as the long 4609434218613702656 and reads back
     * exactly, NaN included.
     */
    override fun putDouble(key: String, value: Double) = putLong(key, value.toRawBits())
    override fun getDouble(key: String, defaultValue: Double): Double = getDoubleOrNull(key) ?: defaultValue
    /**
     * A key written with putLong is readable here too and is reinterpreted as bits, so the long 0
     * reads as 0.0.
     */
    override fun getDoubleOrNull(key: String): Double? = getLongOrNull(key)?.let(Double::fromBits)

    override fun putBoolean(key: String, value: Boolean) = edit { putBoolean(key, value) }
    override fun getBoolean(key: String, defaultValue: Boolean): Boolean = preferences.getBoolean(key, defaultValue)
    override fun getBooleanOrNull(key: String): Boolean? = getOrNull(key) { preferences.getBoolean(key, false) }

    override fun hasKey(key: String): Boolean = preferences.contains(key)
    override fun getSize(): Int = preferences.all.size
    override fun getKeys(): Set<String> = preferences.all.keys
    /**
     * A clear reported with a null key reaches every listener through the null check in
     * addListener.
     */
    override fun clear() = edit { clear() }
    override fun remove(key: String) = edit { remove(key) }

    override fun addListener(key: String, onChange: () -> Unit): SettingsListener {
        // SharedPreferences keeps listeners weakly: the returned object holds this one strongly.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changed ->
            if (changed == key || changed == null) onChange()
        }
        // Changes made before this registration are not reported to onChange.
        preferences.registerOnSharedPreferenceChangeListener(listener)
        return object : SettingsListener {
            // Removes only the listener created by this call, so other listeners on the same key
            // stay registered.
            override fun deactivate() = preferences.unregisterOnSharedPreferenceChangeListener(listener)
        }
    }
}
