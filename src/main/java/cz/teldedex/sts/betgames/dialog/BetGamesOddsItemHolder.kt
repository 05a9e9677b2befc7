/*
 * Binds one OddItem into a coupon row of the bet-games dialog. bind fills the match panel with the
 * live icon, contestants, time, score and note, and enables the card only when the item is
 * available for bet games. Tapping remove slides the card off to the left, then removes the odds
 * through the dialog holder and plays haptic feedback. isDeleting is true while that slide runs.
 * Sport icons come through iconCache.
 */
package cz.teldedex.sts.betgames.dialog

import android.graphics.Bitmap
import android.view.View
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.CouponMatchTipPanelBinding
import cz.teldedex.sts.databinding.CouponOddItemBinding
import cz.teldedex.sts.holder.CouponCustomBetHolder
import cz.teldedex.sts.holder.NewMatchTipHolder
import cz.teldedex.sts.tool.HapticTool
import cz.teldedex.sts.util.toggle

class BetGamesOddsItemHolder(
    pView: View,
    val dialogHolder: BetGamesDialogHolder,
    private val iconCache: MutableMap<Long, Bitmap?> = mutableMapOf()
) : RecyclerView.ViewHolder(pView) {

    private val binding = CouponOddItemBinding.bind(pView)

    /**
     * The match panel is bound from a child view inside this same item layout, not from a separate
     * view.
     */
    private val bindingMatch = CouponMatchTipPanelBinding.bind(pView.findViewById(R.id.coupon_ako_odds_item))

    var mItem: OddItem? = null

    private val customBet by lazy { CouponCustomBetHolder(binding.layoutCustomBet) }

    private val matchTip by lazy { NewMatchTipHolder(bindingMatch) }

    var isDeleting: Boolean = false

    fun bind(oddItem: OddItem?, alpha: Float) {
        // Holders are recycled, so the flag and item are reset for each new row.
        isDeleting = false
        mItem = oddItem

        binding.root.alpha = alpha

        mItem?.let {

            val match = it.oppty.match

            val isItemAvailableForBetGames: Boolean = it.isItemAvailableForBetGames()

            matchTip.fillView(it, -1)
            matchTip.setEnabled(it, isItemAvailableForBetGames)

            with(bindingMatch) {
                dashboardMatchDetailLiveIcon.toggle(match.isLive)

                // A non-live match gives null here, so the image is left as it was; the toggle
                // above already hides it.
                val resId = getLiveIcon(match, isItemAvailableForBetGames)
                resId?.let { icon ->
                    dashboardMatchDetailLiveIcon.setImageResource(icon)
                }

                matchContestants.text =
                    it.oppty.match.getBetGamesContestantName(App.getStringRes(R.string.betgames))
                oddsName.text = mItem!!.nameLong
                textDashboardMatchTime.text = match.gameTime

                // Score and separator show only once the match has started; the score text is
                // still set while hidden.
                val isScoreVisible = !match.hasNotStarted()
                textDashboardCurrentScore.toggle(isScoreVisible)
                matchInfoSeparator.toggle(isScoreVisible)

                textDashboardCurrentScore.text = match.gameScore

                val showAdditionalText = match.note.isNullOrEmpty().not()
                additionalText.toggle(showAdditionalText)

                if (showAdditionalText){
                    additionalText.text = match.note
                }
            }

            with(binding) {

                // removeCouponAnim leaves the card shifted off screen, so a recycled holder must
                // move it back before it is shown again.
                couponCard.translationX = 0f
                layoutCouponCard.isEnabled = isItemAvailableForBetGames
                couponCard.background = ContextCompat.getDrawable(
                    couponCard.context,
                    R.drawable.ntc_item_background_not_clickable
                )

                customBet.hideCustomBet()

                imageCouponSportIcon.setImageBitmap(BetGamesOddsItemComposeHolder.getIcon(root.context,iconCache,match))

                couponItemRemove.setOnClickListener {
                    removeCouponAnim {
                        removeCoupon()
                    }
                }
            }
        }
    }

    @DrawableRes
    private fun getLiveIcon(match: MatchItem, isItemAvailableForBetGames: Boolean): Int? {
        // Red needs the match to be live, playing and available. A live match that is paused or
        // unavailable gets grey, and a match that is not live gets null.
        if (match.isLive) {
            return if (match.isPlaying() && isItemAvailableForBetGames) {
                R.drawable._new_bg_live_red
            } else {
                R.drawable._new_bg_live_grey
            }
        }

        return null
    }

    fun removeCoupon() {
        dialogHolder.removeOdds(mItem)

        HapticTool.betAddOrRemove()
    }

    fun removeCouponAnim(onEnd: () -> Unit) {
        isDeleting = true

        // Slides the card to minus (width + 50) over 200 ms, so a 400 px card ends at -450. onEnd
        // runs before isDeleting is cleared.
        binding.couponCard.animate()
            .setDuration(200L)
            .translationX(
                (binding.couponCard.width.toFloat() + 50).unaryMinus()
            ).withEndAction {
                onEnd.invoke()
                isDeleting = false
            }
    }
}
