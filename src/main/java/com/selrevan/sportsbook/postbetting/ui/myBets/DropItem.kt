/*
 * Immutable value pairing a title and an Int icon with a ButtonAction.
 */
package com.selrevan.sportsbook.postbetting.ui.myBets

data class DropItem(
    val title: String,
    val icon: Int,
    val action: ButtonAction
)
