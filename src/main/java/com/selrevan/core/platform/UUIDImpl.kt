/*
 * Returns a random version-4 UUID from java.util.UUID, 36 characters.
 */
package com.selrevan.core.platform

import com.selrevan.core.domain.tools.UUID

class UUIDImpl : UUID {
    override fun generateUUID(): String = java.util.UUID.randomUUID().toString()
}
