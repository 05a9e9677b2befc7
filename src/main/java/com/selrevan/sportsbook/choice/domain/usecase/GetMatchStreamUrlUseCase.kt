/*
 * Builds a stream for one match id by combining two flows: the match's stream provider, looked up
 * among the relevant live matches, and a per-match flag saying whether streaming is allowed.
 * Whenever either flow emits a changed value, the provider is mapped to a MatchStream. The URL
 * comes from configuration for web streams, from the provider for Betradar, or from
 * GetMatchStreamUrlOperation otherwise. A disallowed stream fails the flow, and a match without a
 * provider emits null.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.core.domain.tools.DataServerEnvironmentStore
import com.selrevan.sportsbook.choice.domain.operation.GetMatchStreamUrlOperation
import com.selrevan.sportsbook.choice.domain.operation.GetObservableRelevantLiveMatchesOperation
import com.selrevan.sportsbook.choice.integration.domain.valueObject.MatchStream
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider.StreamProviderType.BETRADAR
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider.StreamProviderType.IMG
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider.StreamProviderType.PERFORM
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider.StreamProviderType.UNAS_TV_WEB

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class GetMatchStreamUrlUseCase(
    private val operation: GetMatchStreamUrlOperation,
    private val configurationProvider: ConfigurationProvider,
    private val dataServerEnvironmentStore: DataServerEnvironmentStore,
    private val getObservableRelevantLiveMatchesOperation: GetObservableRelevantLiveMatchesOperation,
    private val getLiveStreamConfigUseCase: GetLiveStreamConfigUseCase,
) : FlowUseCase<Long, MatchStream?>() {

    /**
     * combine emits only after both flows have emitted once. check throws IllegalStateException
     * when the flag is false, which ends the flow with that error.
     */
    override fun build(args: Long): Flow<MatchStream?> {
        return getOfferFlow(args).combine(getConfig(args)) { streamProvider, getHasStream ->
            check(getHasStream) { "Stream Not Allowed" }
            return@combine streamProvider?.let {
                loadMatchStream(it)
            }
        }
    }

    /**
     * Only UNAS_TV_WEB, BETRADAR with a non-empty URL, and IMG pass true as the first MatchStream
     * argument.
     */
    private suspend fun loadMatchStream(provider: StreamProvider): MatchStream {
        return if (provider.type == UNAS_TV_WEB) {
            MatchStream(true, getWebStreamUrl(provider.id))
        } else if (provider.type == BETRADAR && provider.url.isNullOrEmpty().not()) {
            MatchStream(true, provider.url ?: "")
        } else if (provider.type == PERFORM) {
            MatchStream(false, operation.getMatchStreamUrl(provider))
        } else if (provider.type == IMG) {
            MatchStream(true, operation.getMatchStreamUrl(provider))
        } else {
            println("[OKHTTP] [ALEX] - provider is: $provider")
            MatchStream(false, operation.getMatchStreamUrl(provider))
        }
    }

    /**
     * Resolves the webStream base URL for the current app server environment id, which may be
     * null, and appends the provider id.
     */
    private suspend fun getWebStreamUrl(providerId: Long?): String {
        val baseUrl = configurationProvider.getCurrent().data.linksConfig.webStream
        val envId = dataServerEnvironmentStore.getAppServerEnvironment()?.id
        return baseUrl.getUrl(envId) + providerId
    }

    /**
     * Emits the provider of the match with this id, or null if the match is absent or has none.
     * distinctUntilChanged stops list updates that leave it unchanged from reloading the stream.
     */
    private fun getOfferFlow(matchId: Long): Flow<StreamProvider?> {
        return getObservableRelevantLiveMatchesOperation.getMatches()
            .map { offers ->
                offers.firstOrNull { it.id == matchId }?.streamProvider
            }.distinctUntilChanged()
    }

    private fun getConfig(matchId: Long): Flow<Boolean> {
        return getLiveStreamConfigUseCase.build(GetLiveStreamConfigUseCase.Args(matchId))
            .distinctUntilChanged()
    }
}
