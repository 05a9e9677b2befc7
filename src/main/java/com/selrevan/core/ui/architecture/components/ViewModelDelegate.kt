package com.selrevan.core.ui.architecture.components

import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.selrevan.core.ui.architecture.SharedViewModel
import org.koin.core.parameter.ParametersHolder

/**
 * The component's view model: resolved from Koin (with the given parameters) on first read and
 * kept in the component's instance keeper, so the same instance outlives configuration changes
 * and is destroyed with the component.
 */
inline fun <reified VM : SharedViewModel<*, *>> ViewModelComponent<*, *>.viewModel(
    noinline parameters: (() -> ParametersHolder)? = null,
): Lazy<VM> = lazy {
    instanceKeeper.getOrCreate(VM::class) { getKoin().get<VM>(VM::class, null, parameters) }
}
