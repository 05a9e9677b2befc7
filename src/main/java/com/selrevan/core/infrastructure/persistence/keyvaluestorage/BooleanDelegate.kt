/*
 * Backs a Boolean property with one storage key. Reads pass the constructor's defaultValue to
 * getBoolean, writes go to putBoolean, and the key from the OptionalKeyDelegate base is forwarded
 * unchanged.
 */
package com.selrevan.core.infrastructure.persistence.keyvaluestorage

private class BooleanDelegate(
    private val keyValueStorage: KeyValueStorage,
    key: String,
    private val defaultValue: Boolean
) : OptionalKeyDelegate<Boolean>(key) {

    override fun getValue(key: String): Boolean {
        return keyValueStorage.getBoolean(
            key = key,
            defaultValue = defaultValue
        )
    }

    override fun setValue(key: String, value: Boolean) {
        keyValueStorage.putBoolean(
            key = key,
            value = value
        )
    }
}
