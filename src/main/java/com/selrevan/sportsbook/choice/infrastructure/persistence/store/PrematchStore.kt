/*
 * Declares the persistence contract for prematch matches: reactive queries that emit sequences of
 * Match or PrematchData, optionally filtered by sport, one-shot lookups by id, and a sync trigger
 * whose progress is reported through syncState.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.store

import com.selrevan.sportsbook.choice.domain.util.OperationState
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.PrematchData

import kotlinx.coroutines.flow.Flow

interface PrematchStore {
    fun selectAll(): Flow<Sequence<Match>>
    fun selectBySportId(sportId: Long): Flow<Sequence<Match>>
    fun selectPrematchDataAll(): Flow<Sequence<PrematchData>>
    fun selectPrematchDataBySportId(sportId: Long): Flow<Sequence<PrematchData>>
    /**
     * Nullable return, so callers must handle an id with no stored match.
     */
    fun selectById(matchId: Long): Match?
    fun selectByOpptyId(opptyId: Long): Match?
    fun selectObservableById(matchId: Long): Flow<Match?>
    /**
     * Returns nothing; progress of the sync is observed through syncState.
     */
    fun performSync()
    val syncState: Flow<OperationState>
    fun selectByIds(matchIds: List<Long>): List<Match>
}
