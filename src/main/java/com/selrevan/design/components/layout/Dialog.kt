package com.selrevan.design.components.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.DialogProperties

/** The design system's dialog window: the platform dialog with the given properties. */
@Composable
fun Dialog(
    onDismissRequest: () -> Unit,
    properties: DialogProperties = DialogProperties(),
    content: @Composable () -> Unit,
) {
    androidx.compose.ui.window.Dialog(onDismissRequest = onDismissRequest, properties = properties, content = content)
}
