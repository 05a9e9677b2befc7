/*
 * Abstract FlowUseCase taking Unit and typed on a nullable String.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.core.domain.FlowUseCase

abstract class ObserveStsCardNumberUseCase : FlowUseCase<Unit, String?>()
