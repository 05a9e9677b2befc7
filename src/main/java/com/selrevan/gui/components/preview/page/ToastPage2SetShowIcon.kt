/*
 * Setter callback that writes its Boolean into the shared state read as the toast's showIcon flag.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState

internal class ToastPage2SetShowIcon(private val showIconState: MutableState<Boolean>) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        showIconState.value = value
    }
}
