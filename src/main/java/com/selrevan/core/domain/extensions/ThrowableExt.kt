package com.selrevan.core.domain.extensions

/**
 * The last throwable of the cause chain, or null when there is no cause.
 */
fun Throwable.getRootCause(): Throwable? {
    var root = cause ?: return null
    while (true) {
        val next = root.cause
        if (next == null || next === root) return root
        root = next
    }
}
