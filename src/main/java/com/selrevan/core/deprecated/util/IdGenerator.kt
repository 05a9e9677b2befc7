/*
 * Turns text into a numeric id from its String hashCode, after stripping combining marks and
 * lowercasing by default, so equal text gives equal ids.
 */
package com.selrevan.core.deprecated.util

object IdGenerator {

    fun generateId(text: String, lower: Boolean = true): Long? {
        if (text.isEmpty()) {
            return null
        }
        var id: Long? = null
        // Strip combining diacritical marks before hashing
        val result = text.replace(Regex("\\p{InCombiningDiacriticalMarks}+"), "")
        // Text made only of combining marks ends up empty here, so it yields null, as empty input
        // does.
        if (result.isNotEmpty())
            id = if (lower) {
                result.lowercase().hashCode().toLong()
            } else {
                result.hashCode().toLong()
            }

        return id
    }
}
