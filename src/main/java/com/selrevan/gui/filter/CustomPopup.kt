/*
 * Shows a column of content in a Compose Popup while the popup state is visible. The popup is
 * placed by CustomPopupPositionProvider, using the given offset and the current screen density.
 * The provider reports the horizontal alignment and whether the popup ended up above its anchor,
 * and both are written into the same PopupState.
 */
package com.selrevan.gui.filter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.window.Popup

/**
 * Shows [content] in a popup beside its anchor while [popupState] is visible; the chosen side is
 * written back to the state.
 */
@Composable
fun CustomPopup(
    popupState: PopupState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    contentOffset: DpOffset = DpOffset.Zero,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Returning before Popup leaves it out of composition, so hiding the state removes the popup
    // without calling onDismiss.
    if (!popupState.isVisible) return
    val density = LocalDensity.current
    Popup(
        popupPositionProvider = CustomPopupPositionProvider(contentOffset, density) { horizontal, isAbove ->
            popupState.horizontalAlignment = horizontal
            popupState.isTop = isAbove
        },
        onDismissRequest = onDismiss,
    ) {
        // IntrinsicSize.Max makes the column as wide as its widest child.
        Column(modifier = modifier.width(IntrinsicSize.Max), content = content)
    }
}
