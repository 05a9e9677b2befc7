/*
 * Koin factory that builds a WssSocketManager from the scope's Json and WssSocket and ignores
 * parameters passed at resolution.
 */
package com.selrevan.core.injection

import com.selrevan.core.infrastructure.network.socket.WssSocket
import com.selrevan.core.infrastructure.network.socket.WssSocketManager
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class WssSocketManagerFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The socket comes from the same scope as the Json, so the manager gets whichever
        // WssSocket that scope provides.
        return WssSocketManager(
            scope.get<Json>(),
            scope.get<WssSocket>()
        )
    }
}
