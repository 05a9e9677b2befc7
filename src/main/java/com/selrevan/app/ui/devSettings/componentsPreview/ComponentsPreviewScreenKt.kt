@file:JvmName("ComponentsPreviewScreenKt")

package com.selrevan.app.ui.devSettings.componentsPreview

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Fixed screen: the state never changes, no events are emitted and actions do nothing.
 */
fun ComponentsPreviewScreenStub(
    viewState: ComponentsPreviewViewState = ComponentsPreviewViewState.INITIAL,
): ComponentsPreviewScreen = object : ComponentsPreviewScreen {
    // Held in a MutableValue but exposed as Value, so callers cannot replace the state.
    override val viewState: Value<ComponentsPreviewViewState> = MutableValue(viewState)
    override val events: Flow<ComponentsPreviewEvent> = emptyFlow()
    override val actions: ComponentsPreviewScreen.Actions = object : ComponentsPreviewScreen.Actions {}
}
