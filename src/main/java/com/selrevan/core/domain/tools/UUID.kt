/*
 * Contract for a source of identifier strings, returned by generateUUID.
 */
package com.selrevan.core.domain.tools

interface UUID {
    fun generateUUID(): String
}
