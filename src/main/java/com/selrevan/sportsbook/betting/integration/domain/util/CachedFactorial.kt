/*
 * Returns n! for n in 0..20 and memoizes the results in one shared map. 20! is the largest
 * factorial that fits in a Long, so the range check keeps every product in range.
 */
package com.selrevan.sportsbook.betting.integration.domain.util

object CachedFactorial {
    private const val MIN_FACTORIAL = 0
    private const val MAX_FACTORIAL = 20
    private val factorials: MutableMap<Int, Long> = mutableMapOf()

    fun factorial(n: Int): Long {
        require(n in MIN_FACTORIAL..MAX_FACTORIAL) {
            "n must be in $MIN_FACTORIAL..$MAX_FACTORIAL"
        }
        if (!factorials.containsKey(n)) fillFactorials(to = n)
        return factorials.getValue(n)
    }

    private fun fillFactorials(to: Int) {
        // The loop starts at the map size because entries are always filled contiguously from 0.
        // Each recursive factorial(index - 1) therefore finds its value already stored.
        for (index in factorials.size..to) {
            factorials[index] = factorialInternal(n = index)
        }
    }

    private fun factorialInternal(n: Int): Long {
        return if (n == 0) 1 else n * factorial(n = n - 1)
    }
}
