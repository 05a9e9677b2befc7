/*
 * Configures ObserveTickerUseCase: two Durations for timing plus two Boolean gating flags.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import kotlin.time.Duration

data class TickerArgs(
    val period: Duration,
    val initialDelay: Duration,
    val onlyOnForeground: Boolean,
    val onlyWhenLoggedIn: Boolean,
)
