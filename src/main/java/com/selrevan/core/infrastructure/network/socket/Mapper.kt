/*
 * Converts a raw event argument array into one typed value.
 */
package com.selrevan.core.infrastructure.network.socket

fun interface Mapper<out T> {
    fun mapper(array: Array<Any>): T
}
