/*
 * Loads a list of popular match ids, turns them into screen rows with group headers, and shares
 * the latest result as a replayed flow wrapped in Status. The ids come from either a one-shot
 * server call or a streamed PremTool response, depending on an app flag. Each id is resolved to a
 * match on the IO dispatcher, and only viable matches are kept. A fetch starts when the shared
 * flow is first collected, and refreshLocalData re-runs the mapping on the last ids so coupon
 * selections and favourite leagues are read again without refetching.
 */
package cz.teldedex.sts.tool

import com.selrevan.api.Response
import com.selrevan.core.domain.scope.UseCaseExecutionScope
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.RegionItem
import cz.teldedex.sts.App
import cz.teldedex.sts.gui.oddDisplay.MatchListDisplayItem
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.flow.shareIn
import org.koin.core.component.KoinComponent

class PopularTool : KoinComponent, UseCaseExecutionScope {
    override val viewModelScope = MainScope()
    /**
     * Holds the running collection so that a new refresh cancels the previous one, leaving only
     * one source emitting into dataState.
     */
    private var refreshJob: Job? = null

    private val dataState by lazy {
        MutableStateFlow<Status<List<Long>>>(Status.Unknown())
    }

    private val dbTrigger by lazy {
        MutableStateFlow(0L)
    }

    // Re-emits the current data whenever the local trigger changes
    val state = dataState.onSubscription {
        // With SharingStarted.Lazily the upstream is collected only once, so this fetch runs when
        // the first collector attaches to state.
        refreshData()
    }
        .combine(dbTrigger) { items, _ -> items }
        .map { it.mapIds() }
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    fun refreshData() {
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            // tryEmit on a MutableStateFlow never fails, but a slow collector may see only the
            // newest Status.
            getPopularIds().collect(dataState::tryEmit)
        }
    }

    fun refreshLocalData() {
        // A fresh millisecond value differs from the previous one, so combine re-emits the current
        // dataState. Two calls within the same millisecond emit an equal value, and StateFlow
        // drops the second.
        dbTrigger.tryEmit(Calendar.getInstance().timeInMillis)
    }

    private suspend fun getPopularIds(): Flow<Status<List<Long>>> = if (!App.data.appInfo.allowedNewTopListItems) {
        val response = App.server.gameListTopItems()
        flowOf(Status.Loaded(response))
    } else {
        PremTool.getTopListItems()
            .map { it.toStatus() }
    }

    private fun Response<List<Long>>.toStatus(): Status<List<Long>> = when (type) {
        // A successful response with a null value becomes Loaded with an empty list rather than an
        // error.
        Response.Type.SUCCESS -> Status.Loaded(value ?: emptyList())
        Response.Type.PROGRESS -> Status.Loading()
        Response.Type.ERROR,
        Response.Type.DISCONNECT,
        -> Status.Error()
    }

    private suspend fun Status<List<Long>>.mapIds(): Status<ScreenDataSet> = when (this) {
        is Status.Loaded -> Status.Loaded(
            data = data.toItems().combineWithStatics()
        )
        is Status.Loading -> Status.Loading()
        is Status.Unknown -> Status.Unknown()
        is Status.Error -> Status.Error()
    }

    private fun List<MatchListDisplayItem>.combineWithStatics() = ScreenDataSet(
        items = this,
        selectedOdds = selectedOddIds(),
        favouriteLeagues = favouriteLeagues()
    )

    private fun selectedOddIds() = App.data.couponPrem
        .odds
        .filter { !it.isCustomBet() }
        .map { it.id }

    private fun favouriteLeagues() = App.data
        .favouritesLeagues
        .iterable
        .toList()

    /**
     * Runs the per-id selectMatch lookups off the main dispatcher. Ids that resolve to null are
     * dropped, and the remaining matches keep the order of their ids.
     */
    private suspend fun List<Long>.toItems() = withContext(Dispatchers.IO) {
        asSequence()
            .mapNotNull {
                App.server.prem
                    .selectMatch(it)
            }
            .filter { isViable(it) }
            .toList()
            .toDisplayItems()
    }

    // Puts a section header before every match that starts a new region/league/sport group
    private fun List<MatchItem>.toDisplayItems(): List<MatchListDisplayItem> = mapIndexed { index, it ->
        val itemBefore = getOrNull(index - 1)
        // The first item always gets a header because itemBefore is null. For example, the
        // sequence A(region 1, league 5), B(region 1, league 5), C(region 2, league 5) yields
        // Section, A, B, Section, C.
        if (
            itemBefore != null &&
            it.regionId == itemBefore.regionId &&
            it.league?.idLeague == itemBefore.league?.idLeague &&
            it.sport?.idSport == itemBefore.sport?.idSport
        ) {
            listOf(MatchListDisplayItem.Match(it))
        } else {
            listOf(
                MatchListDisplayItem.Section(
                    sport = it.sport,
                    regionName = (it.league.region as RegionItem).name,
                    league = it.league
                ),
                MatchListDisplayItem.Match(it)
            )
        }
    }.flatten()

    data class ScreenDataSet(
        val items: List<MatchListDisplayItem>,
        val selectedOdds: List<Long>,
        val favouriteLeagues: List<Long>
    )

    sealed class Status<T> {
        class Unknown<T> : Status<T>()
        class Loading<T> : Status<T>()
        class Loaded<T>(val data: T) : Status<T>()
        class Error<T> : Status<T>()
    }

    companion object {
        /**
         * Keeps a match only while its dateFinish reports isFuture.
         */
        fun isViable(matchItem: MatchItem) = matchItem.dateFinish.isFuture()
    }
}
