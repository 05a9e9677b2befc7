/*
 * Drives the footer of the coupon panel: the stake input, one of two multiwin input panels, the
 * accept-odds-changes switch, the total odd with its up/down trend icon, the total win and the bet
 * button. onCreateView wires listeners once. onRefreshView rebuilds every shown value from
 * dialogHolder.coupon and the saved App settings each time it runs. Each input field opens the
 * keyboard shared through dialogHolder.keyNumHolder by way of onInputClick. The keyboard reports
 * back through onNumericKeyConfirm and onKeyboardClosed, which write into the coupon or into
 * pending fields and then ask dialogHolder to refresh. oldTotalOdd, oldSizeItems and the pending
 * combi stake fields carry state from one refresh to the next.
 */
package cz.teldedex.sts.coupon

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.graphics.toArgb
import androidx.core.widget.ImageViewCompat
import com.selrevan.core.bets.MultiwinCalculator
import com.selrevan.design.components.layout.ToastType
import com.selrevan.design.ext.withAlpha
import com.selrevan.design.theme.blue100
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.base.UIHolder
import cz.teldedex.lib.util.Money
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.activity.AiRecommendationsActivity
import cz.teldedex.sts.coupon.NewCouponKeyNumHolder.Companion.MODE_COUPON_INT
import cz.teldedex.sts.coupon.NewCouponKeyNumHolder.Companion.MODE_COUPON_MULTIWIN
import cz.teldedex.sts.coupon.NewCouponKeyNumHolder.Companion.MODE_COUPON_VALUE
import cz.teldedex.sts.coupon.ext.getCombiMaxPossibleWin
import cz.teldedex.sts.coupon.ext.setOnClick
import cz.teldedex.sts.databinding.CouponFooterAcceptBinding
import cz.teldedex.sts.databinding.CouponFooterPanelBinding
import cz.teldedex.sts.databinding.CouponInputBinding
import cz.teldedex.sts.databinding.CouponMessageItemBinding
import cz.teldedex.sts.databinding.CouponMultiwinInputPanelBinding
import cz.teldedex.sts.databinding.CouponMultiwinV2InputPanelBinding
import cz.teldedex.sts.databinding.CouponSumPanelBinding
import cz.teldedex.sts.dialog.MultiwinAboutDialog
import cz.teldedex.sts.dialog.MultiwinOnboardingDialog
import cz.teldedex.sts.gui.betslip.BetslipDialogWrapper
import cz.teldedex.sts.gui.betslip.dialog.toWinInfoData
import cz.teldedex.sts.tool.SpannableTool
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.makeInvisible
import cz.teldedex.sts.util.show
import cz.teldedex.sts.util.toggle
import cz.teldedex.lib.R as LibR

/**
 * Works as the keyboard listener so confirmed values and keyboard closing come back here, and
 * handles clicks for its own views through onClick.
 */
class NewCouponFooterHolder(
    pContentView: View,
    val dialogHolder: NewCouponDialogHolder
) : UIHolder(), NewCouponKeyNumHolder.Listener {

    /**
     * Each binding is resolved once, at construction, from the given content view, so pContentView
     * must hold all of these ids.
     */
    private val binding = CouponFooterPanelBinding.bind(pContentView.findViewById(R.id.coupon_footer_panel))
    private val bindingAccept = CouponFooterAcceptBinding.bind(pContentView.findViewById(R.id.coupon_footer_accept_all_lay))
    private val bindingMultiwinInput = CouponMultiwinInputPanelBinding.bind(pContentView.findViewById(R.id.coupon_multiwin_input_panel_lay))
    private val bindingMultiwinV2Input = CouponMultiwinV2InputPanelBinding.bind(pContentView.findViewById(R.id.coupon_multiwin_v2_input_panel_lay))
    private val bindingMessageItem = CouponMessageItemBinding.bind(pContentView.findViewById(R.id.coupon_msg_lay))
    private val bindingSumPanel = CouponSumPanelBinding.bind(pContentView.findViewById(R.id.coupon_sum_panel_lay))
    private val bindingCouponInput = CouponInputBinding.bind(pContentView.findViewById(R.id.coupon_input_wrapper))
    /**
     * Nested inside the footer panel binding, so it needs no separate lookup.
     */
    private val bindingMultiwinCalculationsPanel = binding.multiwinCalculationsPanel

    /**
     * Counts finished blink pulses. It is only ever incremented, so one holder blinks the switch
     * at most MAX_LIMIT_BLINKING times.
     */
    private var animationCounter = 0
    /**
     * -1 means the lifetime has not been read yet; setBettingButton loads it from resources the
     * first time.
     */
    private var mOddChangeLifeTime = -1
    /**
     * Total odd from the previous refresh. 0.0 means there is none yet, so the first refresh shows
     * no trend.
     */
    private var oldTotalOdd = 0.0
    private var currency: String? = null
    /**
     * True while a blink chain is running, which keeps shouldBlinkAnimate from starting a second
     * chain on top of it.
     */
    private var progressAnimate = false
    /**
     * Latched true the first time a refresh sees the switch pressed, and never cleared.
     */
    private var isPressedSwitch = false

    /**
     * Read once at construction, so the choice between multiwin V1 and V2 is fixed for the
     * holder's life.
     */
    private val allowMultiwinV2 = App.data.appInfo.allowMultiwinV2
    /**
     * modeForChangeSize is true on a refresh where the odds collection changed, which suppresses
     * the trend arrow. oldSizeItems holds that collection's hashCode, not its size.
     */
    private var modeForChangeSize = false
    private var oldSizeItems = 0
    /**
     * Keyboard validators: a max split below 50.0 and a multiwin stake below 2.0 are rejected. For
     * example, 49.99 fails and 50.0 passes.
     */
    private val multiwinMaxSplitValidation: (Double) -> Boolean = { it >= 50.0 }
    private val multiwinBetValueValidation: (Double) -> Boolean = { it >= 2.0 }

    /**
     * newCombiValue is the combi stake being typed. It stays pending while newCombiBetEditing is
     * true, from the keyboard opening on a combi coupon until onKeyboardClosed commits it.
     */
    private var newCombiValue = -1.0
    private var newCombiBetEditing = false

    /**
     * Registered when the holder is constructed. On RESULT_OK it shows a success toast and stores
     * aiRecommendationShowed, which makes onRefreshView hide the AI button from then on.
     */
    private val startFakeDoorForResult = App.context.registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            App.screen.toastBox?.showToast(ToastType.Success,
                R.string.ai_recommendations_toast_header,
                R.string.ai_recommendations_toast_message)
            App.setting.saveBoolean("aiRecommendationShowed", true)
        }
    }

    /**
     * The footer panel root becomes contentView. setChangeOddCallBack posts on it, and the V1
     * onboarding dialog takes its context from it.
     */
    init {
        contentView = binding.root
    }

    /**
     * Exposes the bet button to code outside the holder.
     */
    val bettingButton: View
        get() = bindingSumPanel.couponBettingButton

    override fun onCreateView() {
        // The winnings info view is routed to onClick, which opens the win info dialog.
        binding.couponWinningsInfo.setOnClickListener(this)

        binding.aiRecommendationsButton.onClick = {
            startFakeDoorForResult.launch(
                Intent(App.context, AiRecommendationsActivity::class.java)
            )
            App.screen.overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
            App.getTracking().logEvent("fdrt_reco_ai_betslip_click")
        }

        // Both the switch and its text row go to onClick, where they toggle the same saved
        // setting.
        setOnClick(bindingAccept.couponAcceptChangesSwitch)
        setOnClick(bindingAccept.couponAcceptChangesSwitchTextLay)

        // A saved value of -1 means off; any other value shows the switch as checked.
        val acceptType = App.setting.loadInteger("bettingCourseChangeAccept", -1)
        bindingAccept.couponAcceptChangesSwitch.isChecked = acceptType != -1

        // Only one multiwin variant gets its listeners, and none at all when multiwin is disabled.
        if (App.data.appInfo.allowMultiwin) {
            if (allowMultiwinV2) initializeMultiwinV2()
            else initializeMultiwinV1()
        }

        bindingCouponInput.setOnClick {
            onInputClick(bindingCouponInput.value, bindingCouponInput.couponInputWrapper, bindingCouponInput.title, MODE_COUPON_VALUE)
        }

        // Must run before the first refresh, because it wires the bet button and loads the
        // odd-change lifetime used by setChangeOddCallBack.
        setBettingButton()

        currency = LibMain.envrs.currency
        setTotalBet()
    }

    override fun onRefreshView() = with(binding) {
        // The AI button shows only when the feature flag is on, the client is logged in, the
        // coupon is prematch and the recommendation has not yet completed with RESULT_OK.
        if (App.data.appInfo.allowedFakeDoorAI && App.server.isClientLoggedOnLocal() && !dialogHolder.coupon.isLive && !App.setting.loadBoolean("aiRecommendationShowed", false)) {
            aiRecommendationsButton.visibility = View.VISIBLE
        } else {
            aiRecommendationsButton.visibility = View.GONE
        }

        val isMultiwin = dialogHolder.coupon.isMultiwin

        // Live coupons show the accept switch and the total odds row. Prematch coupons hide the
        // switch and show the odds row only when the coupon is not solo.
        if (dialogHolder.coupon.isLive) {
            bindingAccept.couponAcceptChangesLay.show()
            setAcceptChangesSwitch()
            bindingAccept.couponSumCourseLayout.show()
        } else {
            bindingAccept.couponAcceptChangesLay.hide()
            bindingAccept.couponSumCourseLayout.toggle(!dialogHolder.coupon.isSolo)

        }

        // The clickable onboarding message belongs to multiwin V1 only.
        bindingAccept.couponClickMessageLay.toggle(isMultiwin && !allowMultiwinV2)

        setViewAlpha(bindingAccept.couponTotalOddsValue)
        setViewAlpha(bindingAccept.couponAcceptChangesLay)
        // The switch is disabled, and the views passed to setViewAlpha are dimmed, whenever the
        // dialog state counts as not a coupon.
        bindingAccept.couponAcceptChangesSwitch.isEnabled = !NewCouponDialogHolder.State.isNotCoupon(dialogHolder.state)

        // The single stake input is hidden in multiwin, where each variant shows its own input
        // panel instead.
        bindingCouponInput.couponInputWrapper.toggle(!isMultiwin)

        if (isMultiwin) {
            bindingMultiwinInput.couponMultiwinInputPanelLay.toggle(!allowMultiwinV2)
            bindingMultiwinV2Input.couponMultiwinV2InputPanelLay.toggle(allowMultiwinV2)
            bindingMultiwinCalculationsPanel.toggle(allowMultiwinV2)
            if (allowMultiwinV2) {
                // Calculated before the inputs and the calculations panel are filled, so
                // refreshValues gets the stake, coupon count and per-coupon win from this refresh.
                dialogHolder.coupon.calculateMultiwin()
                setMultiwinBetPerCouponInput()
                setMultiwinCouponCounterInput()
                setViewAlpha(bindingCouponInput.couponInputWrapper)
                bindingSumPanel.couponBettingButtonText.setText(
                    App.getStringRes(
                        if (App.server.isClientLoggedOnLocal()) {
                            R.string.multiwin_bet_and_play
                        } else {
                            R.string.login_and_play
                        }
                    )
                )

                bindingMultiwinCalculationsPanel.refreshValues(
                    dialogHolder.coupon.multiwinTotalStake.get(),
                    dialogHolder.coupon.multiwinCouponCount,
                    dialogHolder.coupon.winPerCouponMultiwin.get()
                )
            } else {

                // V1 writes the total stake and the max split before calculateMultiwin.
                // couponCountText then reads the splits that this calculation produced.
                setMultiwinTotalBet()
                setMultiwinMaxSplit()
                dialogHolder.coupon.calculateMultiwin()
                setViewAlpha(bindingCouponInput.couponInputWrapper)
                // The coupon count appears inside the button label and is set in bold with the
                // given font.
                val btnBetText = couponCountText().let { count ->
                    val couponBetButton = App.getStringRes(R.string.bet_and_play_coupons, count)
                    SpannableTool.setCustomBoldSpan(couponBetButton, count, R.font.supermolot_bold)
                }
                bindingSumPanel.couponBettingButtonText.setText(
                    if (App.server.isClientLoggedOnLocal()) {
                        btnBetText
                    } else {
                        App.getStringRes(R.string.login_and_play)
                    }
                )

                // The info message bolds both the coupon count and the max split. Its button and
                // its row both go to onClick, which opens the details dialog or logs a tracking
                // event.
                val countText = couponCountText()
                val maxSplitText = dialogHolder.coupon.multiwinMaxSplitValue.getValue(true)
                bindingMessageItem.couponMsgItem.text = App.getStringRes(
                    R.string.multiwin_info_msg,
                    countText,
                    maxSplitText
                ).let { baseMsg ->
                    SpannableTool.setSpan(baseMsg, countText, SpannableTool.SpanType.BOLD)
                }.let { newMsg ->
                    SpannableTool.setSpan(newMsg, maxSplitText, SpannableTool.SpanType.BOLD)
                }
                bindingMessageItem.couponMsgBtn.text = App.getStringRes(R.string.details)
                bindingMessageItem.couponMsgBtn.setOnClickListener(this@NewCouponFooterHolder)
                bindingMessageItem.couponMsgBtn.toggle(true)
                bindingMessageItem.couponMsgLay.toggle(true)
                bindingMessageItem.couponMsgLay.setOnClickListener(this@NewCouponFooterHolder)

                setMultiwinTotalBet()
                setMultiwinMaxSplit()
            }
        } else {
            // Outside multiwin the stored splits are cleared, so no split data is left over from a
            // previous multiwin state.
            dialogHolder.coupon.multiwinSplits.clear()
            bindingMultiwinInput.couponMultiwinInputPanelLay.toggle(false)
            bindingMultiwinV2Input.couponMultiwinV2InputPanelLay.toggle(false)
            bindingMultiwinCalculationsPanel.toggle(false)
            setViewAlpha(bindingCouponInput.couponInputWrapper)
            setText(
                bindingSumPanel.couponBettingButtonText,
                if (App.server.isClientLoggedOnLocal()) {
                    R.string.bet_and_play
                } else {
                    R.string.login_and_play
                }
            )
            bindingMessageItem.couponMsgLay.toggle(false)
            setTotalBet()
        }
        setTotalWin()

        // Must run before the odd comparison below, because it sets modeForChangeSize for this
        // refresh.
        controlChangeSizeTicket()

        val currTotalOdd = dialogHolder.coupon.getTotalOddsValue(false)
        // A total odd of 1.0 or less, or any unavailable odd, shows "-" and skips the trend. For
        // example, one selection at 1.0 gives "-".
        if (currTotalOdd.get() <= 1.0 || !dialogHolder.coupon.areAllOddsAvailable()) {
            bindingAccept.couponTotalOddsValue.text = "-"
        } else {
            bindingAccept.couponTotalOddsValue.text = currTotalOdd.value

            // A trend shows only when an earlier odd exists and the odds collection is unchanged.
            // For example, 2.50 to 2.75 with the same selections shows the up arrow; adding a
            // selection changes the hash, and the icon is reset to equal instead.
            if ((oldTotalOdd != 0.0) && !modeForChangeSize) {
                controlChangeTotalOdd(currTotalOdd.get())
            }
        }

        // The baseline for the next refresh is stored in every case, including when "-" was shown.
        saveOldTotalOdd(currTotalOdd.get())

        dialogHolder.refreshMessages()
    }

    /**
     * Both V1 inputs open the keyboard through onClick. The message row opens the onboarding
     * dialog and logs the row's label text.
     */
    private fun initializeMultiwinV1() {
        setOnClick(bindingMultiwinInput.couponMultiwinTotalBetButton)
        setOnClick(bindingMultiwinInput.couponMultiwinMaxSplitButton)
        bindingAccept.couponClickMessageLay.setOnClickListener {
            contentView.context.let { context ->
                MultiwinOnboardingDialog(context, true).show()
                trackMultiwinOverview(
                    eventClick = "multi_infomulti",
                    selectContent = "information",
                    eventDetails = bindingAccept.couponClickMessageLabel.text.toString()
                )
            }
        }
    }

    private fun initializeMultiwinV2() {
        setOnClick(bindingMultiwinV2Input.couponMultiwinBetPerCouponButton)
        setOnClick(bindingMultiwinV2Input.couponMultiwinSplitCounterButton)

        bindingMultiwinV2Input.couponMultiwinSplitCounterButton.apply {
            bindingMultiwinV2Input.couponMultiwinSplitCounterIncrease.setOnClickListener {
                // Each tap changes the coupon count by one within 1..100 and refreshes. For
                // example, 100 + 1 stays 100 and 1 - 1 stays 1; setMultiwinCouponCounterInput dims
                // the arrow at each bound.
                dialogHolder.coupon.multiwinCouponCount =
                    (dialogHolder.coupon.multiwinCouponCount + 1).coerceAtMost(100)
                refreshView()
            }

            bindingMultiwinV2Input.couponMultiwinSplitCounterDecrease.setOnClickListener {
                dialogHolder.coupon.multiwinCouponCount =
                    (dialogHolder.coupon.multiwinCouponCount - 1).coerceAtLeast(1)
                refreshView()
            }
        }

        // Opens the multiwin info dialog, whose callback opens the about dialog in the current
        // screen's fragment manager.
        bindingMultiwinCalculationsPanel.onInfoClick = {
            dialogHolder.betslipDialog.openDialog(
                BetslipDialogWrapper.DialogType.MultiwinInfoDialog(dialogHolder.coupon) {
                    MultiwinAboutDialog.open(App.screen.supportFragmentManager)
                }
            )
        }
    }

    /**
     * Builds the common multiwin event map. The edit value and the details keys are added only
     * when they are non-null, and the section name comes from the current screen content.
     */
    private fun trackMultiwinOverview(eventClick: String, selectContent: String, eventDetails: String? = null, editValue: String? = null) {
        val dataMap: HashMap<String, Any> = hashMapOf(
            "event_click" to eventClick,
            "event_click_type" to "button",
            "select_content" to selectContent,
            "is_live" to dialogHolder.coupon.isLive
        )
        editValue?.let { dataMap["multi_edit_value_1"] = it }
        eventDetails?.let { dataMap["event_details"] = it }

        App.getTracking().logPageviewEvent("multi_overview_click", App.screen.contentGetCurrent().sectionName, dataMap.toMutableMap())
    }

    // Pulses the accept-changes switch; repeats itself until MAX_LIMIT_BLINKING runs are done
    private fun blinkAcceptSwitchAnimate() {
        progressAnimate = true
        // Picks the Right variants of the pulse and thumb images while the switch is checked, and
        // the plain ones otherwise. The !! assumes both views exist in the layout.
        val imageSwitcher = (if (bindingAccept.couponAcceptChangesSwitch.isChecked) bindingAccept.imageSwitchAnimBlinkRight else bindingAccept.imageSwitchAnimBlink)!!
        val imageSwitcherThumb = (if (bindingAccept.couponAcceptChangesSwitch.isChecked) bindingAccept.imageSwitchAnimThumbRight else bindingAccept.imageSwitchAnimThumb)!!
        imageSwitcher.show()
        imageSwitcherThumb.show()
        // Each pulse grows from 0.1 to 1.5 scale while fading from 1.0 to 0.2 alpha over 750 ms.
        imageSwitcher.scaleX = START_SCALE_ANIM
        imageSwitcher.scaleY = START_SCALE_ANIM
        imageSwitcher.alpha = ALPHA_START
        imageSwitcher.animate()
            .setDuration(ANIM_DURATION)
            .scaleX(END_SCALE_ANIM)
            .scaleY(END_SCALE_ANIM)
            .alpha(ALPHA_END)
            .withEndAction {
                imageSwitcher.hide()
                imageSwitcherThumb.hide()
                // The next pulse starts from this end action, which forms a chain. On the third
                // pulse the chain stores acceptModeBlinkShow false and the current version code,
                // so the first-run blink condition no longer holds, and it clears progressAnimate.
                animationCounter++
                if (animationCounter < MAX_LIMIT_BLINKING) {
                    blinkAcceptSwitchAnimate()
                } else if(animationCounter == MAX_LIMIT_BLINKING) {
                    App.setting.saveBoolean("acceptModeBlinkShow", false)
                    App.setting.saveInteger("lastVersionCode", App.envrs.versionCode)
                    progressAnimate = false
                }
            }


    }

    /**
     * Hides the progress bar and enables the bet button. When login is blocked the button is
     * hidden instead of being wired to dialogHolder.
     */
    private fun setBettingButton() {
        val couponTotalProgress = bindingSumPanel.couponTotalProgress
        couponTotalProgress.makeInvisible()
        changeEnabledBetButton(true)
        if (!App.envrs.isLoginBlock)
            bindingSumPanel.couponBettingButton.setOnClickListener(dialogHolder)
        else
            bindingSumPanel.couponBettingButton.hide()
        // The lifetime is read only once; later calls keep the stored value.
        if (mOddChangeLifeTime == -1)
            mOddChangeLifeTime = App.screen.resources.getInteger(LibR.integer.lib_odd_history_lifetime)
    }


    private fun setAcceptChangesSwitch() {
        // The saved setting uses -1 for off, 0 for accepting every change and 1 for accepting only
        // higher odds, which selects the text shown below. When the setting is on, the idle blink
        // images are hidden.
        val acceptType = App.setting.loadInteger("bettingCourseChangeAccept", -1)
        var acceptTypeBoolean = acceptType != -1
        if (acceptTypeBoolean) {
            bindingAccept.imageSwitchAnimThumb.hide()
            bindingAccept.imageSwitchAnimBlink.hide()
        }

        // Runs before isChecked is assigned below, so a blink started here picks its images from
        // the checked state the switch had before this refresh.
        setAnimateForAcceptSwitch()
        bindingAccept.couponAcceptChangesSwitch.isChecked = acceptTypeBoolean
        bindingAccept.couponAcceptChangesSwitchText.setTextColor(App.screen.resources.getColor(R.color.bcc_accept_text))
        setText(bindingAccept.couponAcceptChangesSwitchText, if (acceptType == 1) R.string.settings_check_course_only_higher else R.string.settings_check_course)

    }

    private fun setAnimateForAcceptSwitch() {
        // A press seen during refresh is recorded for shouldBlinkAnimate.
        if (bindingAccept.couponAcceptChangesSwitch.isPressed)
            isPressedSwitch = true
        if (shouldBlinkAnimate())  {
            blinkAcceptSwitchAnimate()
        }
    }

    private fun shouldBlinkAnimate(): Boolean {
        val acceptType = App.setting.loadInteger("bettingCourseChangeAccept", -1)
        val beforeAcceptType = App.setting.loadInteger("beforeChangeAcceptMode", -1)
        // Blinking needs the setting not to be 0, the bottom sheet to be expanded, fewer than
        // three pulses done and no chain running. It then blinks if the first-run flag is still
        // true, or if an update start is flagged and either the previous mode was not 0 or the
        // switch has never been pressed. For example, setting -1, sheet expanded, counter 0 and
        // flag unset all lead to a blink.
        val canAnimate = acceptType != 0 && dialogHolder.behavior.state == BottomSheetBehavior.STATE_EXPANDED && animationCounter < MAX_LIMIT_BLINKING && !progressAnimate
        val isUpdated = canAnimate && App.envrs.isUpdateStart
        return (canAnimate && App.setting.loadBoolean("acceptModeBlinkShow", true)) || (isUpdated && beforeAcceptType != 0) || (isUpdated && !isPressedSwitch)
    }

    private fun setTotalBet() {
        var couponBetValue = dialogHolder.coupon.betValue.getValue(false)
        // A prematch combi shows the pending typed stake while it is being edited, and the
        // committed total combi stake otherwise.
        if (!dialogHolder.coupon.isLive && dialogHolder.coupon.isCombi) {
            couponBetValue = if (newCombiBetEditing) {
                Money().set(newCombiValue).getValue(false)
            } else {
                dialogHolder.coupon.totalCombiBetValue.getValue(false)
            }
        }
        // The text is not overwritten while the keyboard is open, so the digits being typed stay
        // visible.
        if (!dialogHolder.keyNumHolder.isVisible())
            bindingCouponInput.value.text = NewCouponKeyNumHolder.formatDecimalSeparator(couponBetValue)
    }

    private fun setMultiwinTotalBet() {
        // V1 shows the total multiwin stake. Validation runs even while the keyboard is open, so
        // the field's valid state follows the current value.
        val couponBetValue = dialogHolder.coupon.multiwinTotalStake
        if (!dialogHolder.keyNumHolder.isVisible())
            bindingMultiwinInput.couponMultiwinTotalBetValue.text = NewCouponKeyNumHolder.formatDecimalSeparator(couponBetValue.getValue(false))
        dialogHolder.keyNumHolder.validateInputField(bindingMultiwinInput.couponMultiwinTotalBetValue, bindingMultiwinInput.couponMultiwinTotalBetButton, multiwinBetValueValidation)
    }

    private fun setMultiwinBetPerCouponInput() {
        // V2 shows the coupon's betValue as the stake for each coupon, not the total.
        val betValue = dialogHolder.coupon.betValue
        if (!dialogHolder.keyNumHolder.isVisible())
            bindingMultiwinV2Input.couponMultiwinBetPerCouponValue.text = NewCouponKeyNumHolder.formatDecimalSeparator(betValue.getValue(false))
        dialogHolder.keyNumHolder.validateInputField(bindingMultiwinV2Input.couponMultiwinBetPerCouponValue, bindingMultiwinV2Input.couponMultiwinBetPerCouponButton, multiwinBetValueValidation)
    }

    private fun setMultiwinCouponCounterInput() {
        bindingMultiwinV2Input.couponMultiwinSplitCounterValue.text = dialogHolder.coupon.multiwinCouponCount.toString()

        bindingMultiwinV2Input.apply {
            val couponCounterValue = dialogHolder.coupon.multiwinCouponCount
            // The arrows are full blue while another step is possible and 40% alpha at the bounds
            // of 100 and 1, matching the limits in initializeMultiwinV2.
            ImageViewCompat.setImageTintList(couponMultiwinSplitCounterIncrease, ColorStateList.valueOf(
                if (couponCounterValue < 100) blue100.toArgb() else blue100.withAlpha(0.4f).toArgb()
            ))
            ImageViewCompat.setImageTintList(couponMultiwinSplitCounterDecrease, ColorStateList.valueOf(
                if (couponCounterValue > 1) blue100.toArgb() else blue100.copy(alpha = 0.4f).toArgb()
            ))
        }

    }

    private fun setMultiwinMaxSplit() {
        // Uses the last saved max split when one exists, and otherwise the coupon's total win. For
        // example, with nothing saved and a total win of 320, the max split becomes 320. It is
        // written into the coupon on every V1 refresh.
        val maxSplitValue = App.properts.multiwinLastMaxSplitValue?.toDouble() ?: dialogHolder.coupon.totalWinValue.get()
        dialogHolder.coupon.multiwinMaxSplitValue.set(maxSplitValue)
        if (!dialogHolder.keyNumHolder.isVisible())
            bindingMultiwinInput.couponMultiwinMaxSplitValue.text = NewCouponKeyNumHolder.formatDecimalSeparator(dialogHolder.coupon.multiwinMaxSplitValue.getValue(false))
        dialogHolder.keyNumHolder.validateInputField(bindingMultiwinInput.couponMultiwinMaxSplitValue, bindingMultiwinInput.couponMultiwinMaxSplitButton, multiwinMaxSplitValidation)
    }

    private fun setTotalWin() {
        // While a combi stake is being typed, nothing is updated, so the dash set by
        // setDisabledBetButton(false) stays in place.
        if (dialogHolder.coupon.isCombi && dialogHolder.keyNumHolder.isVisible()) return
        var totalWin = dialogHolder.coupon.totalWinValueTaxExcluded.getValueForCoupon(true)
        if (dialogHolder.coupon.isCombi) {
            totalWin = dialogHolder.coupon.getTotalBetWithoutZeroValueShow(true)
        }

        val isAvailableAllOdds = areAllOddsAvailable()
        // Any unavailable odd replaces the win with an em dash and disables the bet button, unless
        // a bet is already in progress.
        if (!isAvailableAllOdds) totalWin = '\u2014'.toString()
        if (!dialogHolder.isBetting()) changeEnabledBetButton(isAvailableAllOdds)
        bindingSumPanel.couponTotalWinValue.text = totalWin
    }

    private fun areAllOddsAvailable(): Boolean {
        return dialogHolder.coupon.areAllOddsAvailable()
    }

    private fun saveOldTotalOdd(currTotalOdd: Double) {
        if (oldTotalOdd != currTotalOdd) {
            oldTotalOdd = currTotalOdd
        }
    }

    private fun controlChangeSizeTicket() {
        // Any change in the odds collection's hashCode resets the trend icon to equal and marks
        // this refresh so that the odd comparison is skipped.
        if (oldSizeItems != dialogHolder.coupon.odds.hashCode()) {
            oldSizeItems = dialogHolder.coupon.odds.hashCode()
            bindingAccept.imageOddIndicator.setImageResource(LibR.drawable.lib_odd_trend_equal)
            modeForChangeSize = true
        } else {
            modeForChangeSize = false
        }
    }

    private fun controlChangeTotalOdd(currTotalOdd: Double) {

        // Equal odds leave the current icon and its pending reset untouched.
        if (currTotalOdd > oldTotalOdd) {
            bindingAccept.imageOddIndicator.setImageResource(R.drawable.ic_coupon_change_up)
            setChangeOddCallBack()
        } else if (currTotalOdd < oldTotalOdd) {
            bindingAccept.imageOddIndicator.setImageResource(R.drawable.ic_coupon_change_down)
            setChangeOddCallBack()
        }
    }

    /**
     * Restores the neutral trend icon once the odd-change lifetime has passed.
     */
    private val cleanOddChangeAction = Runnable { bindingAccept.imageOddIndicator.setImageResource(LibR.drawable.lib_odd_trend_equal) }

    private fun setChangeOddCallBack() {
        // Any pending reset is removed first, so each new change restarts the full lifetime
        // instead of ending early.
        contentView.removeCallbacks(cleanOddChangeAction)
        contentView.postDelayed(cleanOddChangeAction, mOddChangeLifeTime.toLong())
    }

    private fun runProgressAnimation() {
        // Slides the bar from -width to the bet button's width over 1000 ms and restarts from its
        // end action. The loop stops once the bar is no longer shown.
        if (isShowView(bindingSumPanel.couponTotalProgress)) {
            bindingSumPanel.couponTotalProgress.translationX = (bindingSumPanel.couponTotalProgress.width * -1f)
            bindingSumPanel.couponTotalProgress.animate().setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(PROGRESS_ANIM_DURATION)
                .translationX(bindingSumPanel.couponBettingButton.width.toFloat())
                .withEndAction { runProgressAnimation() }
        }
    }

    /**
     * Acts only when the visibility actually changes, so repeated calls with the same flag do not
     * restart the animation. The bet button is disabled while the bar is shown.
     */
    fun showProgress(pShow: Boolean) {
        if (isShowView(bindingSumPanel.couponTotalProgress) && !pShow) {
            bindingSumPanel.couponTotalProgress.makeInvisible()
            changeEnabledBetButton(true)
        }
        if (!isShowView(bindingSumPanel.couponTotalProgress) && pShow) {
            bindingSumPanel.couponTotalProgress.show()
            changeEnabledBetButton(false)
            runProgressAnimation()
        }

    }

    fun changeEnabledBetButton(enabled: Boolean) {
        // Enabling is ignored for a combi coupon while the keyboard is open, so the button stays
        // disabled until the keyboard closes. Disabling always applies.
        if (enabled && dialogHolder.coupon.isCombi && dialogHolder.keyNumHolder.isVisible()) return
        bindingSumPanel.couponBettingButton.isEnabled = enabled
        bindingSumPanel.couponBettingButton.alpha = if (enabled) BET_BUTTON_VISIBLE_ALPHA else BET_BUTTON_DISABLED_ALPHA
    }


    /**
     * Also replaces the total win with an em dash unless showSum is true.
     */
    fun setDisabledBetButton(showSum: Boolean) {
        changeEnabledBetButton(false)
        if (!showSum) bindingSumPanel.couponTotalWinValue.text = '\u2014'.toString()
    }

    /**
     * The checks are independent ifs that compare the clicked view with each known view.
     */
    override fun onClick(pView: View) {
        if (pView == bindingCouponInput.couponInputWrapper) {
            onInputClick(bindingCouponInput.value, bindingCouponInput.couponInputWrapper, bindingCouponInput.title, MODE_COUPON_VALUE)
        }
        if (pView == bindingMultiwinInput.couponMultiwinTotalBetButton) {
            onInputClick(bindingMultiwinInput.couponMultiwinTotalBetValue, bindingMultiwinInput.couponMultiwinTotalBetButton, bindingMultiwinInput.couponMultiwinTotalBetInfo, MODE_COUPON_VALUE, multiwinBetValueValidation, MULTIWIN_INPUT_DEBOUNCE)
            if (dialogHolder.coupon.isMultiwin) {
                trackMultiwinOverview(
                    "multi_field_totalrate",
                    "user_modification",
                    editValue = dialogHolder.coupon.multiwinTotalStake.getValue()
                )
            }
        }
        if (pView == bindingMultiwinInput.couponMultiwinMaxSplitButton) {
            onInputClick(bindingMultiwinInput.couponMultiwinMaxSplitValue, bindingMultiwinInput.couponMultiwinMaxSplitButton, bindingMultiwinInput.couponMultiwinMaxSplitInfo, MODE_COUPON_MULTIWIN, multiwinMaxSplitValidation, MULTIWIN_INPUT_DEBOUNCE)
            // Logs the value the keyboard holds right after opening, before any edit.
            trackingMultiwinMaxWin(dialogHolder.keyNumHolder.getCurrentValue())
        }
        if (pView == bindingMultiwinV2Input.couponMultiwinBetPerCouponButton) {
            onInputClick(bindingMultiwinV2Input.couponMultiwinBetPerCouponValue, bindingMultiwinV2Input.couponMultiwinBetPerCouponButton, bindingMultiwinV2Input.couponMultiwinBetPerSplitInfo, MODE_COUPON_VALUE, multiwinBetValueValidation, MULTIWIN_INPUT_DEBOUNCE)
        }
        if (pView == bindingMultiwinV2Input.couponMultiwinSplitCounterButton) {
            // The coupon counter takes whole numbers only, bounded to 1..100, with no validator.
            onInputClick(bindingMultiwinV2Input.couponMultiwinSplitCounterValue, bindingMultiwinV2Input.couponMultiwinSplitCounterButton, bindingMultiwinV2Input.couponMultiwinSplitCounterInfo, MODE_COUPON_INT, null, MULTIWIN_INPUT_DEBOUNCE, 100.0, 1.0)
        }
        if (pView == bindingMessageItem.couponMsgBtn) {
            dialogHolder.betslipDialog.openDialog(BetslipDialogWrapper.DialogType.CouponMultiwinDialog(dialogHolder.coupon))
            trackMultiwinInfotext(
                eventClick = "multi_infotext_button_details",
                eventClickType = "button",
                eventDetails = bindingMessageItem.couponMsgBtn.text.toString()
            )
        }
        if (pView == bindingMessageItem.couponMsgLay) {
            trackMultiwinInfotext(
                eventClick = "multi_infotext",
                eventClickType = "other",
                eventDetails = bindingMessageItem.couponMsgItem.text.toString()
            )
        }
        // Clicks on the switch itself count only while it is pressed; the text row always counts.
        // The setting flips between -1 and 0 only, so -1 becomes 0, while 0 or 1 become -1. The
        // previous value is kept as beforeChangeAcceptMode for shouldBlinkAnimate.
        if ((pView == bindingAccept.couponAcceptChangesSwitch && bindingAccept.couponAcceptChangesSwitch.isPressed) ||
            pView == bindingAccept.couponAcceptChangesSwitchTextLay
        ) {
            val oldAcceptType = App.setting.loadInteger("bettingCourseChangeAccept", -1)
            App.setting.saveInteger("beforeChangeAcceptMode", oldAcceptType)
            val acceptType = if (oldAcceptType == -1) 0 else -1
            App.setting.saveInteger("bettingCourseChangeAccept", acceptType)
            if (dialogHolder.coupon.isMultiwin) {
                trackingAcceptRates(acceptType)
            }
            refreshView()
        }

        // The dialog receives oldTotalOdd, which at this point holds the total odd from the last
        // refresh.
        if (pView == binding.couponWinningsInfo) {
            dialogHolder.betslipDialog.openDialog(
                BetslipDialogWrapper.DialogType.WinInfoDialog(
                    dialogHolder.coupon.toWinInfoData(oldTotalOdd),
                    App.getStringRes(
                        if (dialogHolder.coupon.isMultiwin) {
                            R.string.coupon_info_title_multiwin
                        } else {
                            R.string.coupon_info_title
                        }
                    )
                )
            )
        }
    }

    /**
     * Logs the AI button view only when the button is visible at the moment the betslip expands.
     */
    fun onBetslipExpand() {
        if (binding.aiRecommendationsButton.visibility == View.VISIBLE) {
            App.getTracking().logEvent("fdrt_reco_ai_betslip_view")
        }
    }

    /**
     * Logs taps on the multiwin info message, with the given type and the text of the tapped view.
     */
    private fun trackMultiwinInfotext(eventClick: String, eventClickType: String, eventDetails: String) {
        val dataMap: HashMap<String, Any> = hashMapOf(
            "event_click" to eventClick,
            "event_click_type" to eventClickType,
            "event_details" to eventDetails,
            "select_content" to "Information",
            "is_live" to dialogHolder.coupon.isLive
        )

        App.getTracking().logPageviewEvent("multi_overview_click",
            App.screen.contentGetCurrent().sectionName,
            dataMap)
    }

    /**
     * Unlike the other multiwin events, this one sends is_live as "yes" or "no" and an empty
     * section name.
     */
    private fun trackingMultiwinMaxWin(value: Double) {
        mutableMapOf<String, Any>().apply {
            put("event_click", "maxwin")
            put("event_details", "Empty")
            put("event_click_type", "button")
            put("select_content", "user_modification")
            put("multi_edit_value_1", value)
            put("is_live", if (dialogHolder.coupon.isLive) "yes" else "no")
        }.also {
            App.getTracking().logPageviewEvent("multi_overview_click", "", it)
        }
    }

    /**
     * Setting -1 is reported as not_accepted; any other value is reported as accepted.
     */
    private fun trackingAcceptRates(acceptType: Int) {
        val accepted = if (acceptType == -1) "not_accepted" else "accepted"
        App.getTracking().logEvent("multi_overview_click", hashMapOf(
            "event_click" to "multi_button_acceptrates",
            "event_click_type" to "button",
            "event_details" to accepted,
            "select_content" to "user_modification",
            "is_live" to dialogHolder.coupon.isLive
        ))
    }

    private fun onInputClick(
        pTextView: TextView,
        pTextViewBackground: View,
        pTextViewInfo: TextView,
        pMode: Int,
        pValidationFunction: ((Double) -> Boolean)? = null,
        pDebounceDelay: Long? = null,
        pMaxValue: Double? = null,
        pMinValue: Double? = null
    ) {
        // Tapping the field that is already being edited closes the keyboard, so each field acts
        // as a toggle.
        if (dialogHolder.keyNumHolder.isVisible() && dialogHolder.keyNumHolder.getSelectedField() == pTextViewBackground) {
            dialogHolder.keyNumHolder.hide()
        } else {
            // Combi bets allow the single-bet maximum per combination
            dialogHolder.keyNumHolder.show(
                pTextView, pTextViewBackground, pMode, this, pMaxValue ?: if (!dialogHolder.coupon.isCombi)
                    500000.0
                else
                    dialogHolder.coupon.combiGroup.getCombinationsCount() * 500000.0, pMinValue, dialogHolder.coupon.isCombi, pTextViewInfo, pValidationFunction, pDebounceDelay)
            // Starting a combi edit marks the stake as pending and disables the bet button with a
            // dash until onKeyboardClosed commits the value.
            if (dialogHolder.coupon.isCombi) {
                newCombiBetEditing = true
                setDisabledBetButton(false)
            }
        }
    }

    override fun onNumericKeyConfirm(pView: TextView?, pOldValue: Double, pNewValue: Double, pOk: Boolean, pAllValues: Boolean) {
        // The three stake fields share handleTotalBetNewValue. The V2 counter value is truncated
        // to Int, and its 1..100 bounds come from the keyboard limits set in onClick.
        when (pView) {
            bindingCouponInput.value -> handleTotalBetNewValue(pNewValue)
            bindingMultiwinInput.couponMultiwinTotalBetValue -> handleTotalBetNewValue(pNewValue)
            bindingMultiwinInput.couponMultiwinMaxSplitValue -> dialogHolder.handleMultiwinMaxSplitValue(pNewValue)
            bindingMultiwinV2Input.couponMultiwinBetPerCouponValue -> handleTotalBetNewValue(pNewValue)
            bindingMultiwinV2Input.couponMultiwinSplitCounterValue -> dialogHolder.coupon.multiwinCouponCount = pNewValue.toInt()
        }

        dialogHolder.refreshView()
    }


    private fun handleTotalBetNewValue(pNewValue: Double) {
        var value = pNewValue
        // Only non-combi stakes are capped at betMaxValue. For example, with a cap of 10000 an
        // entry of 12000 becomes 10000.
        if (value > App.properts.betMaxValue) {
            if (!dialogHolder.coupon.isCombi) {
                value = App.properts.betMaxValue
            }
        }
        if (!dialogHolder.coupon.isCombi) {
            // The same stake is also written into the other coupon, so live and prematch coupons
            // share it.
            dialogHolder.coupon.betValue.set(value)
            // Keep the other coupon's stake in sync
            if (dialogHolder.coupon.isLive) {
                App.data.couponPrem.betValue.set(value)
            } else {
                App.data.couponLive.betValue.set(value)
            }
        } else {
            // A combi stake is capped at the coupon's maximum possible win and kept pending
            // instead of being set on the coupon.
            val maxPossibleWin = dialogHolder.coupon.getCombiMaxPossibleWin()
            if (maxPossibleWin < value) {
                value = maxPossibleWin
            }
            newCombiValue = value
        }
        // The last entered value is saved in both cases.
        App.properts.betLastValue = value.toFloat()
        App.properts.save()
    }

    override fun onKeyboardClosed() {
        // Commits the pending combi stake into the prematch coupon and ends editing before the
        // refresh.
        if (newCombiBetEditing) {
            newCombiBetEditing = false
            App.data.couponPrem.setTotalCombiBetValue(newCombiValue)
        }
        // Closing the keyboard on the max split field logs the final value typed there.
        if (dialogHolder.keyNumHolder.getSelectedField() == bindingMultiwinInput.couponMultiwinMaxSplitButton) {
            trackingMultiwinMaxWin(dialogHolder.keyNumHolder.getCurrentValue())
        }
        dialogHolder.refreshView()
    }

    /**
     * Lets outside callers set the max split through the same dialogHolder path as the keyboard.
     */
    fun setMultiwinMaxSplitWinning(newValue: Double) {
        dialogHolder.handleMultiwinMaxSplitValue(newValue)
    }

    private fun setViewAlpha(pView: View?) {
        // Views are dimmed to 0.5 alpha whenever the dialog state counts as not a coupon.
        pView?.alpha = if (!NewCouponDialogHolder.State.isNotCoupon(dialogHolder.state)) 1.0f else 0.5f
    }

    /**
     * Counts the multiwin splits and formats the number with the plural resource. For example, 3
     * splits give the plural form with 3.
     */
    private fun couponCountText() = MultiwinCalculator.getSplitCount(dialogHolder.coupon.multiwinSplits).let { count ->
        App.context.resources.getQuantityString(R.plurals.coupons_plulars, count, count)
    }

    /**
     * Alphas, scales and durations are given in view units and milliseconds. MAX_LIMIT_BLINKING
     * caps the number of blink pulses.
     */
    companion object {
        const val BET_BUTTON_DISABLED_ALPHA = 0.6f
        const val BET_BUTTON_VISIBLE_ALPHA = 1.0f
        const val ALPHA_START = 1.0f
        const val ALPHA_END = 0.2f
        const val START_SCALE_ANIM = 0.1f
        const val END_SCALE_ANIM = 1.5f
        const val MULTIWIN_INPUT_DEBOUNCE = 400L


        const val ANIM_DURATION = 750L
        const val PROGRESS_ANIM_DURATION = 1000L
        const val MAX_LIMIT_BLINKING = 3

    }
}
