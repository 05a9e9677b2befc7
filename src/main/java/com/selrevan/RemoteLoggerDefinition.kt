package com.selrevan

import com.selrevan.repo.RemoteLogger
import com.selrevan.repo.RemoteLoggerImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RemoteLoggerDefinition : (Scope, ParametersHolder) -> RemoteLogger {
    /**
     * Logs through the logging API.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): RemoteLogger =
        RemoteLoggerImpl(
            api = scope.get(),
            platform = scope.get()
        )
}
