package com.selrevan.app.injection

import com.selrevan.core.domain.firebase.ExceptionLogger
import com.selrevan.core.domain.tools.reporting.ExceptionLogWriter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Creates the ExceptionLogWriter singleton from the ExceptionLogger resolved in the scope.
class ExceptionLogWriterDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Needs an ExceptionLogger registered in the same container; otherwise scope.get() fails when
     * this writer is created.
     */
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        val exceptionLogger: ExceptionLogger = scope.get()

        return ExceptionLogWriter(exceptionLogger)
    }
}
