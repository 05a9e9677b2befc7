/*
 * Defines crash reporting: custom key values, recorded exceptions, log messages and the user id.
 */
package com.selrevan.core.domain.firebase

interface ExceptionLogger {
    fun setCustomValue(value: String, forKey: String)

    fun recordException(throwable: Throwable)

    fun log(message: String)

    fun setUserId(userId: String)
}
