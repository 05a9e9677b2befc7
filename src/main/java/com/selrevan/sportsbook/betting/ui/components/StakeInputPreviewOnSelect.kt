package com.selrevan.sportsbook.betting.ui.components

/**
 * A no-op select callback that ignores both arguments, so previews need no state.
 */
private object StakeInputPreviewOnSelect : (String, Boolean) -> Unit {
    override fun invoke(value: String, hasFocus: Boolean) {
    }
}
