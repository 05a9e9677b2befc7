/*
 * Builds a header with a fixed view state, actions that do nothing through the interface defaults,
 * and an event flow that never emits.
 */
package com.selrevan.app.ui.header

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

fun HeaderComponentStub(viewState: HeaderViewState = HeaderViewState()) = object : HeaderComponent {
    override val viewState: Value<HeaderViewState> = MutableValue(viewState)
    override val actions: HeaderComponent.Actions = object : HeaderComponent.Actions {}
    override val events: Flow<HeaderEvent> = emptyFlow()
}
