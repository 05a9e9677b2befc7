package com.selrevan.api

import com.selrevan.dto.CustomBetCalculationPerOpptyResponse
import com.selrevan.dto.CustomBetCalculationResponse

/**
 * calculate and create take the same selected ids, and create also sends expectedOddValue.
 * calculatePerOppty is deprecated and slated for removal.
 */
interface CustomBetApi {

    /**
     * Param selected selected ids
     * @return CustomBetCalculationResponse
     */
    suspend fun calculate(
        selected: Collection<Long>
    ): Response<CustomBetCalculationResponse>

    /**
     * Param selected selected ids
     * @return CustomBetCalculationPerOpptyResponse
     */
    @Deprecated("Will be removed as sonn as betradar fixes their api")
    suspend fun calculatePerOppty(
        selected: Collection<Long>
    ): Response<CustomBetCalculationPerOpptyResponse>

    /**
     * Param selected selected ids
     * @return CustomBetCalculationResponse
     */
    suspend fun create(
        expectedOddValue: Double,
        selected: Collection<Long>
    ): Response<CustomBetCalculationResponse>

}
