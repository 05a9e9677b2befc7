/*
 * Serializable immutable record of four win amounts, with one shared all-zero instance for reuse.
 */
package com.selrevan.entity

import kotlinx.serialization.Serializable

/**
 * Результатирующие выигрыши
 */
@Serializable
data class WinResult(
    val brutto: Double,
    val netto: Double,
    val stake: Double,
    val extraTax: Double,
) {
    companion object {
        /**
         * Every field is val, so this single all-zero instance can be shared by all callers.
         */
        val EMPTY = WinResult(0.0, 0.0, 0.0, 0.0)
    }
}
