/*
 * Configures a live-socket flow use case so that every emitted socket change type goes to a
 * listener that ignores it.
 */
package com.selrevan.sportsbook.choice.ui.betgames

import com.selrevan.core.domain.network.socket.SocketChangeType
import com.selrevan.core.domain.scope.FlowUseCaseExecutionScope

internal object LiveSocketsConfigurator : (FlowUseCaseExecutionScope.FlowUseCaseConfig.Builder<SocketChangeType, SocketChangeType>) -> Unit {

    override fun invoke(execute: FlowUseCaseExecutionScope.FlowUseCaseConfig.Builder<SocketChangeType, SocketChangeType>) {
        execute.onNext(NoOpSocketChangeListener)
    }
}
