/*
 * Backs a Long property with one storage key. Reads pass the constructor's defaultValue to
 * getLong, writes go to putLong, and the key from the OptionalKeyDelegate base is forwarded
 * unchanged.
 */
package com.selrevan.core.infrastructure.persistence.keyvaluestorage

private class LongDelegate(
    private val keyValueStorage: KeyValueStorage,
    key: String,
    private val defaultValue: Long
) : OptionalKeyDelegate<Long>(key) {

    override fun getValue(key: String): Long {
        return keyValueStorage.getLong(
            key = key,
            defaultValue = defaultValue
        )
    }

    override fun setValue(key: String, value: Long) {
        keyValueStorage.putLong(
            key = key,
            value = value
        )
    }
}
