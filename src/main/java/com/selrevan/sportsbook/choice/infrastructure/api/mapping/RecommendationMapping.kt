/*
 * Copies a REST recommendation's ids, end time and version into the domain Recommendation by
 * position, with no defaults or checks.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.RecommendationResponse
import com.selrevan.sportsbook.choice.integration.domain.entity.Recommendation

fun RecommendationResponse.getDomainRecommendation(): Recommendation = Recommendation(
    this.idOpportunity,
    this.idOpportunityParent,
    this.endTime,
    this.version
)
