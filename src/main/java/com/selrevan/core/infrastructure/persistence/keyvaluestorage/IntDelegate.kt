/*
 * Backs an Int property with one storage key. Reads pass the constructor's defaultValue to getInt,
 * writes go to putInt, and the key from the OptionalKeyDelegate base is forwarded unchanged.
 */
package com.selrevan.core.infrastructure.persistence.keyvaluestorage

private class IntDelegate(
    private val keyValueStorage: KeyValueStorage,
    key: String,
    private val defaultValue: Int
) : OptionalKeyDelegate<Int>(key) {

    override fun getValue(key: String): Int {
        return keyValueStorage.getInt(
            key = key,
            defaultValue = defaultValue
        )
    }

    override fun setValue(key: String, value: Int) {
        keyValueStorage.putInt(
            key = key,
            value = value
        )
    }
}
