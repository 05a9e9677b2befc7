/*
 * Object reporting the NO_CONTENT display type for a live detail tab without content.
 */
package com.selrevan.sportsbook.choice.ui.live.detail.tab

data object NoItem : LiveDetailTab {
    override val displayType = LiveDetailTab.DisplayType.NO_CONTENT
}
