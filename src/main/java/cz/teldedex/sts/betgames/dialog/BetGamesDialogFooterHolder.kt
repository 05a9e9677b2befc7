/*
 * Drives the footer of the bet games dialog: the stake input, the bet button, the potential
 * winnings and the winnings-info link. It renders through either a Compose-based footer wrapper or
 * the older view-binding panels, and the choice is fixed at construction from
 * App.data.appInfo.allowedBetgamesFastBet. onCreateView wires up the chosen branch and sets which
 * views are visible; each onRefreshView then copies coupon and dialog state from
 * BetGamesDialogHolder into that branch. Stake edits go through the dialog holder's shared numeric
 * keypad, which calls back here to clamp, store and persist the value before refreshing. Most
 * public methods branch on useComposeFooter, so callers need not know which footer is live.
 */
package cz.teldedex.sts.betgames.dialog

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import com.selrevan.feature.betting.ui.BetType
import com.selrevan.feature.betting.ui.BetslipFooterWithToggleWrapper
import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.base.UIHolder
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.coupon.NewCouponKeyNumHolder
import cz.teldedex.sts.coupon.ext.setOnClick
import cz.teldedex.sts.databinding.BetGamesDialogPanelBinding
import cz.teldedex.sts.databinding.CouponInputBinding
import cz.teldedex.sts.databinding.CouponSumPanelBinding
import cz.teldedex.sts.gui.betslip.BetslipDialogWrapper
import cz.teldedex.sts.gui.betslip.dialog.toWinInfoData
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.makeInvisible
import cz.teldedex.sts.util.show
import cz.teldedex.sts.util.toggle

/**
 * Acts as the keypad listener, so confirmed stake values and keypad closing are reported back to
 * this holder.
 */
class BetGamesDialogFooterHolder(
    pContentView: View,
    val dialogHolder: BetGamesDialogHolder
) : UIHolder(),
    NewCouponKeyNumHolder.Listener {

    @Deprecated("used only for xml view")
    private var currency: String? = null

    private var modeForChangeSize = false
    /**
     * Holds the hash code of coupon.odds from the last refresh, not an item count; it starts at 0.
     */
    private var oldSizeItems = 0

    private val binding = BetGamesDialogPanelBinding.bind(pContentView)

    @Deprecated("use compose view")
    private val bindingSumPanel = CouponSumPanelBinding
        .bind(pContentView.findViewById(R.id.coupon_sum_panel_lay))

    @Deprecated("use compose view")
    private val bindingCouponInput = CouponInputBinding
        .bind(pContentView.findViewById(R.id.coupon_input_wrapper))

    private val composeBasedFooter = binding.composeBasedFooter
    /**
     * Read once per holder, so a later change to the app info does not switch footers for an open
     * dialog.
     */
    private val useComposeFooter = App.data.appInfo.allowedBetgamesFastBet

    /**
     * A value of -1 means the odds-history lifetime resource has not been read yet; both creation
     * paths load it on demand.
     */
    private var mOddChangeLifeTime = -1

    init {
        contentView = binding.root
    }

    val isFastBet: Boolean
        get() = useComposeFooter && composeBasedFooter.betType == BetType.FAST

    @Deprecated("use compose view")
    val bettingButton: View
        get() = bindingSumPanel.couponBettingButton

    fun resetBetFlow() = composeBasedFooter.resetBetFlow()

    override fun onCreateView() {
        // Registered in both branches; onClick routes taps on this view to the winnings info
        // dialog.
        binding.couponWinningsInfo.setOnClickListener(this)

        if (useComposeFooter) {
            onCreateViewCompose()
        } else {
            onCreateViewStandard()
        }

        // Runs after the branch setup, so isFastBet reads the Compose footer's bet type as it
        // stands once wired.
        setDefaultVisibility(useComposeFooter, isFastBet)
    }

    @Deprecated("use compose view")
    private fun onCreateViewStandard() {
        currency = LibMain.envrs.currency
        bindingCouponInput.setOnClick { onInputClick() }
        setBettingButton()
        setTotalBet()
    }

    private fun onCreateViewCompose() {
        if (mOddChangeLifeTime == -1) {
            mOddChangeLifeTime = App.screen.getResources()
                .getInteger(cz.teldedex.lib.R.integer.lib_odd_history_lifetime)
        }

        refreshDisplayedValues(composeBasedFooter)
        // The three actions are placing a bet, toggling the keypad and reacting to a bet type
        // change. The last one hides the winnings link in fast mode and notifies the dialog
        // holder.
        composeBasedFooter.refreshClickActions(
            dialogHolder::triggerBet,
            ::onInputClick,
            {
                binding.couponWinningsInfo.visibility = if (!isFastBet) View.VISIBLE else View.GONE
                dialogHolder.onBetTypeChange()
            },
        )
    }

    private fun setDefaultVisibility(useCompose: Boolean, isFastBet: Boolean) {
        composeBasedFooter.visibility = if (useCompose) View.VISIBLE else View.GONE
        bindingSumPanel.root.visibility = if (useCompose) View.GONE else View.VISIBLE
        // The winnings link is hidden only when the Compose footer is in fast-bet mode.
        binding.couponWinningsInfo.visibility = if (useCompose && isFastBet) View.GONE else View.VISIBLE
    }

    /**
     * Toggles the shared keypad: a tap while it is open closes it, otherwise it opens.
     */
    internal fun onInputClick() {
        if (dialogHolder.keyNumHolder.isVisible()) {
            dialogHolder.keyNumHolder.hide()
        } else {
            // The keypad stays bound to the legacy input views even when the Compose footer is
            // used, with a cap of 500000.0 and this holder as listener.
            dialogHolder.keyNumHolder.show(
                bindingCouponInput.value,
                bindingCouponInput.couponInputWrapper,
                NewCouponKeyNumHolder.MODE_COUPON_VALUE,
                this,
                500000.0,
                null,
                false,
                bindingCouponInput.title
            )
            // The Compose footer receives keypad visibility as a flag in refreshDisplayedValues,
            // so it needs a refresh after the keypad opens.
            if (useComposeFooter) {
                refreshView()
            }
        }
    }

    /**
     * setTotalWin is evaluated here for its text, but it can also enable or disable the bet button
     * as a side effect. The stake-viable flag compares the stake with betMinValue; for example, a
     * stake of 0.5 against a minimum of 1.0 gives false.
     */
    private fun refreshDisplayedValues(footer: BetslipFooterWithToggleWrapper) {
        footer.refreshDisplayedValues(
            BetGamesDialogHolder.State.isBetting(dialogHolder.state),
            footer.context.getString(
                if (App.server.isClientLoggedOnLocal) R.string.bet_and_play else R.string.login_and_play
            ),
            dialogHolder.coupon.betValue.get(),
            App.envrs.isLoginBlock,
            setTotalWin(),
            dialogHolder.coupon.betValue.get() >= App.properts.betMinValue,
            dialogHolder.keyNumHolder.isVisible()
        )
    }

    override fun onRefreshView() {
        if (useComposeFooter) {
            refreshDisplayedValues(composeBasedFooter)
            controlChangeSizeTicket()
        } else {
            // Local copy so the legacy branch reads the binding through one name.
            val bindingSumPanel = this.bindingSumPanel
            setViewAlpha(bindingCouponInput.couponInputWrapper)
            setText(
                bindingSumPanel.couponBettingButtonText,
                if (App.server.isClientLoggedOnLocal)
                    R.string.bet_and_play else R.string.login_and_play
            )
            // The stake input is hidden while the dialog is in the ACCEPTING state.
            bindingCouponInput.couponInputWrapper.toggle(
                dialogHolder.state != BetGamesDialogHolder.State.ACCEPTING
            )

            setTotalBet()
            setTotalWin()
            controlChangeSizeTicket()
            // Applied after setTotalWin, which may just have enabled the button: a stake below the
            // minimum disables it again and replaces the winnings with a dash.
            if (dialogHolder.coupon.betValue.get() < App.properts.betMinValue)
                setDisabledBetButton(false)
        }
    }

    fun toggleViews(show: Boolean) {
        if (useComposeFooter) {
            composeBasedFooter.toggle(show)
        } else {
            bindingSumPanel.root.toggle(show)
            binding.couponWinningsInfo.toggle(show)
        }
    }

    @Deprecated("use compose view")
    private fun setBettingButton() {
        val bindingSumPanel = this.bindingSumPanel
        bindingSumPanel.couponTotalProgress.makeInvisible()
        changeEnabledBetButton(true)

        // Under a login block the button is hidden rather than wired; otherwise the dialog holder
        // handles its clicks.
        if (!App.envrs.isLoginBlock)
            bindingSumPanel.couponBettingButton.setOnClickListener(dialogHolder)
        else
            bindingSumPanel.couponBettingButton.hide()

        if (mOddChangeLifeTime == -1)
            mOddChangeLifeTime = App.screen.getResources()
                .getInteger(cz.teldedex.lib.R.integer.lib_odd_history_lifetime)
    }

    @Deprecated("use compose view")
    private fun setTotalBet() {
        // Skipped while the keypad is open, so the value being typed is not overwritten by the
        // stored stake.
        if (!dialogHolder.keyNumHolder.isVisible()) {
            bindingCouponInput.value.text = NewCouponKeyNumHolder
                .formatDecimalSeparator(dialogHolder.coupon.betValue.getValue(false))
        }
    }

    /**
     * Outside of betting, the button is enabled exactly when every odd on the coupon is available.
     * The text is written to the legacy panel only and returned so the Compose footer can show it.
     */
    private fun setTotalWin(): String {
        var totalWinText = dialogHolder.coupon.getTotalMaxWinValue(true).getValueForCoupon(false)

        val allOddsAvailable = areAllOddsAvailable()
        // An em dash replaces the winnings whenever any odd is unavailable.
        if (!allOddsAvailable) totalWinText = "\u2014"
        if (!dialogHolder.isBetting())
            changeEnabledBetButton(allOddsAvailable)
        if (!useComposeFooter) {
            bindingSumPanel.couponTotalWinValue.text = totalWinText
        }
        return totalWinText
    }

    private fun areAllOddsAvailable(): Boolean {
        return dialogHolder.coupon.areAllOddsAvailable(true)
    }

    // Flags a change of the coupon's odds since the last refresh
    private fun controlChangeSizeTicket() {
        // Detection rests on hashCode, so a second refresh with unchanged odds resets the flag to
        // false.
        if (oldSizeItems != dialogHolder.coupon.odds.hashCode()) {
            oldSizeItems = dialogHolder.coupon.odds.hashCode()
            modeForChangeSize = true
        } else {
            modeForChangeSize = false
        }
    }

    @Deprecated("use compose view")
    private fun runProgressAnimation() {
        val bindingSumPanel = this.bindingSumPanel
        // Loops while the bar is shown. The bar starts one bar width to the left, slides to the
        // button's width over PROGRESS_ANIM_DURATION ms, and then restarts itself. Making the bar
        // invisible ends the loop at the next end action.
        if (isShowView(bindingSumPanel.couponTotalProgress)) {
            bindingSumPanel.couponTotalProgress
                .setTranslationX((bindingSumPanel.couponTotalProgress.width * -1).toFloat())

            bindingSumPanel.couponTotalProgress
                .animate()
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(PROGRESS_ANIM_DURATION)
                .translationX(bindingSumPanel.couponBettingButton.width.toFloat())
                .withEndAction { this.runProgressAnimation() }
        }
    }

    @Deprecated("use compose view")
    fun showProgress(pShow: Boolean) {
        val bindingSumPanel = this.bindingSumPanel
        // Acts only on a change of state, so repeated calls neither restart the animation nor
        // start a second loop.
        if (isShowView(bindingSumPanel.couponTotalProgress) && !pShow) {
            bindingSumPanel.couponTotalProgress.makeInvisible()
            changeEnabledBetButton(true)
        }

        if (!isShowView(bindingSumPanel.couponTotalProgress) && pShow) {
            bindingSumPanel.couponTotalProgress.show()
            changeEnabledBetButton(false)
            this.runProgressAnimation()
        }
    }

    fun changeEnabledBetButton(enabled: Boolean) {
        if (useComposeFooter) {
            // The Compose footer takes the enabled state as an override of its own stake check.
            composeBasedFooter.overrideStakeViable(enabled)
        } else {
            val bindingSumPanel = this.bindingSumPanel
            bindingSumPanel.couponBettingButton.isEnabled = enabled
            bindingSumPanel.couponBettingButton.alpha =
                if (enabled) BET_BUTTON_VISIBLE_ALPHA else BET_BUTTON_DISABLED_ALPHA
        }
    }

    /**
     * With showSum false, the potential winnings are also blanked to an em dash in whichever
     * footer is live.
     */
    fun setDisabledBetButton(showSum: Boolean) {
        changeEnabledBetButton(false)

        if (!showSum) {
            if (useComposeFooter) {
                composeBasedFooter.overridePotentialWinning("\u2014")
            } else {
                bindingSumPanel.couponTotalWinValue.text = "\u2014"
            }
        }
    }

    override fun onClick(pView: View) {
        if (pView === binding.couponWinningsInfo) {
            // The dialog title switches to the multiwin variant when the coupon is multiwin.
            dialogHolder.betslipDialog
                .openDialog(
                    BetslipDialogWrapper.DialogType.WinInfoDialog(
                        dialogHolder.coupon.toWinInfoData(dialogHolder.coupon.totalOdds),
                        App.getStringRes(
                            if (!dialogHolder.coupon.isMultiwin)
                                R.string.coupon_info_title else R.string.coupon_info_title_multiwin
                        )
                    )
                )
        }
    }

    override fun onNumericKeyConfirm(
        pView: TextView?,
        pOldValue: Double,
        pNewValue: Double,
        pOk: Boolean,
        pAllValues: Boolean
    ) {
        // Values above betMaxValue are clamped down to it; this method applies no lower bound.
        var newValue = pNewValue
        if (newValue > App.properts.betMaxValue) {
            newValue = App.properts.betMaxValue
        }

        // The stake is stored on the app-wide bet games coupon and also kept in properties as a
        // float, then saved so it persists.
        App.data.couponBetGames.betValue.set(newValue)
        App.properts.betGamesMethod = newValue.toFloat()

        App.properts.save()

        // The message holder is refreshed before this footer redraws with the new stake.
        dialogHolder.msgHolder.refreshView()

        refreshView()
    }

    /**
     * The whole dialog is refreshed, because several views depend on whether the keypad is
     * visible.
     */
    override fun onKeyboardClosed() {
        dialogHolder.refreshView()
    }

    private fun setViewAlpha(pView: View?) {
        // Dims the view to half opacity in states that BetGamesDialogHolder.State.isNotCoupon
        // reports; otherwise it is fully opaque.
        if (pView != null) if (BetGamesDialogHolder.State.isNotCoupon(dialogHolder.state))
            pView.alpha = 0.5f
        else
            pView.alpha = 1f
    }

    fun setAlpha(alpha: Float) {
        if (useComposeFooter) {
            composeBasedFooter.setAlpha(alpha)
        } else {
            bindingSumPanel.root.alpha = alpha
        }
    }

    companion object {
        /**
         * Duration in milliseconds of one sweep of the progress bar.
         */
        const val PROGRESS_ANIM_DURATION: Long = 1000

        /**
         * Bet button opacity in the legacy panel when disabled and when enabled.
         */
        const val BET_BUTTON_DISABLED_ALPHA = 0.6f
        const val BET_BUTTON_VISIBLE_ALPHA = 1f
    }
}
