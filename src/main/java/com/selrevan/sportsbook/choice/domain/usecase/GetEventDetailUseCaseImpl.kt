/*
 * Loads one match's details from local storage or from the remote source, chosen by args.useCache,
 * and pairs it with the links section of the current configuration. build reads the match first
 * and the configuration second, then returns both together as a Pair.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.core.domain.services.ConfigurationProvider
import com.selrevan.sportsbook.choice.domain.operation.GetEventDetailOperation
import com.selrevan.sportsbook.choice.domain.operation.GetPrematchMatchOperation
import com.selrevan.sportsbook.choice.integration.domain.entity.Match
import com.selrevan.sportsbook.choice.integration.domain.useCase.GetEventDetailUseCase
import com.selrevan.sportsbook.choice.integration.domain.useCase.GetEventDetailUseCaseArgs

class GetEventDetailUseCaseImpl(
    private val operationRemote: GetEventDetailOperation,
    private val operationLocal: GetPrematchMatchOperation,
    private val configurationProvider: ConfigurationProvider
) : GetEventDetailUseCase() {

    override suspend fun build(
        args: GetEventDetailUseCaseArgs
    ): Pair<Match, LinksConfig> {

        val eventDetail = if (args.useCache) {
            // A match missing from the cache fails the use case, as the query's single-row read did.
            operationLocal.getMatch(args.matchId)!!
        } else {
            // This path has no null assertion; whatever getEventDetail returns goes straight into
            // the pair.
            operationRemote.getEventDetail(args.matchId)
        }

        // The configuration is read only after the match, so a cache miss that throws above stops
        // build before any configuration is fetched.
        val config = configurationProvider.getCurrent()

        return eventDetail to config.data.linksConfig
    }
}
