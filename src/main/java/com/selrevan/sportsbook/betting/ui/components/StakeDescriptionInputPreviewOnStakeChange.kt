/*
 * A stake-description change callback that discards both the new value and the done flag.
 */
package com.selrevan.sportsbook.betting.ui.components

private object StakeDescriptionInputPreviewOnStakeChange : (String, Boolean) -> Unit {
    override fun invoke(newValue: String, isDone: Boolean) {
    }
}
