/*
 * Property delegate that reads and writes one string in KeyValueStorage under the key the base
 * class resolves.
 */
package com.selrevan.core.infrastructure.persistence.keyvaluestorage

private class StringDelegate(
    private val keyValueStorage: KeyValueStorage,
    key: String?,
    private val defaultValue: String
) : OptionalKeyDelegate<String>(key) {
    /**
     * defaultValue is passed through to the storage read rather than checked here.
     */
    override fun getValue(key: String): String =
        keyValueStorage.getString(key, defaultValue)

    override fun setValue(key: String, value: String) {
        keyValueStorage.putString(key, value)
    }
}
