/*
 * Backs a Double property with one storage key. Reads pass the constructor's defaultValue to
 * getDouble, writes go to putDouble, and the key from the OptionalKeyDelegate base is forwarded
 * unchanged.
 */
package com.selrevan.core.infrastructure.persistence.keyvaluestorage

private class DoubleDelegate(
    private val keyValueStorage: KeyValueStorage,
    key: String,
    private val defaultValue: Double
) : OptionalKeyDelegate<Double>(key) {

    override fun getValue(key: String): Double {
        return keyValueStorage.getDouble(
            key = key,
            defaultValue = defaultValue
        )
    }

    override fun setValue(key: String, value: Double) {
        keyValueStorage.putDouble(
            key = key,
            value = value
        )
    }
}
