/*
 * Supplies Koin with a ComponentsPreviewViewModel, which takes no constructor arguments, so
 * nothing is resolved from the scope.
 */
package com.selrevan.app.injection

import com.selrevan.app.ui.devSettings.componentsPreview.ComponentsPreviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ComponentsPreviewViewModelDefinition : Function2<Scope, ParametersHolder, ComponentsPreviewViewModel>{
    override fun invoke(scope: Scope, parameters: ParametersHolder): ComponentsPreviewViewModel =
        ComponentsPreviewViewModel()
}
