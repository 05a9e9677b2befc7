package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import com.selrevan.design.components.layout.SecondaryMenuItem

/** Menu button of the preview pages: the icon above its text, as the design's secondary menu item. */
@Composable
internal fun MenuButton(
    iconPainter: Painter,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = SecondaryMenuItem(label = text, icon = iconPainter, onClick = onClick, modifier = modifier)
