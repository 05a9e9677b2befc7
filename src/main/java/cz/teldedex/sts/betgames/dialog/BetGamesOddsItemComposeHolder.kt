/*
 * Renders one odds entry of a bet-games coupon as a Compose betslip row inside a RecyclerView. On
 * each bind, the odd is converted into BetslipItemData and stored in Compose state, which the
 * view's content reads. An arrow shows whether the odd rose or fell since the previous bind of the
 * same item. A posted hideArrowAction resets that arrow to EQUAL after ODD_CHANGE_LIFETIME ms.
 * Deleting slides the row off to the left, then asks dialogHolder to remove the odds. Sport icons
 * are tinted, cropped bitmaps cached per league id.
 */
package cz.teldedex.sts.betgames.dialog

import android.content.Context
import android.graphics.Bitmap
import android.graphics.PorterDuff
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.recyclerview.widget.RecyclerView
import cz.teldedex.lib.model.CustomBetOddItem
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.lib.util.DateTime
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.coupon.ext.getLiveIcon
import cz.teldedex.sts.coupon.ext.opptyItemName
import cz.teldedex.sts.gui.betslip.ArrowState
import cz.teldedex.sts.gui.betslip.BetslipItem
import cz.teldedex.sts.gui.betslip.BetslipItemData
import cz.teldedex.sts.gui.betslip.BetslipItemState
import cz.teldedex.sts.holder.NewMatchTipHolder
import cz.teldedex.sts.tool.HapticTool
import java.util.LinkedHashMap
import java.util.Locale

class BetGamesOddsItemComposeHolder(
    val composeView: ComposeView,
    val dialogHolder: BetGamesDialogHolder,
    private val iconCache: MutableMap<Long, Bitmap?> = LinkedHashMap(),
) : RecyclerView.ViewHolder(composeView) {

    var mOdds: OddItem? = null
    /**
     * Value seen at the previous bind of the same item; null makes the next comparison yield
     * EQUAL.
     */
    private var currentOddValue: Double? = null

    private var currentArrowState = ArrowState.EQUAL
    /**
     * Held in Compose state so that hideArrowAction replacing it recomposes the row without a new
     * bind.
     */
    private var currentItemState by mutableStateOf<BetslipItemData?>(null)

    /**
     * True while the slide-out animation runs; cleared by bind or when the animation ends.
     */
    var isDeleting = false

    /**
     * Copies the current data so that only the arrow changes; does nothing if no item was bound
     * yet.
     */
    private val hideArrowAction = Runnable {
        val itemState = currentItemState ?: return@Runnable
        currentArrowState = ArrowState.EQUAL
        currentItemState = itemState.copy(arrowState = ArrowState.EQUAL)
    }

    fun bind(oddItem: OddItem, alpha: Float) {
        isDeleting = false
        // Identity check: a different item must not inherit the old value or a pending hide, or
        // its arrow would compare against another odd.
        if (mOdds !== oddItem) {
            composeView.removeCallbacks(hideArrowAction)
            currentOddValue = null
            currentArrowState = ArrowState.EQUAL
        }
        mOdds = oddItem
        // A recycled view may still be shifted off-screen by removeCouponAnim.
        composeView.translationX = 0f
        // Must follow the mOdds assignment, because the odd text is formatted from mOdds?.value.
        currentItemState = oddItem.toBetslipItemData(alpha)
        composeView.setContent {
            BetslipItem(
                currentItemState!!,
                {},
                onDelete = { removeCouponAnim { removeCoupon() } },
            )
        }
    }

    /**
     * Throws if nameLong is null.
     */
    private fun OddItem.toBetslipItemData(rateHolder: Float): BetslipItemData {
        return BetslipItemData(
            competitionName = oppty?.match?.getBetGamesContestantName(App.getStringRes(R.string.betgames)) ?: "",
            outComeName = nameLong!!,
            marketName = oppty?.opptyItemName.toString(),
            date = oppty?.match?.gameTime.toString(),
            odd = "%.2f".format(Locale.US, mOdds?.value),
            arrowState = resolveArrowState(this),
            state = this.resolveItemState(rateHolder),
            score = if (oppty?.match?.hasNotStarted() == false) oppty?.match?.gameScore else null,
            additionalNotes = oppty?.match?.note,
            isSelected = false,
            isLive = dialogHolder.coupon.isLive,
            liveIconRes = oppty?.match?.let { getLiveIcon(it, this.isItemAvailable()) },
            sportIcon = oppty?.match?.let { getIcon(composeView.context, iconCache, it) },
        )
    }

    /**
     * A fraction below 1 means betting is in progress, e.g. 0.4 gives Betting(0.4). An unavailable
     * plain odd is Disabled, but an unavailable CustomBetOddItem is Disabled only when
     * hasMinimalOdds() is true.
     */
    private fun OddItem.resolveItemState(rateHolder: Float): BetslipItemState = when {
        rateHolder < 1f -> BetslipItemState.Betting(rateHolder)
        !isItemAvailable() && (this as? CustomBetOddItem)?.hasMinimalOdds() != false -> BetslipItemState.Disabled(NewMatchTipHolder.getUnavailableText(mOdds))
        else -> BetslipItemState.Enabled
    }

    /**
     * Also records the value for the next bind, so the first bind of an item always yields EQUAL
     * and each later bind of the same item compares against the value shown before.
     */
    private fun resolveArrowState(odds: OddItem): ArrowState {
        val newOddValue = odds.value
        val oldOddValue = currentOddValue
        currentOddValue = newOddValue
        val newArrowState = when {
            // Zero means the last change is at least ODD_CHANGE_LIFETIME old, so no arrow is
            // shown.
            odds.getOddChangeTime() <= 0 -> ArrowState.EQUAL
            oldOddValue == null -> ArrowState.EQUAL
            oldOddValue < newOddValue -> ArrowState.HIGHER
            oldOddValue > newOddValue -> ArrowState.LOWER
            else -> ArrowState.EQUAL
        }

        // Reset arrow animation after 2.5 seconds
        if (currentArrowState == ArrowState.EQUAL && currentArrowState != newArrowState) {
            currentArrowState = newArrowState
            composeView.postDelayed(hideArrowAction, ODD_CHANGE_LIFETIME.toLong())
        }

        // Reset arrow animation after 2.5 seconds on another change
        if (currentArrowState != ArrowState.EQUAL && newArrowState != ArrowState.EQUAL) {
            // On a first change the block above has just run, so this cancels and reposts the same
            // hide; exactly one hide stays pending.
            composeView.removeCallbacks(hideArrowAction)
            currentArrowState = newArrowState
            composeView.postDelayed(hideArrowAction, ODD_CHANGE_LIFETIME.toLong())
        }

        // A pending arrow wins over an EQUAL comparison, so a rebind with an unchanged value
        // within the window keeps showing HIGHER or LOWER.
        return currentArrowState.takeIf { it != ArrowState.EQUAL } ?: newArrowState
    }

    /**
     * Remaining time of the arrow window, clamped at 0: a change 1000 ago leaves 1500, a change
     * 3000 ago gives -500, which becomes 0.
     */
    private fun OddItem.getOddChangeTime() =
        (changeTime + ODD_CHANGE_LIFETIME - DateTime.getNow()).let { if (it <= 0) 0L else it }

    fun removeCoupon() {
        dialogHolder.removeOdds(mOdds)
        HapticTool.betAddOrRemove()
    }

    fun removeCouponAnim(onEnd: () -> Unit) {
        // Extra 50 px pushes the row fully past the left edge, e.g. width 1000 moves it to -1050.
        val moveSize = composeView.width.toFloat().plus(50)
        isDeleting = true
        composeView.animate()
            .setDuration(200L)
            .translationX(moveSize.times(-1f))
            .withEndAction {
                // Runs before isDeleting is cleared, so the removal happens while the flag is
                // still true.
                onEnd()
                isDeleting = false
            }
    }

    companion object {
        const val BITMAP_HEIGHT_RATIO = 0.7f
        const val ODD_CHANGE_LIFETIME = 2500

        /**
         * Keyed by league id, so each league is decoded once; computeIfAbsent does not store a
         * null result, so a missing drawable is retried on the next call.
         */
        fun getIcon(context: Context, cache: MutableMap<Long, Bitmap?>, match: MatchItem): Bitmap? =
            cache.computeIfAbsent(match.league.id) {
                getCroppedBitmap(
                    context = context,
                    drawableRes = leagueDrawable(match.league.id),
                    color = App.getColorRes(R.color.bcc_sport_icon),
                )
            }

        /**
         * Ids not listed fall back to the same icon as -151.
         */
        internal fun leagueDrawable(leagueId: Long): Int {
            return when (leagueId) {
                -151L -> R.drawable._new_icon_lobby_white
                1000001L -> R.drawable._new_ic_wojna_white
                1000002L -> R.drawable._new_ic_poker_white
                1000004L -> R.drawable._new_ic_poker_pl_white
                1000005L -> R.drawable._new_ic_poker_06_white
                1000003L -> R.drawable._new_ic_bakarat_white
                else -> R.drawable._new_icon_lobby_white
            }
        }

        /**
         * SRC_IN paints the color over the drawable's opaque pixels, keeping its shape. The bitmap
         * is then cut to the top BITMAP_HEIGHT_RATIO of its height, e.g. 100 px tall becomes 70
         * px.
         */
        fun getCroppedBitmap(
            context: Context,
            drawableRes: Int,
            color: Int
        ): Bitmap? {
            return ContextCompat.getDrawable(
                context,
                drawableRes
            )?.apply {
                setColorFilter(
                    color,
                    PorterDuff.Mode.SRC_IN
                )
            }
                ?.toBitmap()
                ?.let {
                    Bitmap.createBitmap(
                        it,
                        0,
                        0,
                        it.width,
                        (it.height * BITMAP_HEIGHT_RATIO).toInt(),
                    )
                }
        }
    }
}
