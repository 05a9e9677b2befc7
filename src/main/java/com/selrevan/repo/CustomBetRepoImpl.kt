/*
 * Calculates and creates combined bets from a collection of selected Long ids through
 * CustomBetApi, converting each payload into a CustomBetCalculation. Every public call first runs
 * implicitError, which answers locally without calling the API when the count is above 10 (or, for
 * creation, below 2). The two calculate paths then pass the response through errorOnSingleOdd,
 * which blanks the total and appends TOO_FEW_ODDS when fewer than 2 ids are selected. All three
 * paths end in enforceStatus, which turns a success still carrying error strings into an error
 * response, and parseErrors maps those strings back to Error values.
 */
package com.selrevan.repo

import com.selrevan.api.CustomBetApi
import com.selrevan.api.Response
import com.selrevan.api.isError
import com.selrevan.api.isSocketError
import com.selrevan.base.BaseRepo

class CustomBetRepoImpl(private val api: CustomBetApi) : CustomBetRepo, BaseRepo() {

    /**
     * Fewer than 2 ids are not rejected before the call (the flag is false), so one selection
     * still reaches the API and gets its availableOdds back. For ids {7}, implicitError returns
     * null and the API runs. errorOnSingleOdd then sets totalOdd to null and adds TOO_FEW_ODDS,
     * and enforceStatus makes it an error response that keeps that value.
     */
    override suspend fun calculate(currentlySelectedIds: Collection<Long>): Response<CustomBetRepo.CustomBetCalculation> =
        implicitError(currentlySelectedIds, false)
                ?.let { implicitErrorResponse -> enforceStatus(errorOnSingleOdd(implicitErrorResponse, currentlySelectedIds)) }
                ?: api.calculate(currentlySelectedIds)
                        .mapData {
                            // A null payload becomes a PARSE_FAILED calculation rather than null,
                            // so the later steps still see an error list.
                            it?.let {
                                CustomBetRepo.CustomBetCalculation(
                                    totalOdd = it.data?.oddsValue,
                                    errors = it.errors,
                                    oddId = null,
                                    hintOddValue = it.hint?.oddsValue,
                                    viableCombinationIds = it.availableOdds
                                )
                            } ?: createDefaultError(CustomBetRepo.Error.PARSE_FAILED)
                        }
                        .let { response -> enforceStatus(errorOnSingleOdd(response, currentlySelectedIds)) }

    /**
     * Follows the same flow as calculate, but uses the per-oppty endpoint and fills
     * viableCombinationIds from availableOpportunities.
     */
    override suspend fun calculatePerOppty(currentlySelectedIds: Collection<Long>): Response<CustomBetRepo.CustomBetCalculation> =
        implicitError(currentlySelectedIds, false)
                ?.let { implicitErrorResponse -> enforceStatus(errorOnSingleOdd(implicitErrorResponse, currentlySelectedIds)) }
                ?: api.calculatePerOppty(currentlySelectedIds)
                        .mapData {
                            it?.let {
                                CustomBetRepo.CustomBetCalculation(
                                    totalOdd = it.data?.oddsValue,
                                    errors = it.errors,
                                    oddId = null,
                                    hintOddValue = it.hint?.oddsValue,
                                    viableCombinationIds = it.availableOpportunities
                                )
                            } ?: createDefaultError(CustomBetRepo.Error.PARSE_FAILED)
                        }
                        .let { response -> enforceStatus(errorOnSingleOdd(response, currentlySelectedIds)) }

    /**
     * Creation rejects both too few and too many ids before the call, so a one-id request returns
     * TOO_FEW_ODDS without reaching the API and needs no errorOnSingleOdd. This is the only path
     * that sets oddId, from betSlipOddsID.
     */
    override suspend fun createCombinedOdd(
        expectedOddValue: Double,
        currentlySelectedIds: Collection<Long>
    ): Response<CustomBetRepo.CustomBetCalculation> =
        implicitError(currentlySelectedIds, true)
                ?.let { implicitErrorResponse -> enforceStatus(implicitErrorResponse) }
                ?: api.create(expectedOddValue, currentlySelectedIds)
                        .mapData {
                            it?.let {
                                CustomBetRepo.CustomBetCalculation(
                                    totalOdd = it.data?.oddsValue,
                                    errors = it.errors,
                                    oddId = it.data?.betSlipOddsID,
                                    hintOddValue = it.hint?.oddsValue,
                                    viableCombinationIds = it.availableOdds
                                )
                            } ?: createDefaultError(CustomBetRepo.Error.PARSE_FAILED)
                        }
                        .let { response -> enforceStatus(response) }

    /**
     * Each string maps to the first Error whose message equals it, and unmatched strings become
     * UNKNOWN_ERROR. Order and duplicates are kept, null input gives null, and an empty list gives
     * an empty list.
     */
    override fun parseErrors(errors: List<String>?): List<CustomBetRepo.Error>? =
        errors?.map { error -> CustomBetRepo.Error.values().find { it.message == error } ?: CustomBetRepo.Error.UNKNOWN_ERROR }

    /**
     * Only errors is set, holding this one message, and every other field is null.
     */
    fun createDefaultError(error: CustomBetRepo.Error): CustomBetRepo.CustomBetCalculation =
        CustomBetRepo.CustomBetCalculation(null, listOf(error.message), null, null, null)

    /**
     * Below 2 ids, totalOdd is cleared and TOO_FEW_ODDS is appended after any existing errors
     * (null is treated as an empty list). A null data value stays null, and viableCombinationIds
     * is left as it was.
     */
    private fun errorOnSingleOdd(response: Response<CustomBetRepo.CustomBetCalculation>, odds: Collection<Long>): Response<CustomBetRepo.CustomBetCalculation> =
        if (odds.count() < MINIMAL_ODD_COUNT) {
            response.mapData { c -> c?.copy(totalOdd = null, errors = (c.errors ?: listOf()) + CustomBetRepo.Error.TOO_FEW_ODDS.message) }
        } else {
            response
        }

    /**
     * Returns null when the request should go to the API. For 11 ids it returns a success holding
     * TOO_MANY_ODDS, and with the flag set, 0 or 1 ids give TOO_FEW_ODDS. The callers'
     * enforceStatus later turns these into errors.
     */
    private fun implicitError(odds: Collection<Long>, includeMinimalOddCheck: Boolean): Response<CustomBetRepo.CustomBetCalculation>? =
        when {
            includeMinimalOddCheck && odds.count() < MINIMAL_ODD_COUNT -> Response.success(createDefaultError(CustomBetRepo.Error.TOO_FEW_ODDS))
            odds.count() > MAXIMAL_ODD_COUNT -> Response.success(createDefaultError(CustomBetRepo.Error.TOO_MANY_ODDS))
            else -> null
        }

    // A non-error response that still carries calculation errors is turned into an error response.
    private fun enforceStatus(response: Response<CustomBetRepo.CustomBetCalculation>): Response<CustomBetRepo.CustomBetCalculation> =
        if (response.value?.errors?.isNotEmpty() == true && !response.isError() && !response.isSocketError()) {
            // The calculation is kept as the value, so callers can still read its errors.
            // Responses that are already error or socket error pass through unchanged.
            Response.error(RuntimeException("CustomBet failed"), value = response.value)
        } else {
            response
        }

    companion object {
        /**
         * These bounds are inclusive: 2 to 10 selected ids pass every count check.
         */
        private const val MINIMAL_ODD_COUNT = 2
        private const val MAXIMAL_ODD_COUNT = 10
    }
}
