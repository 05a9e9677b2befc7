/*
 * One-way events from the preview screen; Close is the only one.
 */
package com.selrevan.app.ui.devSettings.componentsPreview

import com.selrevan.core.ui.architecture.Event

sealed class ComponentsPreviewEvent: Event<ComponentsPreviewViewState>() {
    object Close : ComponentsPreviewEvent()
}
