/*
 * Abstract FlowUseCase taking Unit and typed on MyAccountActiveAccountType, the same element type
 * that ObserveActiveAccountTypeOperation's Flow emits.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.acquisition.client.integration.domain.model.MyAccountActiveAccountType
import com.selrevan.core.domain.FlowUseCase

abstract class ObserveActiveAccountTypeUseCase : FlowUseCase<Unit, MyAccountActiveAccountType>()
