/*
 * Supplies Koin with a MenuDashboardViewModel built by its no-argument constructor, so creating it
 * reads nothing from the scope.
 */
package com.selrevan.app.injection

import com.selrevan.app.ui.menu.dashboard.MenuDashboardViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MenuDashboardViewModelDefinition : Function2<Scope, ParametersHolder, MenuDashboardViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MenuDashboardViewModel =
        MenuDashboardViewModel()
}
