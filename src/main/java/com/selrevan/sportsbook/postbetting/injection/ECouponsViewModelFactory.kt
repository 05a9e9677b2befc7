/*
 * Builds an ECouponsViewModel from six dependencies that the Koin scope resolves by type.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.ui.ecoupons.ECouponsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A Function2 of Scope and ParametersHolder has the same shape as a Koin definition lambda, so an
 * instance can be registered as one.
 */
internal class ECouponsViewModelFactory : Function2<Scope, ParametersHolder, ECouponsViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ECouponsViewModel {
        return ECouponsViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
