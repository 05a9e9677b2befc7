/*
 * Holds a tooltip's anchor view, title, message, dismiss callback and pixel offset.
 */
package cz.teldedex.sts.tool

import android.view.View

data class TooltipData(
    val target: View,
    val title: String,
    val message: String,
    val onDismiss: () -> Unit,
    val offsetInPixels: Int = 0
)
