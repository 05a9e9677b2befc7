/*
 * Holds one product menu entry with an icon URL and an optional painter, which defaults to null.
 */
package com.selrevan.gui.menu

import androidx.compose.ui.graphics.painter.Painter

data class ProductMenu(
    val id: String,
    val iconUrl: String,
    val name: String,
    val iconPainter: Painter? = null,
)
