/*
 * Popup state held as Compose snapshot state, so writing any property recomposes its readers.
 * Defaults are hidden unless constructed otherwise, isTop false, and centred.
 */
package com.selrevan.gui.filter

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment

class PopupState constructor(isVisible: Boolean = false) {
    var isVisible: Boolean by mutableStateOf(isVisible)
    var isTop: Boolean by mutableStateOf(false)
    var horizontalAlignment: Alignment.Horizontal by mutableStateOf(Alignment.CenterHorizontally)
}
