/*
 * Declares the custom-bet operations: each suspend call takes the currently selected odd ids and
 * returns a Response wrapping a CustomBetCalculation, whose raw error strings parseErrors maps to
 * Error values. Error pairs each case with the text it represents.
 */
package com.selrevan.repo

import com.selrevan.api.Response

interface CustomBetRepo {

    @Deprecated("Will be removed as sonn as betradar fixes their api")
    suspend fun calculatePerOppty(currentlySelectedIds: Collection<Long>): Response<CustomBetCalculation>

    suspend fun calculate(currentlySelectedIds: Collection<Long>): Response<CustomBetRepo.CustomBetCalculation>

    suspend fun createCombinedOdd(expectedOddValue: Double, currentlySelectedIds: Collection<Long>): Response<CustomBetRepo.CustomBetCalculation>

    data class CustomBetCalculation(
        val totalOdd: Double?,
        val errors: List<String>?,
        val oddId: Long?,
        val hintOddValue: Double?,
        val viableCombinationIds: List<Long>?
    )

    fun parseErrors(errors: List<String>?): List<Error>?

    enum class Error(val message: String) {
        // Message text mostly equals the case name, but PARSE_FAILED holds a readable sentence,
        // CANNOT_RECOGNIZE_SOME_ODDS holds CANNOT_RECOGNIZE_ALL_ODDS and ODD_VALUE_CHANGED holds
        // ODDS_VALUE_CHANGED, so matching by name and matching by message give different results.
        PARSE_FAILED("Response failed to parse"),
        TOO_FEW_ODDS("TOO_FEW_ODDS"),
        TOO_MANY_ODDS("TOO_MANY_ODDS"),
        NOT_SAME_MATCH("NOT_SAME_MATCH"),
        NONEXISTENT_ODDS("NONEXISTENT_ODDS"),
        INVALID_COMBINATION("INVALID_COMBINATION"),
        UNKNOWN_ERROR("UNKNOWN_ERROR"),
        NO_ODDS_PROVIDED("NO_ODDS_PROVIDED"),
        INVALID_ODDS_IDS("INVALID_ODDS_IDS"),
        CANNOT_RECOGNIZE_SOME_ODDS("CANNOT_RECOGNIZE_ALL_ODDS"),
        TOO_MANY_REQUESTS("TOO_MANY_REQUESTS"),
        EVENT_NOT_FOUND("EVENT_NOT_FOUND"),
        ODD_VALUE_CHANGED("ODDS_VALUE_CHANGED")
    }
}
