/*
 * Koin definition that supplies the betting socket configuration under the general SocketConfig
 * type.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.core.infrastructure.network.socket.SocketConfig
import com.selrevan.sportsbook.betting.infrastructure.api.config.BettingSocketConfig
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The declared return type is SocketConfig, so lookups use that type rather than
 * BettingSocketConfig.
 */
internal val bettingSocketConfigDefinition: Scope.(ParametersHolder) -> SocketConfig = {
    BettingSocketConfig("")
}
