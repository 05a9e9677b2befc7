package com.selrevan.core.infrastructure.persistence.keyvaluestorage

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The storage key is the given key or, if that is null, the property name.
 */
internal abstract class OptionalKeyDelegate<T>(
    private val key: String?,
) : ReadWriteProperty<Any?, T> {

    abstract fun getValue(key: String) : T

    abstract fun setValue(key: String, value: T)

    // Falls back to the property name when no explicit key was given
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        getValue(key ?: property.name)

    /**
     * Writes use the same fallback key as reads, so the two stay paired.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        setValue(key ?: property.name, value)
    }
}
