package com.selrevan.sportsbook.betting.domain.entity

/**
 * This specifies the layout according to which the buttons will be displayed
 */
sealed class KeyboardLayout {

    /**
     * Default keyboard layout
     */
    data object Default : KeyboardLayout()

    /**
     * Keyboard layout for maxicombi
     *
     * @param type it serves us to be able to display info according to group or combi mode
     */
    data class Maxicombi(
        val type: MaxicombiType,
    ) : KeyboardLayout()

}
