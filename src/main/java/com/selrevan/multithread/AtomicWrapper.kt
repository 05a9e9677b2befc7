package com.selrevan.multithread

import java.util.concurrent.atomic.AtomicReference

/**
 * Holds one value that threads read and replace atomically; empty until the first replace.
 */
class AtomicWrapper<T>(initial: T? = null) {
    private val reference = AtomicReference<T?>(initial)

    fun get(): T? = reference.get()

    fun replace(value: T) {
        reference.set(value)
    }
}
