/*
 * Shows one odd's value in a text view, with an icon for its trend (up, down, equal, locked or
 * disabled), and briefly marks the trend after a change before falling back to equal. setValue is
 * the entry point. It picks the new state from the item and the value now on screen, then hands
 * the change to startAnimation. startAnimation either runs the change at once or only marks an
 * animation as running. refreshView applies a state to the views and stores the shown item and
 * state. For up and down trends it posts a delayed reset to equal on the content view.
 */
package cz.teldedex.sts.holder

import android.view.View
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat

import cz.teldedex.lib.Convert
import cz.teldedex.lib.base.UIHolder
import cz.teldedex.lib.model.CustomBetOddItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.lib.ui.UIText
import cz.teldedex.lib.util.DateTime
import cz.teldedex.sts.R
import cz.teldedex.sts.util.toggle

class NewOddInfoHolder constructor(view: View) : UIHolder() {
    /**
     * Text view that shows the odd's value; its current text also serves as the previous value
     * when setValue compares old and new.
     */
    private val textOddValue: UIText by lazy { findView(R.id.oddsValue) }
    private val imageOddIndicator: ImageView by lazy { findView(R.id.imageOddIndicator) }

    /**
     * Newest odd received while isAnimating is true; finishAction replays it through setValue and
     * then clears it.
     */
    private var oddCache: OddItem? = null
    private var oddItem: OddItem? = null
    /**
     * Starts as LOCK, which the init call to setValue(null) confirms by drawing the lock icon with
     * low alpha.
     */
    private var oddState = TrendState.LOCK

    private var allowAnimating = false
    private var isAnimating = false
    /**
     * Last reset task built by refreshView, kept so the next refresh can remove it before it
     * fires.
     */
    private var pendingReset: Runnable? = null

    init {
        contentView = view
        setValue(null)
    }

    fun toggleText(show: Boolean) {
        textOddValue.toggle(show)
    }

    /**
     * Takes a new odd, or null to clear, and decides whether to redraw now, start the animation
     * path, or do nothing.
     */
    fun setValue(oddItem: OddItem?) {
        // check disable state
        if (oddItem?.isHide == true) {
            // DISABLE is never delayed by isDelayedAction, so the lifetime passed here does not
            // post a reset.
            refreshView(oddItem, TrendState.DISABLE, TREND_LIFETIME.toLong())
            return
        }

        // remove odd if is null value
        if (oddItem == null) {
            val refreshTask = Runnable { refreshView(null, TrendState.LOCK, 0) }

            // With nothing shown yet, the lock state is drawn directly; otherwise the clear goes
            // through startAnimation like a value change.
            if (this.oddItem == null) {
                refreshTask.run()
            } else {
                startAnimation(refreshTask, null)
            }

            return
        }

        // refresh view if changed row
        if (this.oddItem == null || this.oddItem!!.id != oddItem.id) {
            // refresh layout
            stopAnimation()
            // A new row id resets the view from the item's own change time and old value, so a
            // trend still within its lifetime stays marked for the remaining time.
            refreshView(oddItem, getTrendShow(oddItem), getTrendTime(oddItem))
        }

        // cache the odd and return if animation is running
        if (isAnimating) {
            oddCache = oddItem
            return
        }

        textOddValue.setTextColor(ResourcesCompat.getColor(textOddValue.context.resources, R.color.orange100, null))

        // The previous value is read from the displayed text, not from the stored item, so the
        // comparison matches what the user currently sees.
        val currValue = Convert.stringToDouble(textOddValue.text.toString(), 1.0)
        val newValue = oddItem.value
        val changed = currValue != newValue

        val newState = getNewStatus(oddItem, currValue, newValue)

        // Going from locked to locked again needs no redraw.
        if (oddState == TrendState.LOCK && newState == TrendState.LOCK) {
            return
        }

        val refreshAction = Runnable { refreshView(oddItem, newState, TREND_LIFETIME.toLong()) }
        val finishAction = Runnable {
            isAnimating = false

            // apply the odd cached while the animation was running
            oddCache?.let {
                oddCache = null
                setValue(it)
            }
        }

        // check start animation state
        if (oddState == TrendState.LOCK || oddState == TrendState.DISABLE || newState == TrendState.LOCK || changed) {
            startAnimation(refreshAction, finishAction)
        }
    }

    /**
     * Example: displayed 1.85, new 2.10 and old state EQUAL give ABOVE; the same values with old
     * state LOCK give EQUAL, so unlocking shows no trend.
     */
    private fun getNewStatus(oddItem: OddItem, currValue: Double, newValue: Double): TrendState {
        var state = when {
            // Clear trend state is CustomBetSupport odd
            oddItem.isCustomBet -> TrendState.EQUAL

            // correct trend state only if old state not LOCK
            currValue != newValue && oddState != TrendState.LOCK -> when {
                currValue < newValue -> TrendState.ABOVE
                else -> TrendState.UNDER
            }

            else -> TrendState.EQUAL
        }

        // override odd state if odd is LOCK
        if (oddItem.isLock) {
            state = TrendState.LOCK
        }

        return state
    }

    private fun refreshView(pOddItem: OddItem?, trendState: TrendState, pTrendLifeTime: Long) {
        // The reset only applies if the same item instance is still shown, so a row switched in
        // the meantime is not overwritten.
        val resetTask = Runnable {
            if (pOddItem != null && oddItem === pOddItem) {
                refreshView(pOddItem, TrendState.EQUAL, 0L)
            }
        }

        // remove all tasks
        pendingReset?.let { contentView.removeCallbacks(it) }
        pendingReset = resetTask

        // set delayed action
        if (isDelayedAction(pOddItem, trendState, pTrendLifeTime)) {
            contentView.postDelayed(resetTask, pTrendLifeTime)
        }

        // persist odd and state
        oddItem = pOddItem
        oddState = trendState

        // show relevant info state
        when (trendState) {
            TrendState.LOCK -> {
                // LOCK and DISABLE mark the item not enabled and leave the old text in place, only
                // dimming it.
                pOddItem?.isEnable = false
                imageOddIndicator.setImageResource(cz.teldedex.lib.R.drawable.lib_odd_lock)
                setLowAlphaText()
            }

            TrendState.EQUAL -> {
                displayOddValue(pOddItem)
                imageOddIndicator.setImageResource(cz.teldedex.lib.R.drawable.lib_odd_trend_equal)
                setNormalAlphaText()
            }

            TrendState.DISABLE -> {
                pOddItem?.isEnable = false
                imageOddIndicator.setImageResource(cz.teldedex.lib.R.drawable.ic_disable_32)
                setLowAlphaText()
            }

            TrendState.UNDER -> {
                imageOddIndicator.setImageResource(R.drawable.ic_coupon_change_down)
                displayOddValue(pOddItem)
                setNormalAlphaText()
            }

            TrendState.ABOVE -> {
                imageOddIndicator.setImageResource(R.drawable.ic_coupon_change_up)
                displayOddValue(pOddItem)
                setNormalAlphaText()
            }
        }
    }

    private fun displayOddValue(pOddItem: OddItem?) {
        // A custom-bet odd without minimal odds shows "-" instead of a number.
        val customOddItem = pOddItem as? CustomBetOddItem

        if (customOddItem != null && !customOddItem.hasMinimalOdds()) {
            textOddValue.setText(ODD_VALUE_UNAVAILABLE)
        } else {
            textOddValue.setValue(pOddItem!!.value)
        }
    }

    private fun isDelayedAction(oddItem: OddItem?, state: TrendState, pTrendLifeTime: Long): Boolean {
        // Enum order is LOCK, EQUAL, UNDER, ABOVE, DISABLE, so "> EQUAL" minus DISABLE leaves only
        // UNDER and ABOVE with a positive lifetime.
        return oddItem != null && state > TrendState.EQUAL && pTrendLifeTime > 0L && state != TrendState.DISABLE
    }

    private fun setNormalAlphaText() {
        textOddValue.alpha = NORMAL_TEXT_ALPHA
    }

    private fun setLowAlphaText() {
        textOddValue.alpha = LOW_TEXT_ALPHA
    }

    /**
     * START animation with refresh and finish method
     *
     * @param pRefreshAction    refresh method, run at once while animating is not allowed
     * @param pFinishAction    finish method, run after the refresh method
     */
    private fun startAnimation(pRefreshAction: Runnable?, pFinishAction: Runnable?) {
        // When animating is not allowed, refresh and finish run at once in that order; otherwise
        // only the first call sets isAnimating and its actions are not run here.
        if (!allowAnimating) {
            pRefreshAction?.run()
            pFinishAction?.run()
        } else if (!isAnimating) {
            isAnimating = true
        }
    }

    /**
     * STOP animation
     */
    private fun stopAnimation() {
        isAnimating = false
    }

    private fun getTrendTime(pOddItem: OddItem): Long {
        // Remaining trend time, clamped at 0: a change 1000 before now gives 2500 - 1000 = 1500,
        // and one 3000 before now gives 0.
        val lifetime = pOddItem.changeTime + TREND_LIFETIME - DateTime.getNow()
        return if (lifetime <= 0) 0 else lifetime
    }

    private fun getTrendShow(pOddItem: OddItem?): TrendState {
        if (pOddItem == null) {
            return TrendState.EQUAL
        }

        return when {
            pOddItem.isLock -> TrendState.LOCK
            // Within the lifetime, a value equal to oldValue counts as UNDER, since only a
            // strictly greater value gives ABOVE.
            DateTime.getNow() < pOddItem.changeTime + TREND_LIFETIME -> when {
                pOddItem.value > pOddItem.oldValue -> TrendState.ABOVE
                else -> TrendState.UNDER
            }

            else -> TrendState.EQUAL
        }
    }

    /**
     * Declaration order matters, because isDelayedAction compares states with ">".
     */
    enum class TrendState { LOCK, EQUAL, UNDER, ABOVE, DISABLE }

    companion object {
        // Helper
        const val TREND_LIFETIME = 2_500
        private const val ODD_VALUE_UNAVAILABLE = "-"

        // Alpha settings
        const val NORMAL_TEXT_ALPHA = 1.0f
        /**
         * Alpha used for the LOCK and DISABLE states.
         */
        const val LOW_TEXT_ALPHA = 0.6f
    }
}
