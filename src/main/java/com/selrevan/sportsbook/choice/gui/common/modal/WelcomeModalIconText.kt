/*
 * Holds one welcome-sheet row: an icon resource id, plus title and description strings.
 */
package com.selrevan.sportsbook.choice.gui.common.modal

import dev.icerock.moko.resources.StringResource

data class WelcomeModalIconText(
    val iconRes: Int,
    val title: StringResource,
    val desc: StringResource
)
