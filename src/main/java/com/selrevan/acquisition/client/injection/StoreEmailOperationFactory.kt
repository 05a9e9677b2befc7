/*
 * Gives Koin a definition function that creates a StoreEmailOperationImpl per call from the
 * AuthStore resolved out of the scope.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.operation.StoreEmailOperationImpl
import com.selrevan.core.domain.tools.AuthStore
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class StoreEmailOperationFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): Any{
        // The lookup fails inside Koin if no AuthStore definition is visible here.
        val authStore = scope.get<AuthStore>()
        return StoreEmailOperationImpl(authStore)
    }
}
