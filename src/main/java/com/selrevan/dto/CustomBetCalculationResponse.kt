/*
 * Describes a serializable custom bet calculation result, and every top-level field defaults to
 * null, so any of them may be missing when decoded.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Serializable
class CustomBetCalculationResponse(
    val errors: List<String>? = null,
    val data: Data? = null,
    val hint: Hints? = null,
    val availableOdds: List<Long>? = null
) {
    @Serializable
    class Data(
        val oddsValue: Double,
        val betSlipOddsID: Long? = null,
    )

    /**
     * Unlike the outer fields, oddsValue has no default, so decoding needs the key even when its
     * value is null.
     */
    @Serializable
    class Hints(
        val oddsValue: Double?,
    )
}
