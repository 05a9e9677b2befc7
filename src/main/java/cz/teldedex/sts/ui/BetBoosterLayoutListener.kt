/*
 * Callback told when a bet booster card becomes collapsed or expanded.
 */
package cz.teldedex.sts.ui

interface BetBoosterLayoutListener {
    fun onCardStateChanged(cardView: BetBoosterCardView.CardState)
}
