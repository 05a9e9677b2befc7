/*
 * Gives Koin a definition function that builds a new AcquisitionClientStubImpl with no constructor
 * arguments on each call.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.AcquisitionClientStubImpl
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The arity 2 passed to Lambda matches the two Function2 inputs, Scope and ParametersHolder.
 */
class AcquisitionClientStubFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): Any{
        return AcquisitionClientStubImpl()
    }
}
