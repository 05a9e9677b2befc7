/*
 * Builds a stream of tracker URLs for one live event. It combines the event's tracker, found among
 * relevant live matches, with the tracker flag and links config. Both sources are deduplicated
 * before combining, and so is the output. Null is emitted when a config value, the event or its
 * tracker is missing.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class ObserveTrackerUseCase(
    private val getObservableRelevantLiveMatchesOperation: GetObservableRelevantLiveMatchesOperation,
    private val configurationProvider: ConfigurationProvider,
    private val serverStore: DataServerEnvironmentStore,
) : FlowUseCase<Long, String?>() {

    override fun build(args: Long): Flow<String?> {
        // combine emits only after both flows have produced a value, then recomputes on every new
        // value from either one.
        return combine(getTrackerFlow(args), getConfigFlow()) { gameTracker, (showHgblTracker, linkConfig) ->
            if (showHgblTracker == null || linkConfig == null) return@combine null
            // The environment is read on each recomputation but not observed, so changing it alone
            // emits nothing new.
            val isUAT = serverStore.isUAT()
            gameTracker?.getTrackerUrl(
                "pl",
                showHgblTracker,
                isUat = isUAT,
                linksConfig = linkConfig,
            )
        }.distinctUntilChanged()
    }

    /**
     * If no match has this id, null is emitted, and it repeats only when the result changes.
     */
    private fun getTrackerFlow(eventId: Long) = getObservableRelevantLiveMatchesOperation.getMatches()
        .map { events ->
            events.firstOrNull { it.id == eventId }
                ?.tracker
        }.distinctUntilChanged()

    private fun getConfigFlow() = configurationProvider.configuration
        .map {
            // A null configuration yields a pair of nulls, which makes build emit null.
            it?.client?.showHgblTracker to it?.data?.linksConfig
        }.distinctUntilChanged()
}
