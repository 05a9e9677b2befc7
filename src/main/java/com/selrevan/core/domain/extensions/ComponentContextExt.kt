package com.selrevan.core.domain.extensions

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel

/**
 * It creates a new instance of a CoroutineScope that can manage the coroutines
 * in a given context
 */
fun ComponentContext.componentCoroutineScope(): CoroutineScope {
    // MainScope uses the main dispatcher with a SupervisorJob.
    val scope = MainScope()
    lifecycle.subscribe(object : Lifecycle.Callbacks {
        // Cancelled on destroy, so launched work never outlives the component.
        override fun onDestroy() {
            scope.cancel()
        }
    })

    return scope
}
