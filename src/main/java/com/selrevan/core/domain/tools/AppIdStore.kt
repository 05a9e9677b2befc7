/*
 * Supplies the application identifier as a string through one call.
 */
package com.selrevan.core.domain.tools

interface AppIdStore {
    fun getAppId(): String
}
