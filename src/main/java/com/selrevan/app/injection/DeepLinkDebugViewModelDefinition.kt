/*
 * Gives Koin a DeepLinkDebugViewModel whose only collaborator, deepLinks, is looked up in the
 * scope by the type of that constructor parameter.
 */
package com.selrevan.app.injection

import com.selrevan.app.ui.deeplink.DeepLinkDebugViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class DeepLinkDebugViewModelDefinition : Function2<Scope, ParametersHolder, DeepLinkDebugViewModel> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): DeepLinkDebugViewModel =
        DeepLinkDebugViewModel(
            deepLinks = scope.get(),
        )
}
