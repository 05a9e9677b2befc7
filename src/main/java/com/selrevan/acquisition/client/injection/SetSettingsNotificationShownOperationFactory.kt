/*
 * Gives Koin a definition function that resolves a WinningNotificationStore from the scope and
 * wraps it in a new SetSettingsNotificationShownOperationImpl on each invocation.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.operation.SetSettingsNotificationShownOperationImpl
import com.selrevan.acquisition.client.infrastructure.store.WinningNotificationStore
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SetSettingsNotificationShownOperationFactory : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): Any{
        // This uses the same store type as the matching get operation, so both see whatever
        // instance the scope resolves.
        val store = scope.get<WinningNotificationStore>()
        return SetSettingsNotificationShownOperationImpl(store)
    }
}
