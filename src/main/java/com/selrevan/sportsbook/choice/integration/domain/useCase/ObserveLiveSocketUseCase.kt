package com.selrevan.sportsbook.choice.integration.domain.useCase

import com.selrevan.core.domain.FlowUseCase
import com.selrevan.core.domain.network.socket.SocketChangeType

/**
 * Returns a flow that emits corresponding socket change type events whenever there is a change in Live socket's state.
 */
abstract class ObserveLiveSocketUseCase : FlowUseCase<Unit, SocketChangeType>()
