/*
 * Ties a Decompose component to a SharedViewModel. Construction starts a coroutine in the
 * component-bound scope that passes every view model event, in emission order, to the output
 * callback. It also forwards this component's lifecycle resume and pause to the view model's
 * lifecycle actions.
 */
package com.selrevan.core.ui.architecture.components

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import com.selrevan.core.domain.extensions.componentCoroutineScope
import com.selrevan.core.ui.architecture.Event
import com.selrevan.core.ui.architecture.SharedViewModel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent

/**
 * Component, which helps you with communication with [SharedViewModel] and triggering lifecycle actions automatically
 */
abstract class ViewModelComponent<VM : SharedViewModel<*, E>, E : Event<*>>(
    componentContext: ComponentContext,
) : KoinComponent,
    ComponentContext by componentContext {
    abstract val viewModel: VM

    abstract val output: (E) -> Unit

    private val coroutineScope = componentCoroutineScope()

    init {
        coroutineScope.launch {
            viewModel.events.collect { output(it) }
        }

        // Registered once in init, so every later resume and pause is forwarded, not just the
        // first.
        lifecycle.doOnResume { viewModel.lifecycleActions.onResume() }
        lifecycle.doOnPause { viewModel.lifecycleActions.onPause() }
    }
}
