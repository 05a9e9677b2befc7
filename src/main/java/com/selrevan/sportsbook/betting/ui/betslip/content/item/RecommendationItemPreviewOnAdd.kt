/*
 * A singleton no-argument callback; invoking it has no effect at all.
 */
package com.selrevan.sportsbook.betting.ui.betslip.content.item

internal object RecommendationItemPreviewOnAdd : () -> Unit {
    override fun invoke() {}
}
