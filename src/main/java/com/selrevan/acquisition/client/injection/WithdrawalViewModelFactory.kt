/*
 * Internal Koin factory that creates a WithdrawalViewModel using the GetWithdrawalUrlUseCase from
 * the given scope. Each call builds a new instance and ignores parameters.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.usecase.GetWithdrawalUrlUseCase
import com.selrevan.acquisition.client.ui.withdrawal.WithdrawalViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class WithdrawalViewModelFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = WithdrawalViewModel(
        scope.get<GetWithdrawalUrlUseCase>()
    )
}
