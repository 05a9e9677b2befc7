/*
 * Abstract FlowUseCase configured by TickerArgs and typed on Unit values.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.core.domain.FlowUseCase

abstract class ObserveTickerUseCase : FlowUseCase<TickerArgs, Unit>()
