package com.selrevan.sportsbook.betting.ui.components

/**
 * A no-op change callback that ignores both arguments, so previews need no state.
 */
private object CopiesInputPreviewOnSelect : (String, Boolean) -> Unit {
    override fun invoke(p1: String, p2: Boolean) {
    }
}
