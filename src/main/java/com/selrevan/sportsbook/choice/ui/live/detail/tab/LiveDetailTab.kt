/*
 * Tab children report which of four layout modes they use.
 */
package com.selrevan.sportsbook.choice.ui.live.detail.tab

interface LiveDetailTab {
    val displayType: DisplayType

    enum class DisplayType {
        FULLSCREEN,
        STICKY,
        FIRST_ODD_POSITION,
        NO_CONTENT,
    }
}
