package com.selrevan

import com.selrevan.api.LoggingApi
import com.selrevan.api.LoggingApiImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object LoggingApiDefinition : (Scope, ParametersHolder) -> LoggingApi {
    /**
     * Uses the "logging"-qualified client.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoggingApi =
        LoggingApiImpl(
            httpClient = scope.get(named("logging")),
            platform = scope.get(),
            logger = scope.get()
        )
}
