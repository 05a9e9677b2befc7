/*
 * Contract for reporting a login event; it returns nothing to the caller.
 */
package com.selrevan.repo

interface RemoteLogger {
    fun logLoginEvent()
}
