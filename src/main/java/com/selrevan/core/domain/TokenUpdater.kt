/*
 * Token refresh hook whose default implementation does nothing and returns false; implementers
 * override it.
 */
package com.selrevan.core.domain

interface TokenUpdater {
    suspend fun updateToken(): Boolean {
        return false
    }
}
