/*
 * Abstract FlowUseCase typed on Boolean?, giving three states: true, false, null.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.core.domain.FlowUseCase

abstract class ObserveLoginStatusUseCase : FlowUseCase<Unit, Boolean?>()
