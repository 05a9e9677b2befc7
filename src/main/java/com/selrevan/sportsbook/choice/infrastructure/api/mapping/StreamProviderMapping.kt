/*
 * Gathers a match response's stream ids, primary stream URL and data provider id, handing each
 * value unchanged and in this order to StreamProvider.create.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.mapping

import com.selrevan.sportsbook.choice.infrastructure.api.response.rest.MatchResponse
import com.selrevan.sportsbook.choice.integration.domain.valueObject.StreamProvider

fun MatchResponse.getStreamProvider() = StreamProvider.create(
    this.gameStreamId,
    this.gameStreamIdImg,
    this.gameStreamIdPerform,
    this.gameStreamIdUnasMobile,
    this.gameStreamPrimaryUrl,
    this.gameDataProviderId
)
