/*
 * Creates an AddECouponUseCase around an AddECouponPrefOperation taken from the Koin scope.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.domain.operation.AddECouponPrefOperation
import com.selrevan.sportsbook.postbetting.domain.usecase.AddECouponUseCase

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class AddECouponUseCaseFactory : Function2<Scope, ParametersHolder, AddECouponUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AddECouponUseCase {
        // The declared type on operation is what tells scope.get() which definition to resolve.
        val operation: AddECouponPrefOperation = scope.get()
        return AddECouponUseCase(operation)
    }
}
