/*
 * Backs a Float property with one storage key. Reads pass the constructor's defaultValue to
 * getFloat, writes go to putFloat, and the key from the OptionalKeyDelegate base is forwarded
 * unchanged.
 */
package com.selrevan.core.infrastructure.persistence.keyvaluestorage

private class FloatDelegate(
    private val keyValueStorage: KeyValueStorage,
    key: String,
    private val defaultValue: Float
) : OptionalKeyDelegate<Float>(key) {

    override fun getValue(key: String): Float {
        return keyValueStorage.getFloat(
            key = key,
            defaultValue = defaultValue
        )
    }

    override fun setValue(key: String, value: Float) {
        keyValueStorage.putFloat(
            key = key,
            value = value
        )
    }
}
