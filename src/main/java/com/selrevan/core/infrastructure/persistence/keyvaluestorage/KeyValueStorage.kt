/*
 * Declares a typed key-value store. Each of six value types has a put, a get that takes a fallback
 * default, and a get that returns a nullable. Key queries, clear and remove round it out, and a
 * Factory builds instances by optional name.
 */
package com.selrevan.core.infrastructure.persistence.keyvaluestorage

interface KeyValueStorage {

    fun putInt(key: String, value: Int)

    fun getInt(key: String, defaultValue: Int): Int

    fun getIntOrNull(key: String): Int?

    fun putLong(key: String, value: Long)

    fun getLong(key: String, defaultValue: Long): Long

    fun getLongOrNull(key: String): Long?

    fun putString(key: String, value: String)

    fun getString(key: String, defaultValue: String): String

    fun getStringOrNull(key: String): String?

    fun putFloat(key: String, value: Float)

    fun getFloat(key: String, defaultValue: Float): Float

    fun getFloatOrNull(key: String): Float?

    fun putDouble(key: String, value: Double)

    fun getDouble(key: String, defaultValue: Double): Double

    fun getDoubleOrNull(key: String): Double?

    fun putBoolean(key: String, value: Boolean)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun getBooleanOrNull(key: String): Boolean?

    fun hasKey(key: String): Boolean

    fun getSize(): Int

    fun getKeys(): Set<String>

    fun clear()

    fun remove(key: String)

    interface Factory {

        // The name parameter defaults to null, so create() with no argument is a valid call; how a
        // name selects a store is left to each implementation.
        fun create(name: String? = null): KeyValueStorage
    }

    /**
     * An empty companion still lets extensions be declared on KeyValueStorage.Companion.
     */
    companion object
}
