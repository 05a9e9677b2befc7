/*
 * Defines a string-keyed cache that is read back with a type check by KClass, and names the keys
 * used with it.
 */
package com.selrevan.app.infrastructure.cache

import kotlin.reflect.KClass

interface InMemoryMapCache {

    fun <T: Any> get(key: String, clazz: KClass<T>): T?
    fun <T: Any> set(key: String, value: T)

    object Keys {
        const val ForceUpdateLastCheck: String = "ForceUpdateLastCheck"
    }
}
