package com.selrevan.acquisition.client.infrastructure.api.mapping

import com.selrevan.acquisition.client.infrastructure.api.response.LastWinningsResponse
import com.selrevan.acquisition.client.integration.domain.entity.ClientLastWinnings

/**
 * lastSumWon is exposed as lastWinnings, unchanged.
 */
internal fun LastWinningsResponse.toDomainLastWinnings() = ClientLastWinnings(
    lastWinnings = this.lastSumWon
)
