/*
 * Fetches the home banners from the API using the home-banner config, keeps only those meant for
 * the "MOBILE,DASHBOARD_MAIN" location that are active at the current time, and maps them to
 * domain Banner objects.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.operation

import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.sportsbook.choice.domain.operation.GetHomeBannersOperation
import com.selrevan.sportsbook.choice.infrastructure.api.config.home.HomeBannersApiConfig
import com.selrevan.sportsbook.choice.infrastructure.api.mapping.toDomain
import com.selrevan.sportsbook.choice.infrastructure.api.request.rest.GetHomeBannersRequest
import com.selrevan.sportsbook.choice.integration.domain.entity.Banner
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class GetHomeBannersOperationImpl(
    private val apiManager: ApiManager,
    private val config: HomeBannersApiConfig
) : GetHomeBannersOperation {
    override suspend fun getHomeBanners(): List<Banner> {
        return apiManager.executeRequest(
            request = GetHomeBannersRequest(),
            apiConfig = config
        ).filter {
            // Banners without a start or end are treated as open-ended
            val now = Clock.System.now()
            // Both time bounds are inclusive, so a banner whose end equals now is still kept; now
            // is read again for each banner rather than once per call.
            it.locations.contains("MOBILE,DASHBOARD_MAIN") &&
                    (now >= it.startDateAndTime ?: Instant.DISTANT_PAST)
                            && (now <= it.endDateAndTime ?: Instant.DISTANT_FUTURE)
        }.map { it.toDomain() }
    }
}
