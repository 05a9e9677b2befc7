package com.selrevan.app.ui.devSettings

import com.arkivanov.essenty.instancekeeper.InstanceKeeper
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.mp.KoinPlatformTools

/**
 * The view model of a component, resolved on first use: the one its instance keeper retains (keyed
 * by the class), otherwise a new one from Koin that the keeper then retains.
 */
internal inline fun <reified VM : InstanceKeeper.Instance> ViewModelComponent<*, *>.viewModel(): Lazy<VM> =
    lazy(KoinPlatformTools.defaultLazyMode()) {
        instanceKeeper.get(VM::class) as VM? ?: run {
            val component: KoinComponent = this
            val scope = if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope
            scope.get<VM>(VM::class, null, null).also { instanceKeeper.put(VM::class, it) }
        }
    }
