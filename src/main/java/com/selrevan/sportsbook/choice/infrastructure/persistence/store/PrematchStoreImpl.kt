/*
 * Keeps a local store of prematch matches and popular matches in step with remote offer
 * operations, and answers reads from the local match queries. performSync starts a background
 * coroutine that first replaces all stored matches, then replaces the popular list, reporting
 * progress through syncState. A new performSync cancels any running sync, so only the latest run
 * drives the state.
 */
package com.selrevan.sportsbook.choice.infrastructure.persistence.store

import com.selrevan.sportsbook.choice.domain.operation.GetListOfferOperation
import com.selrevan.sportsbook.choice.domain.operation.GetListPopularOfferOperation
import com.selrevan.sportsbook.choice.domain.persistance.IMatchDomainQueries
import com.selrevan.sportsbook.choice.domain.persistance.IPopularMatchDomainQueries
import com.selrevan.sportsbook.choice.domain.util.OperationState
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.entity.PrematchData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class PrematchStoreImpl(
    private val matchDomainQueries: IMatchDomainQueries,
    private val popularMatchDomainQueries: IPopularMatchDomainQueries,
    private val getListPopularOfferOperation: GetListPopularOfferOperation,
    private val getListOfferOperation: GetListOfferOperation,
) : PrematchStore {

    /**
     * Holds the running sync so the next performSync can cancel it before starting another.
     */
    private var syncJob: Job? = null

    /**
     * Starts Idle, moves to InProgress for each run, then back to Idle on success or to Error on
     * failure.
     */
    override val syncState: MutableStateFlow<OperationState> = MutableStateFlow(OperationState.Idle)

    override fun performSync() {
        syncJob?.cancel()
        // The coroutine runs on Dispatchers.Default, not the main dispatcher that MainScope would
        // otherwise use.
        syncJob = MainScope().launch(Dispatchers.Default) {
            try {
                syncState.tryEmit(OperationState.InProgress)
                // Matches are synced before populars; if syncMatches throws, syncPopulars is
                // skipped and the state becomes Error.
                syncMatches()
                syncPopulars()
                syncState.tryEmit(OperationState.Idle)
            } catch (e: CancellationException) {
                // A cancelled run has been replaced by a newer one, which owns the state.
                throw e
            } catch (e: Throwable) {
                // Every other Throwable ends here, so the state never stays
                // InProgress.
                syncState.tryEmit(OperationState.Error(e))
            }
        }
    }

    override fun selectByOpptyId(opptyId: Long): Match? {
        return matchDomainQueries.selectByOpptyId(opptyId)
    }

    override fun selectById(matchId: Long): Match? {
        return matchDomainQueries.selectById(matchId)
    }

    override fun selectByIds(matchIds: List<Long>): List<Match> {
        return matchDomainQueries.selectByIds(matchIds)
    }

    override fun selectObservableById(matchId: Long): Flow<Match?> {
        return matchDomainQueries.selectObservableById(matchId)
    }


    override fun selectBySportId(sportId: Long): Flow<Sequence<Match>> {
        // Each list the query emits is wrapped as a Sequence for callers.
        return matchDomainQueries.selectBySportId(sportId).map { item -> item.asSequence() }
    }

    override fun selectAll(): Flow<Sequence<Match>> {
        return matchDomainQueries.selectAll().map { item -> item.asSequence() }
    }


    override fun selectPrematchDataAll(): Flow<Sequence<PrematchData>> {
        return matchDomainQueries.selectPrematchDataAll().map { item -> item.asSequence() }
    }

    override fun selectPrematchDataBySportId(sportId: Long): Flow<Sequence<PrematchData>> {
        return matchDomainQueries.selectPrematchDataBySportId(sportId).map { item -> item.asSequence() }
    }

    private suspend fun syncMatches() {
        // The fetch completes before any delete, so a failed fetch leaves the stored matches
        // untouched.
        val matchList = getListOfferOperation.getListOffer(null, null, null, null, null, null)
        matchDomainQueries.operation {
            // Clearing first means matches absent from the new list are dropped rather than kept
            // stale.
            matchDomainQueries.deleteAll()
            matchList.forEach { operator ->
                matchDomainQueries.insertOrReplace(operator)
            }
        }
    }

    private suspend fun syncPopulars() {
        val popularMatchList = getListPopularOfferOperation.getListPopularOffer()
        popularMatchDomainQueries.operation {
            popularMatchDomainQueries.deleteAll()
            // Only each match's id is stored, so popular entries point into the match data written
            // by syncMatches.
            popularMatchList.forEach { operator: Match ->
                popularMatchDomainQueries.insertOrReplace(operator.id)
            }
        }
    }

}
