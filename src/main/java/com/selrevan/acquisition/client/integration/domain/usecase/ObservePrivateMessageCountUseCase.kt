/*
 * Abstract FlowUseCase typed on non-null Int, though SetPrivateMessageCountOperation accepts null.
 */
package com.selrevan.acquisition.client.integration.domain.usecase

import com.selrevan.core.domain.FlowUseCase

abstract class ObservePrivateMessageCountUseCase : FlowUseCase<Unit, Int>()
