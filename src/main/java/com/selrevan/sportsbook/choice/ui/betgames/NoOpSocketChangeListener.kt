/*
 * A socket change listener whose invoke ignores the change type it receives.
 */
package com.selrevan.sportsbook.choice.ui.betgames

import com.selrevan.core.domain.network.socket.SocketChangeType

internal object NoOpSocketChangeListener : (SocketChangeType) -> Unit {

    override fun invoke(type: SocketChangeType) {
    }
}
