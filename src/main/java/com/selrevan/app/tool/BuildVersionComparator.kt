package com.selrevan.app.tool

/**
 * Compares build versions such as "1.10.2" or "1234" part by part, numerically; a missing part
 * counts as 0, so "1.2" equals "1.2.0". Returns a negative number when firstVersion is older.
 */
class BuildVersionComparator {

    fun compare(firstVersion: String, secondVersion: String): Int {
        val first = firstVersion.toParts()
        val second = secondVersion.toParts()
        for (i in 0 until maxOf(first.size, second.size)) {
            val result = first.getOrElse(i) { 0L }.compareTo(second.getOrElse(i) { 0L })
            if (result != 0) return result
        }
        return 0
    }

    private fun String.toParts(): List<Long> =
        split(Regex("\\D+")).filter { it.isNotEmpty() }.map { it.toLongOrNull() ?: Long.MAX_VALUE }
}
