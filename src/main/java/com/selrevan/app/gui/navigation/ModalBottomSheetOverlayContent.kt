package com.selrevan.app.gui.navigation

import androidx.compose.runtime.Composable

// Sheet content that renders nothing.
@Composable
internal fun ModalBottomSheetOverlayContent() {
}
