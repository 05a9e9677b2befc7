/*
 * Declares storage queries for Match records and PrematchData. Writes include insertOrReplace and
 * deleteAll, and both can be grouped through the two transaction helpers. Reads come in two kinds:
 * Flow-returning ones that callers observe, and direct ones that return a single snapshot, either
 * a nullable Match or a list.
 */
package com.selrevan.sportsbook.choice.domain.persistance

import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.PrematchData
import com.squareup.sqldelight.TransactionWithReturn
import com.squareup.sqldelight.TransactionWithoutReturn
import kotlinx.coroutines.flow.Flow

interface IMatchDomainQueries {
    fun deleteAll()
    fun insertOrReplace(match: Match)
    /**
     * The signature matches SQLDelight's transactionWithResult: the body runs with a
     * TransactionWithReturn receiver, its last value becomes R, and noEnclosing defaults to false.
     */
    fun <R> operationWithResult(noEnclosing: Boolean = false, bodyWithReturn: TransactionWithReturn<R>.() -> R): R
    /**
     * Same as above without a result, matching SQLDelight's transaction with a
     * TransactionWithoutReturn receiver.
     */
    fun operation(noEnclosing: Boolean = false, body: TransactionWithoutReturn.() -> Unit)

    fun selectAll(): Flow<List<Match>>
    fun selectObservableById(matchId: Long): Flow<Match?>
    fun selectById(matchId: Long): Match?
    fun selectBySportId(sportId: Long): Flow<List<Match>>
    /**
     * One-shot read for a list of ids; selectById and selectByOpptyId return null-capable single
     * matches instead.
     */
    fun selectByIds(matchIds: List<Long>): List<Match>
    fun searchAll(search: String): Flow<List<Match>>
    fun selectByOpptyId(opptyId: Long): Match?

    fun selectPrematchDataAll(): Flow<List<PrematchData>>
    fun selectPrematchDataBySportId(sportId: Long): Flow<List<PrematchData>>
}
