package com.selrevan.acquisition.client.integration.domain.entity

/**
 * Data transfer object for last winnings.
 * @property lastWinnings winnings of previous betting
 */
data class ClientLastWinnings(val lastWinnings: Double?)
