/*
 * Backs a nullable Boolean property with one storage key. Setting null calls remove, and any other
 * value calls putBoolean. Reads go through getBooleanOrNull, so no default value is involved.
 */
package com.selrevan.core.infrastructure.persistence.keyvaluestorage

@Suppress("UNCHECKED_CAST")
private class NullableBooleanDelegate(
    private val keyValueStorage: KeyValueStorage,
    key: String
) : OptionalKeyDelegate<Boolean?>(key) {

    override fun getValue(key: String): Boolean? {
        return keyValueStorage.run {
            // The subject is fixed at Boolean::class, so the match takes the Boolean branch and
            // returns getBooleanOrNull without a cast.
            when (Boolean::class) {
                Int::class -> getIntOrNull(key) as Boolean?
                Long::class -> getLongOrNull(key) as Boolean?
                String::class -> getStringOrNull(key) as Boolean?
                Float::class -> getFloatOrNull(key) as Boolean?
                Double::class -> getDoubleOrNull(key) as Boolean?
                Boolean::class -> getBooleanOrNull(key)
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }

    override fun setValue(key: String, value: Boolean?) {
        keyValueStorage.run {
            if (value == null) {
                // Null is never stored; removing the key leaves a later read to whatever
                // getBooleanOrNull returns for a missing key.
                remove(key = key)
            } else {
                // The fixed subject picks putBoolean here as well; the trailing let makes the when
                // an expression and discards its Unit result.
                when (Boolean::class) {
                    Int::class -> putInt(key = key, value = value as Int)
                    Long::class -> putLong(key = key, value = value as Long)
                    String::class -> putString(key = key, value = value as String)
                    Float::class -> putFloat(key = key, value = value as Float)
                    Double::class -> putDouble(key = key, value = value as Double)
                    Boolean::class -> putBoolean(key = key, value = value)
                    else -> throw IllegalArgumentException("Invalid type!")
                }.let { }
            }
        }
    }
}
