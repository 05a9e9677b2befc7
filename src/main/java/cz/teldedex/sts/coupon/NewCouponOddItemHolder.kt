/*
 * Shows one odd item of the betting coupon as a RecyclerView row. bind() first clears state a
 * recycled row may carry. It then fills the match tip panel, and also the custom-bet panel when
 * the item is a custom bet. From the item and from collisions checked against the dialog holder's
 * coupon, it derives an enabled flag and a warning state, which set the message text, the
 * background and the top padding. Tapping the card collapses the coupon dialog and opens the live
 * or prematch match detail.
 */
package cz.teldedex.sts.coupon

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cz.teldedex.lib.model.CustomBetOddItem
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.lib.model.OddList
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.coupon.ext.getAllCollisions
import cz.teldedex.sts.coupon.ext.isSpecialOfferCollision
import cz.teldedex.sts.databinding.CouponMatchTipPanelBinding
import cz.teldedex.sts.databinding.CouponOddItemBinding
import cz.teldedex.sts.fragment.DetailFragment
import cz.teldedex.sts.fragment.DetailLiveFragment
import cz.teldedex.sts.fragment.DetailPremFragment
import cz.teldedex.sts.holder.CouponCustomBetHolder
import cz.teldedex.sts.holder.NewMatchTipHolder
import cz.teldedex.sts.util.toggle

class NewCouponOddItemHolder(pView: View, val dialogHolder: NewCouponDialogHolder) : RecyclerView.ViewHolder(pView) {

    companion object {
        const val DELETE_OFFSET = 50
        const val DELETE_ANIM_DURATION = 200L
        const val TWO_ITEMS = 2
    }

    private val binding = CouponOddItemBinding.bind(pView)
    /**
     * The match panel is bound from the nested coupon_ako_odds_item view, so its fields are looked
     * up inside that view rather than in the row root.
     */
    private val bindingMatch = CouponMatchTipPanelBinding.bind(pView.findViewById(R.id.coupon_ako_odds_item))

    /**
     * Both helper holders are created only on first access from bind.
     */
    private val matchTip by lazy { NewMatchTipHolder(bindingMatch) }
    private val customBet by lazy { CouponCustomBetHolder(binding.layoutCustomBet) }
    var mItem: OddItem? = null
    var isDeleting = false

    fun bind(oddItem: OddItem?) {
        // The flag here and the card's translationX below are reset because a recycled row may
        // still carry them from a previous item.
        isDeleting = false
        mItem = oddItem
        oddItem?.run {
            val match = oppty.match
            // A custom bet whose hasMinimalOdds() is false stays enabled even when unavailable;
            // for a non-custom item the cast gives null, and null == false is false.
            val itemEnabled = isItemAvailable() || (this as? CustomBetOddItem)?.hasMinimalOdds() == false
            matchTip.fillView(this, -1)
            matchTip.setEnabled(this, itemEnabled)
            val isCustomBet = this is CustomBetOddItem
            val itemLayout = binding.couponCard
            if (isCustomBet)
                customBet.fillView(this, -1)
            else
                customBet.hideCustomBet()
            bindingMatch.dashboardMatchDetailLiveIcon.toggle(match.isLive)
            getLiveIcon(match, itemEnabled)
                ?.let { bindingMatch.dashboardMatchDetailLiveIcon.setImageResource(it) }
            // Falls back to the short name only when the long name is empty.
            bindingMatch.oddsName.text = (nameLong.ifEmpty { nameShort })
            bindingMatch.textDashboardMatchTime.text = match.gameTime
            val matchHasBegun = match.hasNotStarted().not()
            bindingMatch.textDashboardCurrentScore.toggle(matchHasBegun)
            bindingMatch.matchInfoSeparator.toggle(matchHasBegun)
            bindingMatch.textDashboardCurrentScore.text = match.gameScore
            val showAdditionalText = match.note.isNullOrEmpty().not()
            bindingMatch.additionalText.toggle(showAdditionalText)
            if (showAdditionalText) bindingMatch.additionalText.text = match.note
            binding.layoutCouponCard.translationX = 0f
            binding.layoutCouponCard.isEnabled = itemEnabled
            binding.imageCouponSportIcon.setImageBitmap(getIcon(match))
            val collisions = getAllCollisions(dialogHolder.coupon)
            val localMinimal = (mItem as? CustomBetOddItem)?.hasMinimalOdds() == false
            val hasCollision = collisions.isNotEmpty()
            // A special-offer collision only adds top padding, while the text and the collision
            // background react only to real collisions or too few odds.
            val shouldPad = localMinimal || hasCollision || isSpecialOfferCollision(dialogHolder.coupon)
            binding.couponItemCollisionText.toggle(hasCollision || localMinimal)
            // When both apply, the too-few-odds message is shown instead of the collision text.
            binding.couponItemCollisionText.text = if (localMinimal) {
                binding.couponItemCollisionText.context.getString(R.string.custombet_error_too_few_odds)
            } else {
                getCouponCollisionText(collisions)
            }
            binding.couponOddItemLay.setBackgroundResource(if (hasCollision || localMinimal) R.drawable.new_coupon_collision_dark_mode else R.color.transparent)
            binding.couponOddItemLay.setPadding(0, if (shouldPad) App.getDimenRes(R.dimen._new_space_8) else 0, 0, 0)

            // The listener captures oddItem as bound now, and the next bind replaces it with the
            // new item.
            binding.layoutCouponCard.setOnClickListener { oddItem.run { openMatchDetail(oppty.match, isCustomBet() == true) } }
        }
    }

    /**
     * Esports take the icon from the league's region and other matches take it from the sport;
     * both get the sport icon colour.
     */
    private fun getIcon(match: MatchItem): Bitmap? = App.getColorRes(R.color.bcc_sport_icon).run {
        return if (match.isEsport()) match.league.region.getCropedEsportIconForCoupon(this)
        else match.sport.getCropedIconForCoupon(this)
    }

    /**
     * Only the first collision is named: the string resource, then its opportunity name and name
     * joined by " / ". An empty list yields an empty string.
     */
    private fun getCouponCollisionText(collisions: OddList): String = if (collisions.isNotEmpty()) {
        collisions[0].run {
            App.getStringRes(R.string.no_oppty_combinate) + " " + oppty.getOpptyName() + " / " + oppty.name
        }
    } else {
        ""
    }

    /**
     * Returns null for matches that are not live, so bind leaves the icon's image unchanged; a
     * null isPlaying counts as not playing and gives grey.
     */
    private fun getLiveIcon(
        match: MatchItem,
        enabled: Boolean
    ): Int? = match.run {
        if (isLive) {
            if (this.isPlaying == true && enabled) {
                R.drawable._new_bg_live_red
            } else {
                R.drawable._new_bg_live_grey
            }
        } else {
            null
        }
    }

    private fun openMatchDetail(match: MatchItem, isCustomBet: Boolean) {
        // Collapses the coupon sheet before the detail screen is added.
        dialogHolder.behavior.collapse()
        App.screen.contentAdd(
            if (match.isLive) DetailLiveFragment::class.java
            else DetailPremFragment::class.java,
            DetailFragment.TargetDefinition(match, isCustomBet)
        )
    }
}
