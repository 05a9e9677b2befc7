/*
 * Keeps cache entries in a mutable map. set overwrites any earlier value for the key, and get
 * yields null for a missing key or for a value of another class.
 */
package com.selrevan.app.infrastructure.cache

import kotlin.reflect.KClass
import kotlin.reflect.full.safeCast

class InMemoryMapCacheImpl: InMemoryMapCache {
    private val backingMap = mutableMapOf<String,Any>()

    override fun <T : Any> set(key: String, value: T) {
        backingMap[key] = value
    }

    override fun <T : Any> get(key: String, clazz: KClass<T>): T? {
        return clazz.safeCast(backingMap[key])
    }
}
