/*
 * Kotlinx-serializable response with optional errors, computed odds data, an odds hint and
 * available opportunity IDs; every top-level field defaults to null.
 */
package com.selrevan.dto

import kotlinx.serialization.Serializable

@Deprecated(message = "Will be removed as sonn as betradar fixes their api")
@Serializable
class CustomBetCalculationPerOpptyResponse(
    val errors: List<String>? = null,
    val data: Data? = null,
    val hint: Hints? = null,
    val availableOpportunities: List<Long>? = null
) {

    @Serializable
    class Hints(val oddsValue: Double?)

    /**
     * Data's oddsValue is required, unlike the hint's, so a data object without it fails to
     * decode.
     */
    @Serializable
    class Data(val oddsValue: Double, val betSlipOddsID: Long? = null)
}
