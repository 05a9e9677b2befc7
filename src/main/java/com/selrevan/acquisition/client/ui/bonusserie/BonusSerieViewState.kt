package com.selrevan.acquisition.client.ui.bonusserie

import dev.icerock.moko.resources.StringResource

/**
 * State for one day of the series: its day number, a text resource and its phase.
 */
data class BonusSerieViewState(
    val day: Int,
    val text: StringResource,
    val phase: Phase
) {

    enum class Phase {
        UNLAUCHED,
        INCOMPLETE,
        FINISHED
    }
}
