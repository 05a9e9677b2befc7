/*
 * Creates a new SetActiveAccountTypeOperationImpl on the scope's MyAccountStore per invocation,
 * the store type ObserveActiveAccountTypeOperationDefinition also resolves; parameters are
 * ignored.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.operation.SetActiveAccountTypeOperationImpl
import com.selrevan.acquisition.client.infrastructure.store.MyAccountStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class SetActiveAccountTypeOperationDefinition: (Scope, ParametersHolder) -> Any {
    /**
     * scope.get throws if MyAccountStore is not registered.
     */
    override operator fun invoke(scope: Scope, parameters: ParametersHolder) =
            SetActiveAccountTypeOperationImpl(scope.get<MyAccountStore>())
}
