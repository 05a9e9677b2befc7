/*
 * Emits, for one match id, whether a stream may be shown, combining three flows: the
 * configuration, the match with that id among the relevant live matches, and whether the client
 * has positive credit. The inner combine pairs the configuration with the match. The outer combine
 * adds the credit flag, so nothing is emitted until every source has emitted at least once. After
 * that, each new value from any source recomputes the result.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.acquisition.client.integration.domain.usecase.ObserveClientInfoUseCase
import com.selrevan.core.domain.FlowUseCase
import com.selrevan.core.domain.extensions.invoke
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class GetLiveStreamConfigUseCase(
    private val configurationProvider: ConfigurationProvider,
    private val clientInfoUseCase: ObserveClientInfoUseCase,
    private val getObservableRelevantLiveMatchesOperation: GetObservableRelevantLiveMatchesOperation
) : FlowUseCase<GetLiveStreamConfigUseCase.Args, Boolean>() {

    override fun build(args: Args): Flow<Boolean> = combine(
        combine(
            configurationProvider.configuration,
            getMatch(args.matchId)
        ) { configuration, match ->
            return@combine Pair(configuration, match)
        },
        clientCredit()
    ) { configurationMatchPair, streamCredit ->
        val configuration = configurationMatchPair.first
        val sportCode = configurationMatchPair.second?.sport?.code ?: ""

        // A null configuration or sportConfig counts as not shown, and likewise as not public
        // below.
        val isSportShow = configuration?.data?.sportConfig?.isStreamShow(sportCode) ?: false
        val isSportPublic = configuration?.data?.sportConfig?.isStreamPublic(sportCode) ?: false

        // Example: not public, shown and credit present gives true; shown without credit gives
        // false.
        return@combine isSportPublic || (isSportShow && streamCredit)
    }

    private fun clientCredit() = clientInfoUseCase()
        .distinctUntilChanged()
        .map { clientInfo ->
            val clientCredit = clientInfo?.clientCreditInfo?.credit?.value?.toFloatOrNull()
                ?: 0f

            // A missing or unparsable credit becomes 0f, so it gives false, as does "0.00".
            return@map clientCredit > 0
        }

    /**
     * find takes the first match with that id, or null if there is none; distinctUntilChanged
     * drops re-emissions of an equal result.
     */
    private fun getMatch(matchId: Long) = getObservableRelevantLiveMatchesOperation
        .getMatches()
        .map { matches -> matches.find { it.id == matchId } }
        .distinctUntilChanged()

    data class Args(val matchId: Long)
}
