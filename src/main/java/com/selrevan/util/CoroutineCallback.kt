/*
 * Reports either a possibly null result or a Throwable; `in T` lets a callback for a supertype be
 * used.
 */
package com.selrevan.util

interface CoroutineCallback<in T> {
    fun onSuccess(item: T?)

    fun onError(throwable: Throwable)
}
