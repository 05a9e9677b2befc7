/*
 * Holds a bet's type, credit source, totals and selected odds, along with lists of groups,
 * deposits, errors and combination results that callers fill or read. refreshFunErrs clears the
 * errors and combination groups, recomputes them through CombiCalculator, and refills them only
 * when the result is a maxi-combi result. refreshErrs runs that same work inside a flow on the
 * Main dispatcher and emits true once it is done. The derived properties read the totals, type and
 * odds to give strings and flags.
 */
package com.selrevan.entity

import com.selrevan.core.CommonFlow
import com.selrevan.core.asCommonFlow
import com.selrevan.core.bets.CombiCalculator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

abstract class BSBet {
    enum class Type {
        UNDEFINE, SOLO, AKO, MAXICOMBI, SAFEBET, MULTIWIN
    }

    enum class Source {
        UNDEFINE, LIVE, PREMATCH
    }

    enum class CreditSource {
        UNDEFINE, DEPOSIT, BONUS, CASH
    }

    var type = Type.UNDEFINE
    var creditSource = CreditSource.UNDEFINE

    var eticket = false

    var totalStake = 0.0
    var totalWin = 0.0
    var totalPay = 0.0
    var totalOdds = 0.0
    var totalOddsMaxiCombi = 0.0

    val odds = mutableListOf<BSOdd>()

    val groups = mutableListOf<BSBetGroup>()
    val deposits = mutableListOf<BSBetDeposit>()

    val errs = mutableListOf<BSBetError>()
    val combiGroups = mutableListOf<CombiGroup>()
    val multiwinSplits = mutableListOf<BSBetMultiWinSplit>()

    val totalStakeString
        get(): String = totalStake.toString()

    /**
     * Nothing runs until the flow is collected, and the collector then gets a single true after
     * the lists are rebuilt.
     */
    fun refreshErrs(): CommonFlow<Boolean> {
        return flow {
            refreshFunErrs()
            emit(true)
        }.flowOn(Dispatchers.Main).asCommonFlow()

    }

    val totalWinString get() = totalWin.toString()

    fun refreshFunErrs() {

        // Clearing both lists first means a result that is not a maxi-combi leaves them empty
        // rather than stale.
        errs.clear()
        combiGroups.clear()
        val calRes: BSBetResult = CombiCalculator.calculateBet(this)

        if (calRes is BSBetResult.BSMaxiCombiResult) {
            combiGroups.addAll(calRes.combiOdds)
            // Collect only valid errors, keyed by their combination index
            calRes.errors.forEach { (key, itG) ->
                BSBetError(key, itG.first.brutto, itG.second.brutto).also {
                    if (it.isValid()) {
                        errs.add(it)
                    }
                }
            }
        }

    }

    val totalOddsString
        get() = totalOdds.toString()

    val isReturned
        get() = totalOdds == 1.0

    val isCombi
        get() = type == Type.MAXICOMBI

    /**
     * An e-ticket bet of type MULTIWIN reports false here.
     */
    val isMultiWin
        get() = type == Type.MULTIWIN && !eticket

    val containsBetBuilder: Boolean
        get() = odds.any { it.customBets?.isNotEmpty() == true }
}
