/*
 * Gives a fixed ComponentsPreviewScreen for previews or tests, in the same way as
 * ComponentsPreviewScreenStub: it shows the given state, sends no events and ignores every action.
 */
package com.selrevan.app.ui.devSettings.componentsPreview

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

fun DevSettingsComponentStub(
    viewState: ComponentsPreviewViewState = ComponentsPreviewViewState.INITIAL,
): ComponentsPreviewScreen = object : ComponentsPreviewScreen {
    override val actions: ComponentsPreviewScreen.Actions = object : ComponentsPreviewScreen.Actions {}
    // The state is exposed only as a read-only Value and the actions do nothing, so it stays as
    // given.
    override val viewState: Value<ComponentsPreviewViewState> = MutableValue(viewState)
    override val events: Flow<ComponentsPreviewEvent> = emptyFlow()
}
