/*
 * Fetches an ordered list of recommended match ids from a server use case, looks each match up in
 * the local prem store and turns the matches into display rows with section headers. The result is
 * published through state, together with the selected odds, favourite leagues and a
 * login-dependent info text. refreshData drives dataState through Loading to Loaded or Error.
 * refreshLocalData and refreshClientLoggedIn re-run only the local mapping and make no network
 * call. Until refreshData completes the first time, collectors see Unknown.
 */
package cz.teldedex.sts.tool

import androidx.annotation.StringRes
import com.selrevan.base.BSPlatform
import com.selrevan.core.domain.scope.UseCaseExecutionScope
import com.selrevan.sportsbook.choice.domain.usecase.GetRecommendationListByClientIdArgs
import com.selrevan.sportsbook.choice.domain.usecase.GetRecommendationListByClientIdUseCase
import com.selrevan.sportsbook.choice.domain.usecase.GetRecommendationListUseCase
import com.selrevan.sportsbook.choice.integration.domain.entity.Recommendation
import com.selrevan.sportsbook.choice.ui.recommendation.RecommendationViewState.UserGroup
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.RegionItem
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.oddDisplay.MatchListDisplayItem
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.shareIn
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Calendar

class RecommendationTool : KoinComponent, UseCaseExecutionScope {
    private val platform: BSPlatform by inject()

    /**
     * The scope that state is shared in; the flow chain runs here, and its lookups switch to the
     * IO dispatcher.
     */
    override val viewModelScope: CoroutineScope = MainScope()
    private val getRecommendationListUseCase: GetRecommendationListUseCase by inject()
    private val getRecommendationListByClientIdUseCase: GetRecommendationListByClientIdUseCase by inject()

    /**
     * Holds the user group and the ids in server order from the last fetch; it starts as Unknown.
     */
    private val dataState by lazy { MutableStateFlow<Status<Pair<UserGroup, List<Long>>>>(Status.Unknown()) }
    /**
     * The value is only a change signal: a new timestamp makes combine emit again, so matches,
     * odds and leagues are read afresh from the stored ids.
     */
    private val dbTrigger by lazy { MutableStateFlow(0L) }
    private val userLoggedIn by lazy { MutableStateFlow(isUserLoggedIn()) }

    /**
     * The trigger value is discarded and only forces recomputation. Lazily starts the chain on the
     * first collector and keeps it running, and replay 1 hands late collectors the latest status.
     */
    val state: SharedFlow<Status<ScreenDataSet>> = dataState
        .combine(dbTrigger) { b, _ -> b }
        .combine(userLoggedIn.distinctUntilChanged { old, new -> old == new }) { a, b -> mapIds(a, b) }
        .shareIn(viewModelScope, started = SharingStarted.Lazily, replay = 1)

    fun refreshClientLoggedIn() {
        // An unchanged login state emits nothing, so the list is not rebuilt.
        userLoggedIn.tryEmit(isUserLoggedIn())
    }

    private fun isUserLoggedIn(): Boolean {
        // A null clientInfo or an empty idClient counts as logged out.
        return !App.data.clientInfo?.idClient.isNullOrEmpty()
    }

    private suspend fun mapIds(
        dataState: Status<Pair<UserGroup, List<Long>>>,
        userLoggedIn: Boolean,
    ): Status<ScreenDataSet> {
        // Only Loaded carries data. The other statuses are rebuilt as new instances because their
        // type parameter changes.
        return when (dataState) {
            is Status.Loaded -> {
                val items = dataState.data.second
                val usergroup = dataState.data.first
                Status.Loaded(combineWithStatics(toItems(items, usergroup), userLoggedIn))
            }

            is Status.Loading -> Status.Loading()
            is Status.Unknown -> Status.Unknown()
            is Status.Error -> Status.Error()
        }
    }

    private fun combineWithStatics(
        items: List<MatchListDisplayItem>,
        userLoggedIn: Boolean,
    ): ScreenDataSet {
        // Selected odds and favourite leagues are read on every mapping, so a dbTrigger bump picks
        // up their changes.
        return ScreenDataSet(
            infoText = if (userLoggedIn) {
                R.string.recommendations_description
            } else {
                R.string.recommendations_description_unlogged_user
            },
            items = items,
            selectedOdds = selectedOddIds(),
            favouriteLeagues = favouriteLeagues(),
        )
    }

    private fun selectedOddIds(): List<Long> {
        // Odds that are custom bets are excluded from the selection ids.
        return App.data.couponPrem.odds.filterNot { it.isCustomBet() }.map { it.id }
    }

    private fun favouriteLeagues(): List<Long> {
        return App.data.favouritesLeagues.iterable.toList()
    }

    suspend fun refreshData() {
        refreshIds()
    }

    fun refreshLocalData() {
        // The current time is used only to produce a value that differs from the previous one.
        dbTrigger.tryEmit(Calendar.getInstance().timeInMillis)
    }

    private suspend fun refreshIds() {
        withContext(Dispatchers.IO) {
            // Loading is set before the fetch so collectors can show progress; a collector that
            // falls behind may see only the final status.
            dataState.tryEmit(Status.Loading())
            dataState.tryEmit(
                value = loadIds()
            )
        }
    }

    /**
     * Ids with no stored match are dropped. Group C keeps every found match, while other groups
     * keep only matches whose dateFinish is in the future. Id order is preserved.
     */
    private suspend fun toItems(ids: List<Long>, userGroup: UserGroup): List<MatchListDisplayItem> {
        return withContext(Dispatchers.IO) {
            ids.asSequence()
                .mapNotNull { App.server.prem.selectMatch(it) }
                .filter { userGroup == UserGroup.C || isViable(it) }
                .toList()
                .toDisplayItems()
        }
    }

    // A section header is inserted whenever region, league or sport differs from the preceding match.
    private fun List<MatchItem>.toDisplayItems(): List<MatchListDisplayItem> {
        // The comparison is made with the preceding element, which is null for index 0, so the
        // first match always gets a header.
        return mapIndexed { i, match ->
            val next = getOrNull(i - 1)
            if (match.regionId != next?.regionId || match.league?.idLeague != next?.league?.id || match.sport?.idSport != next?.sport?.idSport) listOf(
                MatchListDisplayItem.Section(match.sport, (match.league.region as RegionItem).name, match.league),
                MatchListDisplayItem.Match(match)
            )
            else listOf(
                MatchListDisplayItem.Match(match)
            )
        }.flatten()
    }

    /**
     * Bridges the callback-based use cases into a suspend call; whichever callback fires resumes
     * the coroutine with Error or Loaded.
     */
    private suspend fun loadIds(): Status<Pair<UserGroup, List<Long>>> =
        suspendCoroutine { cont ->
            val error: (Throwable) -> Unit = {
                cont.resume(Status.Error())
            }
            // The pair's first value is the user-group key and its second the recommendations,
            // mapped to their opportunity ids in order.
            val success = { pair: Pair<String, List<Recommendation>> ->
                val userGroup = parseUserGroup(pair.first)
                val ids = pair.second.map { it.idOpportunity }
                cont.resume(Status.Loaded(userGroup to ids))
            }
            val clientId = platform.clientId
            // A null or blank platform client id uses the general list; otherwise the per-client
            // list is requested.
            when {
                clientId.isNullOrBlank() -> getRecommendationList(
                    onError = error,
                    onSuccess = success,
                )
                else -> getRecommendationListByClientId(
                    clientId = clientId,
                    onError = error,
                    onSuccess = success
                )
            }
        }

    private fun parseUserGroup(key: String): UserGroup {
        // A key that matches no group falls back to A.
        return UserGroup.values().find { it.key == key } ?: UserGroup.A
    }

    private fun getRecommendationList(
        onError: ((Throwable) -> Unit) = {},
        onStart: (() -> Unit) = {},
        onSuccess: ((Pair<String, List<Recommendation>>) -> Unit) = { }
    ) {
        getRecommendationListUseCase
            .execute {
                onError { onError(it) }
                onStart { onStart() }
                onSuccess { onSuccess(it) }
            }
    }

    /**
     * Every callback defaults to a no-op, so callers pass only the ones they need.
     */
    fun getRecommendationListByClientId(
        clientId: String,
        onError: ((Throwable) -> Unit) = { },
        onStart: (() -> Unit) = { },
        onSuccess: ((Pair<String, List<Recommendation>>) -> Unit) = { }
    ) {
        getRecommendationListByClientIdUseCase
            .execute(GetRecommendationListByClientIdArgs(clientId)) {
                onError { onError(it) }
                onStart { onStart() }
                onSuccess { onSuccess(it) }
            }
    }

    /**
     * A screen status where only Loaded carries a payload.
     */
    sealed class Status<T> {
        class Loaded<T>(val data: T) : Status<T>()
        class Error<T> : Status<T>()
        class Loading<T> : Status<T>()
        class Unknown<T> : Status<T>()
    }

    data class ScreenDataSet(
        @StringRes val infoText: Int,
        val items: List<MatchListDisplayItem>,
        val selectedOdds: List<Long>,
        val favouriteLeagues: List<Long>
    )

    companion object {
        /**
         * Used by toItems to drop finished matches for every user group except C.
         */
        fun isViable(matchItem: MatchItem): Boolean = matchItem.dateFinish.isFuture()
    }
}
