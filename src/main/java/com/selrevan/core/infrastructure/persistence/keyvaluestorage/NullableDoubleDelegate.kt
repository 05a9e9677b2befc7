/*
 * Backs a nullable Double property with one storage key. Setting null calls remove, and any other
 * value calls putDouble. Reads go through getDoubleOrNull, so no default value is involved.
 */
package com.selrevan.core.infrastructure.persistence.keyvaluestorage

@Suppress("UNCHECKED_CAST")
private class NullableDoubleDelegate(
    private val keyValueStorage: KeyValueStorage,
    key: String
) : OptionalKeyDelegate<Double?>(key) {

    override fun getValue(key: String): Double? {
        return keyValueStorage.run {
            // The subject is fixed at Double::class, so the match takes the Double branch and
            // returns getDoubleOrNull without a cast.
            when (Double::class) {
                Int::class -> getIntOrNull(key) as Double?
                Long::class -> getLongOrNull(key) as Double?
                String::class -> getStringOrNull(key) as Double?
                Float::class -> getFloatOrNull(key) as Double?
                Double::class -> getDoubleOrNull(key)
                Boolean::class -> getBooleanOrNull(key) as Double?
                else -> throw IllegalArgumentException("Invalid type!")
            }
        }
    }

    override fun setValue(key: String, value: Double?) {
        keyValueStorage.run {
            if (value == null) {
                // Null is never stored; removing the key leaves a later read to whatever
                // getDoubleOrNull returns for a missing key.
                remove(key = key)
            } else {
                // The fixed subject picks putDouble here as well; the trailing let makes the when
                // an expression and discards its Unit result.
                when (Double::class) {
                    Int::class -> putInt(key = key, value = value as Int)
                    Long::class -> putLong(key = key, value = value as Long)
                    String::class -> putString(key = key, value = value as String)
                    Float::class -> putFloat(key = key, value = value as Float)
                    Double::class -> putDouble(key = key, value = value)
                    Boolean::class -> putBoolean(key = key, value = value as Boolean)
                    else -> throw IllegalArgumentException("Invalid type!")
                }.let { }
            }
        }
    }
}
