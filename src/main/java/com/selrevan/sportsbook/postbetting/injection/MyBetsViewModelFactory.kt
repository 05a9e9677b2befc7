/*
 * Supplies MyBetsViewModel to Koin through its no-argument constructor; neither scope nor params
 * is read, so nothing is resolved.
 */
package com.selrevan.sportsbook.postbetting.injection

import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MyBetsViewModelFactory : (Scope, ParametersHolder) -> MyBetsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): MyBetsViewModel {
        return MyBetsViewModel()
    }
}
