package com.selrevan

import com.selrevan.tool.Logger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoggerDefinition : (Scope, ParametersHolder) -> Logger {
    /**
     * The shared library logger.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Logger =
        Logger()
}
