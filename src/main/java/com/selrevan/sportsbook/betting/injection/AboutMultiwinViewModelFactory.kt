/*
 * Koin definition that builds AboutMultiwinViewModel, resolving its single constructor dependency
 * from the calling scope by type.
 */
package com.selrevan.sportsbook.betting.injection

import com.selrevan.sportsbook.betting.ui.multiwin.AboutMultiwinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val aboutMultiwinViewModelFactory: Scope.(ParametersHolder) -> AboutMultiwinViewModel = {
    AboutMultiwinViewModel(get())
}
