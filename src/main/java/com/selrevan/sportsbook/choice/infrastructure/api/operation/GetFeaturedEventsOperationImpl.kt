/*
 * Fetches featured events for the configured platform through the API manager and maps each
 * response item to a FeaturedEvent. Any exception is logged and becomes an empty list, so callers
 * cannot tell a failed request from having no featured events.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.domain.operation.GetFeaturedEventsOperation
import com.selrevan.sportsbook.choice.infrastructure.api.config.featuredEvents.FeaturedEventApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.mapping.toFeaturedEvent
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetFeaturedEventsRequest
import com.selrevan.sportsbook.choice.integration.domain.entity.FeaturedEvent

internal class GetFeaturedEventsOperationImpl(
    private val apiManager: ApiManager,
    private val config: FeaturedEventApiConfig
) : GetFeaturedEventsOperation {

    override suspend fun getFeaturedEvents(): List<FeaturedEvent> = try {
        // The same config object supplies the platform for the request and is also passed to
        // executeRequest.
        apiManager.executeRequest(GetFeaturedEventsRequest(config.platform), config).map {
            it.toFeaturedEvent()
        }
    } catch (e: Exception) {
        Logger.e(e)
        emptyList()
    }
}
