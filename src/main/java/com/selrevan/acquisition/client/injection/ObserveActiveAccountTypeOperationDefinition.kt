/*
 * Wraps the MyAccountStore from the Koin scope in a new ObserveActiveAccountTypeOperationImpl on
 * each invocation; parameters are ignored.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.operation.ObserveActiveAccountTypeOperationImpl
import com.selrevan.acquisition.client.infrastructure.store.MyAccountStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ObserveActiveAccountTypeOperationDefinition: (Scope, ParametersHolder) -> Any {
    /**
     * A missing MyAccountStore registration makes scope.get throw here instead of returning null.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
            ObserveActiveAccountTypeOperationImpl(scope.get<MyAccountStore>())
}
