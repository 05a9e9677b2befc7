/*
 * Abstract FlowUseCase taking Unit and typed on nullable ClientInfo, so null values must be
 * handled.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.acquisition.client.integration.domain.entity.ClientInfo
import com.selrevan.core.domain.FlowUseCase

abstract class ObserveClientInfoUseCase : FlowUseCase<Unit, ClientInfo?>()
