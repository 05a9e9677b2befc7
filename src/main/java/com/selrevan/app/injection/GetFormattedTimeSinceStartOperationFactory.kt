/*
 * Supplies Koin with a GetFormattedTimeSinceStartOperationImpl wired to the scope's SessionStore;
 * the call parameters are not read.
 */
package com.selrevan.app.injection

import com.selrevan.app.infrastructure.operation.GetFormattedTimeSinceStartOperationImpl
import com.selrevan.app.infrastructure.persistence.SessionStore
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class GetFormattedTimeSinceStartOperationFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val sessionStore = scope.get<SessionStore>()
        // Each invoke constructs a new operation object around the resolved SessionStore.
        return GetFormattedTimeSinceStartOperationImpl(
            sessionStore = sessionStore,
        )
    }
}
