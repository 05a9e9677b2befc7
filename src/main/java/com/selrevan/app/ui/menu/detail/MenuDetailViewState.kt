package com.selrevan.app.ui.menu.detail

import com.selrevan.core.ui.architecture.ViewState

/**
 * State of a menu detail screen: the argument it was opened with, which the screen shows as its
 * text.
 */
data class MenuDetailViewState(
    val argument: String,
) : ViewState {
    val text: String get() = argument
}
