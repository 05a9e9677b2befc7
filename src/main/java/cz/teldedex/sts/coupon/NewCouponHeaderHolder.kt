/*
 * Drives the header bars of the coupon sheet. There is one CouponHeaderBarBinding per coupon kind
 * (prem and live): the bar of App.data.couponCurrent sits in front, and the bar of
 * App.data.couponSecond sits behind it. On the info screen a separate info header replaces both.
 * refreshBarsView compares the bindings it last showed with the ones the data now asks for, then
 * slides bars in or out by animating translationY. onSlideChange blends the arrow, background,
 * counter, menu and odds as the sheet moves between collapsed and expanded. foreShowBinding,
 * backShowBinding, animationState and isAnimatingBackPanel are the shared state: the bindings are
 * reassigned before an animation starts, and the two flags drop animations that would overlap.
 * Clicks lead to coupon switching, per-kind menus, the coupon type switch and the settings dialog,
 * and analytics events are logged along the way.
 */
package cz.teldedex.sts.coupon

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.selrevan.sportsbook.betting.domain.entity.BettingStoreSettings
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddsAcceptance
import cz.teldedex.lib.base.UIHolder
import cz.teldedex.lib.model.CouponItem
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.R
import cz.teldedex.sts.base.AnimationBase
import cz.teldedex.sts.coupon.ext.toBetNotificationType
import cz.teldedex.sts.coupon.ext.toOddsAcceptance
import cz.teldedex.sts.coupon.ext.toInt
import cz.teldedex.sts.coupon.popup.NewCouponMenuPopup
import cz.teldedex.sts.coupon.popup.NewCouponMenuPopup.CouponMenuType
import cz.teldedex.sts.databinding.CouponHeaderBarBinding
import cz.teldedex.sts.databinding.CouponInfoHeaderBinding
import cz.teldedex.sts.gui.betslip.BetslipDialogWrapper
import cz.teldedex.sts.tool.CouponTooltipTool
import cz.teldedex.sts.tool.HapticTool
import cz.teldedex.sts.tool.ShareTicketTool
import cz.teldedex.sts.tool.TooltipData
import cz.teldedex.sts.tool.tracking.OldTrackTool
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.show
import cz.teldedex.sts.util.toggle
import kotlin.math.abs
import kotlin.math.absoluteValue
import kotlin.math.roundToInt

/**
 * Takes every view it drives from dialogHolder.contentView, so that layout must already hold the
 * header panel, both bars, the info header and the shadow view when the object is built.
 */
class NewCouponHeaderHolder(
        val dialogHolder: NewCouponDialogHolder
) : UIHolder() {

    /**
     * Looked up on first use. It is hidden while a front bar slides and on the info screen;
     * otherwise refreshBarsView toggles it by dialogHolder.isFillAllCoupons().
     */
    internal val shadowBars: View by lazy { dialogHolder.contentView.findViewById<View>(R.id.coupon_header_shadow) }
    /**
     * Bar of the coupon in front, or null when that coupon is empty. refreshBarsView compares it
     * with the binding the data now asks for to choose an animation.
     */
    internal var foreShowBinding: CouponHeaderBarBinding? = null
    /**
     * Bar of the second coupon, or null when that coupon is empty. refreshBarsView and animView
     * handle the case where it is the same binding as foreShowBinding.
     */
    private var backShowBinding: CouponHeaderBarBinding? = null

    /**
     * True while animateBackPanel runs. A further back-bar slide requested meanwhile is dropped
     * together with its end action.
     */
    private var isAnimatingBackPanel: Boolean = false
    /**
     * Hidden offset of a front bar: it rests at translationY 0 and waits this far below before
     * sliding in.
     */
    internal val foreBarHeight = App.getDimenRes(R.dimen.coupon_header_fore_bar_height).toFloat()
    internal val backBarMargin = App.getDimenRes(R.dimen.coupon_header_back_bar_margin).toInt()
    /**
     * Negative, so as a translationY it lifts the back bar by its full height; this is the raised
     * position used while the sheet is expanded.
     */
    private val backBarHeightNeg = App.getDimenRes(R.dimen.coupon_header_back_bar_height).toFloat() * -1
    /**
     * Negative strip height: the resting translationY that lifts the back bar by only the strip
     * dimension.
     */
    internal val backBarStrip = App.getDimenRes(R.dimen.coupon_header_back_bar_strip).toFloat() * -1

    private val premBinding: CouponHeaderBarBinding
    private val liveBinding: CouponHeaderBarBinding
    private val headerBinding: CouponInfoHeaderBinding
    /**
     * Milliseconds an up or down trend icon stays before reverting to the equal icon. It holds -1
     * until onCreateView reads it from resources.
     */
    private var oddChangeLifeTime: Int = -1
    /**
     * Total odds from the previous check. The value 0.0 means no check yet, which suppresses the
     * trend icon on the first check.
     */
    private var oldTotalOdd = 0.0
    /**
     * Hash of the odds list at the last check; it separates a new selection of odds from a price
     * change on the same odds.
     */
    private var oldOddItemsHash = 0
    private val menuPopup: NewCouponMenuPopup

    init {
        premBinding = CouponHeaderBarBinding.bind(dialogHolder.contentView.findViewById(R.id.coupon_header_prem_bar))
        liveBinding = CouponHeaderBarBinding.bind(dialogHolder.contentView.findViewById(R.id.coupon_header_live_bar))
        headerBinding = CouponInfoHeaderBinding.bind(dialogHolder.contentView.findViewById(R.id.coupon_header_info))
        val context = dialogHolder.contentView.context
        menuPopup = NewCouponMenuPopup(context)
        // contentView becomes the header panel, so the trend reset and the delayed showBackPanel
        // are posted on this view.
        contentView = dialogHolder.contentView.findViewById(R.id.coupon_header_panel)
    }

    companion object {
        val barHeight: Float = App.getDimenRes(R.dimen.coupon_header_fore_bar_height).toFloat()
        /**
         * Also serves as the 200 ms duration of the content slide in animSwitchCoupons, and as the
         * delay before the back bar rises after a coupon is reopened.
         */
        private const val BACK_PANEL_SHOW_DELAY = 200L
        /**
         * Duration in ms of each back-bar slide in animateBackPanel.
         */
        private const val BACK_PANEL_ANIM_TIME = 133L
        private const val EXPANDING_SHOW_DELAY = 1000L
        private const val ALPHA_INVISIBLE = 0f
        private const val ALPHA_VISIBLE = 1f
        /**
         * Fraction of an animation at which animSwitchCoupons starts its next step, so consecutive
         * steps overlap for the last 30 percent.
         */
        private const val ON_END_TRIGGER_PERCENT = 0.7f
        private const val DEG_180 = 180
        /**
         * Sum of the front bar height and the raw back strip dimension; the strip is positive
         * here, unlike backBarStrip.
         */
        val closedBarsHeigth: Float = (App.getDimenRes(R.dimen.coupon_header_fore_bar_height).toFloat()+App.getDimenRes(R.dimen.coupon_header_back_bar_strip))
        val backBarHeigth: Float = (App.getDimenRes(R.dimen.coupon_header_back_bar_height).toFloat())
    }

    /**
     * Only animFrontView changes this state; animView and the back-bar slides leave it at
     * NotAnimating.
     */
    enum class AnimationState {
        NotAnimating, AnimatingShow, AnimatingHide
    }

    private var animationState = AnimationState.NotAnimating
    /**
     * Item last written to the type switch label. refreshBarsView recomputes it only while it is
     * SOLO or AKO.
     */
    private var multiwinSwitchState = CouponMenuType.SOLO

    val isAnimating
        get() = animationState != AnimationState.NotAnimating
    val isAnimatingHide
        get() = animationState == AnimationState.AnimatingHide

    /**
     * Menu anchor, picked by whether dialogHolder.coupon is live rather than by foreShowBinding.
     */
    fun get3DotsView(): View =
            if (dialogHolder.coupon.isLive) liveBinding.couponHeaderBarMenuButton else premBinding.couponHeaderBarMenuButton

    override fun onCreateView() {
        super.onCreateView()

        // Both bars start pushed down by foreBarHeight, which is the start position animFrontView
        // uses when showing a bar.
        premBinding.root.translationY = foreBarHeight
        liveBinding.root.translationY = foreBarHeight

        premBinding.root.setOnClickListener(this)
        premBinding.headerBarWrapper.setOnClickListener(this)
        premBinding.couponHeaderBarArrowButton.setOnClickListener(this)
        premBinding.couponHeaderBarMenuButton.setOnClickListener(this)
        premBinding.couponHeaderMultiwinSwitch.setOnClickListener(this)
        // Only the live bar shows the trend icon, because the trend logic below writes only to
        // liveBinding.
        UIHolder.showView(premBinding.couponHeaderBarOddTrend, false)

        liveBinding.root.setOnClickListener(this)
        liveBinding.headerBarWrapper.setOnClickListener(this)
        liveBinding.couponHeaderBarArrowButton.setOnClickListener(this)
        liveBinding.couponHeaderBarMenuButton.setOnClickListener(this)
        liveBinding.couponHeaderMultiwinSwitch.setOnClickListener(this)
        UIHolder.showView(liveBinding.couponHeaderBarOddTrend, true)

        headerBinding.couponHeaderBarOpenCoupon.setOnClickListener(this)

        // Read once; later onCreateView calls keep the first value.
        if (oddChangeLifeTime == -1)
            oddChangeLifeTime = App.screen.resources.getInteger(cz.teldedex.lib.R.integer.lib_odd_history_lifetime)

        // Initial label before any refresh: AKO, flagged by whether the coupon holds exactly one
        // odd.
        setCurrentMutiwinMenuItem(CouponMenuType.AKO(dialogHolder.coupon.odds.size == 1))
    }

    override fun onRefreshView(){
        super.onRefreshView()
        // Skipped while animFrontView runs, so bar texts and the label are not rewritten in the
        // middle of a slide.
        if(!isAnimating){
            refreshBarsView()
            // Multiwin wins over combi; any other coupon gets AKO, flagged single when it holds
            // exactly one odd.
            setCurrentMutiwinMenuItem(when {
                dialogHolder.coupon.isMultiwin -> CouponMenuType.MULTIWIN
                dialogHolder.coupon.isCombi -> CouponMenuType.MAXIKOMBI
                else -> CouponMenuType.AKO(dialogHolder.coupon.odds.size == 1)
            })
        }
    }

    /**
     * endAction runs only on the path where the old front bar goes through animView; all other
     * paths ignore it.
     */
    fun refreshBarsView(endAction: () -> Unit = {}) {
        // On the info screen only the info header shows, without count or name. The stored
        // bindings stay as they are until a refresh outside that screen.
        if (dialogHolder.isInfoScreen()) {
            headerBinding.root.show()
            headerBinding.couponHeaderCount.hide()
            headerBinding.couponHeaderName.hide()
            shadowBars.hide()
            return
        } else
            headerBinding.root.hide()

        val thisFore = foreShowBinding
        val thisBack = backShowBinding
        // A null binding means that coupon is empty; otherwise each coupon maps to the bar of its
        // own kind.
        val newFore = getCouponViewBinding(App.data.couponCurrent)
        val newBack = getCouponViewBinding(App.data.couponSecond)
        shadowBars.toggle(dialogHolder.isFillAllCoupons())
        // Case where the last coupon was just emptied while the sheet is collapsed. The bindings
        // are updated first, then the old front bar slides down out of view, and the tabs and
        // dialog refresh once it is gone.
        if (thisFore != newFore && thisFore != null && shouldCloseLastItem(thisBack, newBack, newFore)) {
            foreShowBinding = newFore
            backShowBinding = newBack
            animFrontView(thisFore, false) {
                refreshTabs(newFore)
                dialogHolder.refreshView()
            }
            return
        }

        // Tab texts are refreshed before the animations below, so bars that arrive already show
        // the new counts.
        refreshTabs(newFore)

        if(thisFore != null) {
            if(NewCouponDialogHolder.Panel.isInfoScreen(dialogHolder.panel))
                thisFore.couponHeaderName.text = dialogHolder.currentBetting?.coupon?.let { getCouponName(it) }
        }

        totalOddsChangeCheck()

        // Swiping the sheet is locked while both coupons are empty.
        dialogHolder.behavior.lockedSwipe = App.data.couponAllIsEmpty()
        // The front coupon changed. An old front bar, if any, goes through animView. When there
        // was no back bar, the new front bar is also brought in, so both branches can run in one
        // call.
        if (newFore != thisFore) {

            if (thisFore != null) {
                foreShowBinding = newFore
                backShowBinding = newBack
                animView(thisFore, thisBack, false,  {
                    if(thisBack != null){
                        thisBack.root.translationY = backBarStrip
                        if(newFore == newBack){
                            // When the new front and back are the same binding, its translation,
                            // bottom padding and background alpha are set for the current sheet
                            // state once the slide ends.
                            backShowBinding?.root?.translationY = if(dialogHolder.behavior.isExpanded()) 0f else backBarHeightNeg
                            newFore?.root?.setPadding(0,0,0,(if(dialogHolder.behavior.isExpanded()) backBarMargin else 0))
                            newFore?.headerBarBg?.alpha = 1f
                        }
                    }
                    endAction()
                })
            }

            // There was no back bar. With a single coupon the new front bar slides up alone and
            // the dialog refreshes after it; otherwise front and back slide in together with
            // transitionDown.
            if (thisBack == null) {
                foreShowBinding = newFore
                backShowBinding = newBack
                if (newBack == null)
                    animFrontView(newFore, true) { dialogHolder.refreshView() }
                else
                    animView(newFore, newBack, true)
            }
        } else if (thisBack != newBack ) {
            // Only the back coupon changed. An existing back bar slides from backBarHeightNeg to
            // its strip; a new back bar rises from below the front bar to the strip.
            if(thisBack != null) {
                foreShowBinding = newFore
                backShowBinding = newBack
                animView(null, thisBack, false)
            } else {
                foreShowBinding = newFore
                backShowBinding = newBack
                animView(null, newBack, true)
            }
        }
        // Keeps the single or multiple flag of the AKO label in step with the odds count while no
        // other type is chosen.
        if (multiwinSwitchState == CouponMenuType.SOLO || multiwinSwitchState == CouponMenuType.AKO) {
            setCurrentMutiwinMenuItem(CouponMenuType.AKO(dialogHolder.coupon.odds.size == 1))
        }
    }

    /**
     * True only when both coupons are now empty, no back bar was shown and the sheet is collapsed.
     */
    private fun shouldCloseLastItem(thisBack: CouponHeaderBarBinding?, newBack: CouponHeaderBarBinding?, newFore:CouponHeaderBarBinding?): Boolean {
        return thisBack == null && newBack == null && newFore == null && dialogHolder.behavior.isCollapsed()
    }

    /**
     * Each bar gets the data of its own coupon kind, and only the bar in front gets the front
     * styling.
     */
    private fun refreshTabs(newFore: CouponHeaderBarBinding?) {
        refreshTabView(premBinding, App.data.couponPrem, newFore == premBinding)
        refreshTabView(liveBinding, App.data.couponLive, newFore == liveBinding)
    }

    /**
     * Shows a trend icon only if all odds are available, the total is above 1.0, a previous total
     * exists and the odds list is unchanged. Example: with the same odds going from 2.50 to 2.75,
     * the up icon shows. Adding an odd instead resets the icon to equal and only records the new
     * total.
     */
    private fun totalOddsChangeCheck(){
        if (!dialogHolder.coupon.areAllOddsAvailable())
            return

        val isDifferentOdds = checkDifferentOdds()
        val courseValueTotal = dialogHolder.coupon.getTotalOddsValue(false)
        val totalOdd = courseValueTotal.get()

        if (totalOdd > 1.0 && oldTotalOdd != 0.0 && !isDifferentOdds)
            controlChangeTotalOdd(totalOdd)

        // Recorded even when no icon was shown, so the next check compares against this value.
        if (oldTotalOdd != totalOdd)
            oldTotalOdd = totalOdd
    }

    /**
     * Has a side effect: on a new odds list it stores the hash and resets the icon. A second call
     * in the same check would therefore return false.
     */
    private fun checkDifferentOdds(): Boolean {
        val isNewSet = oldOddItemsHash != dialogHolder.coupon.odds.hashCode()
        if (isNewSet) {
            oldOddItemsHash = dialogHolder.coupon.odds.hashCode()
            liveBinding.couponHeaderBarOddTrend.setImageResource(cz.teldedex.lib.R.drawable.lib_odd_trend_equal)
        }
        return isNewSet
    }

    /**
     * Styles one bar as front or back from the sheet state in dialogHolder.behavior. While the
     * sheet animates, background alpha and back padding are left unchanged.
     */
    private fun refreshTabView(binding: CouponHeaderBarBinding, coupon: CouponItem, isInFront: Boolean) {
        val count = coupon.odds.size.toString()
        val name = getCouponName(coupon)
        binding.couponHeaderCount.text = count
        binding.couponHeaderName.text = name
        if (isInFront) {
            // The info header mirrors whichever bar is in front.
            headerBinding.couponHeaderCount.text = count
            headerBinding.couponHeaderName.text = name
        }
        UIHolder.showView(binding.couponHeaderBarMenuLay, isInFront)
        UIHolder.showView(binding.couponHeaderBarArrowLay, isInFront)
        val isAnimating = dialogHolder.behavior.isAnimating()

        if (isInFront) {
            if (dialogHolder.behavior.isCollapsed() && !isAnimating)
                binding.headerBarBg.alpha = 1f
            binding.root.setPadding(0, 0, 0, 0)
            val courseValueTotal = coupon.getTotalOddsValue(false)
            // The total comes from this bar's coupon, while availability is checked on
            // dialogHolder.coupon. A total of 1.0 or less, or any unavailable odd, shows "-".
            binding.couponHeaderBarOddValue.text = if (courseValueTotal.get() > 1.0 && dialogHolder.coupon.areAllOddsAvailable()) courseValueTotal.value else "-"
            binding.couponHeaderCount.setBackgroundResource(R.drawable._new_coupon_icon_blue_bg_circle)
            binding.couponHeaderCount.setTextColor(App.getColorRes(R.color.bcc_header_count_fore_fg))
            // An expanded front bar shows the menu button with the arrow rotated 180 degrees; a
            // collapsed one shows the total odds with the arrow at 0.
            UIHolder.showView(binding.couponHeaderBarMenuButton, dialogHolder.behavior.isExpanded())
            UIHolder.showView(binding.couponHeaderBarOddLay, !dialogHolder.behavior.isExpanded())
            if (dialogHolder.behavior.isExpanded()) {
                binding.couponHeaderBarArrowButton.rotation = 180f
                binding.couponHeaderBarMenuButton.alpha = ALPHA_VISIBLE
            } else if (dialogHolder.behavior.isCollapsed()) {
                binding.couponHeaderBarArrowButton.rotation = 0f
                binding.couponHeaderBarOddLay.alpha = ALPHA_VISIBLE
            }
        } else {
            if (dialogHolder.behavior.isCollapsed() && !isAnimating)
                binding.headerBarBg.alpha = 1f
            if (dialogHolder.behavior.isExpanded() && !isAnimating)
                // Behind an expanded sheet at rest, the back bar gets bottom padding of
                // backBarMargin.
                binding.root.setPadding(0, 0, 0, backBarMargin)
            binding.couponHeaderCount.setBackgroundResource(R.drawable._new_coupon_icon_grey_bg_circle)
            binding.couponHeaderCount.setTextColor(App.getColorRes(R.color.bcc_header_count_fore_fg))
            UIHolder.showView(binding.couponHeaderBarMenuButton, false)
            UIHolder.showView(binding.couponHeaderBarOddLay, false)
        }
        // Counter and menu placement uses the expanded layout only when the sheet is expanded and
        // at rest.
        resetCounterMargin(binding, isInFront, dialogHolder.behavior.isExpanded() && !isAnimating)
        // The switch is shown only on the front bar, and only while the sheet is not collapsed.
        showMultiwinSwitch(binding, !dialogHolder.behavior.isCollapsed(), isInFront)
    }

    /**
     * Hides with INVISIBLE rather than GONE, so the switch keeps its space in the bar layout.
     */
    private fun showMultiwinSwitch(binding: CouponHeaderBarBinding, isExpanded: Boolean, isInForeground: Boolean) {

        if (isExpanded && isInForeground) {
            binding.couponHeaderMultiwinSwitch.alpha = ALPHA_VISIBLE
            binding.couponHeaderMultiwinSwitch.visibility = View.VISIBLE
        } else {
            binding.couponHeaderMultiwinSwitch.alpha = ALPHA_INVISIBLE
            binding.couponHeaderMultiwinSwitch.visibility = View.INVISIBLE
        }
    }

    /**
     * Needs the front bar's switch to be visible and the saved flag to be unset. The flag is
     * saved, and the click event logged, only inside the callback given to TooltipData, while the
     * view event is logged right away.
     */
    fun showMultiwinTooltip() {
        val multiwinSwitch = foreShowBinding?.couponHeaderMultiwinSwitch
        val isFirstOpening = App.setting.loadBoolean("firstTimeOpeningTooltipMultiwin", false)
        multiwinSwitch?.apply {
            if (this.visibility == View.VISIBLE && !isFirstOpening) {
                val msg = App.getStringRes(R.string.tooltip_multiwin_msg)
                val title = App.getStringRes(R.string.tooltip_multiwin_title)
                val tooltipData = TooltipData(
                        this, title, msg, {
                    App.setting.saveBoolean("firstTimeOpeningTooltipMultiwin", true)
                    trackMultiwinPopUp("multi_push_popup_click", msg, true)
                })
                CouponTooltipTool.showTooltip(tooltipData)

                trackMultiwinPopUp("multi_push_popup_view", msg, false)
            }
        }
    }

    /**
     * Button clicks and plain views differ in every click field; is_live is sent as "yes" or "no".
     */
    private fun trackMultiwinPopUp(eventName: String, msg: String, isBtn: Boolean) {
        val map = mutableMapOf<String, Any?>().apply {
            set("event_click", if (isBtn) "multi_popup_exit" else "multi_popup_info")
            set("event_details", msg)
            set("event_click_type", if (isBtn) "button" else "others")
            set("select_content", if (isBtn) "action" else "information")
            set("is_live", if (dialogHolder.coupon.isLive) "yes" else "no")
        }
        // Every value put into the map above is non-null, which the cast to a non-null value map
        // relies on.
        App.getTracking().logPageviewEvent(eventName, App.screen.contentGetCurrent().sectionName, map as MutableMap<String, Any>)
    }

    /**
     * Only a rise or a fall changes the icon and restarts the reset timer; an equal total leaves
     * the current icon in place.
     */
    private fun controlChangeTotalOdd(currTotalOdd: Double) {
        liveBinding.apply {
            when {
                currTotalOdd > oldTotalOdd -> {
                    couponHeaderBarOddTrend.setImageResource(R.drawable.ic_coupon_change_up)
                    setChangeOddCallBack()
                }
                currTotalOdd < oldTotalOdd -> {
                    couponHeaderBarOddTrend.setImageResource(R.drawable.ic_coupon_change_down)
                    setChangeOddCallBack()
                }
            }
        }
    }

    /**
     * Removing the pending reset first makes each change restart the full lifetime. Example: with
     * a lifetime of 3000 ms and changes at 0 and 2000 ms, the icon reverts at 5000 ms.
     */
    private fun setChangeOddCallBack() {
        this.contentView.removeCallbacks(cleanOddChangeAction)
        this.contentView.postDelayed(cleanOddChangeAction, oddChangeLifeTime.toLong())
    }

    /**
     * Posted on contentView; sets the live trend icon back to equal.
     */
    private val cleanOddChangeAction = Runnable {
        liveBinding.couponHeaderBarOddTrend.setImageResource(cz.teldedex.lib.R.drawable.lib_odd_trend_equal)
    }

    /**
     * Swaps front and back coupons in chained steps. First the back bar slides to 0. At 70 percent
     * the dialog content slides down by panelTransY, and at its end the coupons and bindings are
     * swapped. The content then slides back up, and at 70 percent the new back bar rises to
     * backBarHeightNeg.
     */
    private fun animSwitchCoupons() {
        // Header height plus dialog content height, enough to move the content fully below its
        // resting place.
        val panelTransY = contentView.height + dialogHolder.contentView.height.toFloat()

        val showBackPanelAnim = {
            animateBackPanel(backBarHeightNeg, endAction = ::showBackPanel)
            Unit
        }
        val showForePanelAnim = {
            animateTransYWithEarlierOnEnd(dialogHolder.contentView, 0f, BACK_PANEL_SHOW_DELAY.toLong(), ON_END_TRIGGER_PERCENT, showBackPanelAnim)
            Unit
        }

        // Runs while the content is off screen. The swapped bars get side margins (front 0, back
        // backBarMargin), stacking order and styling before anything is visible again.
        val switchPanels = {
            dialogHolder.switchCoupons()

            foreShowBinding = getCouponViewBinding(App.data.couponCurrent)
            foreShowBinding?.root?.let {setViewMargin(it, 0)}
            backShowBinding = getCouponViewBinding(App.data.couponSecond)
            backShowBinding?.root?.let {setViewMargin(it, backBarMargin)}
            bringToFront()
            refreshTabView(premBinding, App.data.couponPrem, foreShowBinding == premBinding)
            refreshTabView(liveBinding, App.data.couponLive, foreShowBinding == liveBinding)
            dialogHolder.refreshView()
            dialogHolder.msgHolder.clearAllMsg()
            dialogHolder.refreshMessages()

            showForePanelAnim()
            Unit
        }

        val hideForePanelAnim = {
            animateTransY(dialogHolder.contentView, panelTransY, BACK_PANEL_SHOW_DELAY.toLong(), {}, switchPanels)
            Unit
        }

        // The chain starts only when a back bar exists and no back-bar slide is running. Otherwise
        // the update callback never fires and nothing switches.
        animateBackPanelWithEarlierOnEnd(0f, ON_END_TRIGGER_PERCENT, hideForePanelAnim)
    }

    /**
     * Places the counter, menu and odds for a bar at rest, matching the end points of
     * animateCounter and animateMenuAndOdd. Example with counter width 48, space 32 and offset 64:
     * an expanded front counter gets marginStart -(48+32)+64 = -16 and turns invisible, while a
     * back counter gets 64.
     */
    private fun resetCounterMargin(binding: CouponHeaderBarBinding, isInForeground: Boolean, isExpanded: Boolean) {
        val margin = binding.root.context.resources.getDimension(R.dimen._new_space_16)
        val offset = binding.root.context.resources.getDimension(R.dimen._new_space_32)
        if (isInForeground) {
            if (isExpanded) {
                binding.apply {
                    val params = couponHeaderCount.layoutParams as ConstraintLayout.LayoutParams
                    params.marginStart = (-(params.width + margin) + (offset)).roundToInt()
                    couponHeaderCount.layoutParams = params
                    couponHeaderCount.alpha = ALPHA_INVISIBLE

                    // Top margin 0 is where animateMenuAndOdd leaves the menu at slide offset 1.
                    couponHeaderBarMenuButton.visibility = View.VISIBLE
                    couponHeaderBarMenuButton.alpha = ALPHA_VISIBLE
                    val menuParams = couponHeaderBarMenuButton.layoutParams as FrameLayout.LayoutParams
                    menuParams.topMargin = 0
                    couponHeaderBarMenuButton.layoutParams = menuParams
                }
            } else {
                binding.apply {
                    // Top margin 0 is where animateMenuAndOdd leaves the odds block at slide
                    // offset 0.
                    couponHeaderBarOddLay.visibility = View.VISIBLE
                    couponHeaderBarOddLay.alpha = ALPHA_VISIBLE

                    val params = couponHeaderBarOddLay.layoutParams as FrameLayout.LayoutParams
                    params.topMargin = 0
                    couponHeaderBarOddLay.layoutParams = params
                }
            }
        } else {
            binding.apply {
                val params = couponHeaderCount.layoutParams as ConstraintLayout.LayoutParams
                params.marginStart = offset.roundToInt()
                couponHeaderCount.layoutParams = params
                couponHeaderCount.visibility = View.VISIBLE
                couponHeaderCount.alpha = ALPHA_VISIBLE
            }
        }
    }
    /**
     * Slides one front bar in (from foreBarHeight to 0) or out (from 0 to foreBarHeight) over 200
     * ms, with the shadow hidden meanwhile. If a slide is already running it returns at once and
     * finish never runs. With a null binding the state still flips and finish runs right away.
     */
    private fun animFrontView(foreBinding:CouponHeaderBarBinding?, show: Boolean, finish:()->Unit ={}) {
        val thisView = foreBinding?.root

        if (isAnimating)
            return

        if(thisView != null)
            thisView.translationY = if (show) foreBarHeight else 0f

        // Set before animateTransY, because a null view ends synchronously and resets the state
        // inside that call.
        animationState = if (show) AnimationState.AnimatingShow else AnimationState.AnimatingHide

        shadowBars.hide()
        animateTransY(thisView, (if(show) 0f else foreBarHeight) , 200L, {}) {
            shadowBars.show()
            animationState = AnimationState.NotAnimating
            finish()
        }
    }
    /**
     * Moves an optional front bar to translationY 0 and an optional back bar to backBarStrip,
     * driven by one 200 ms ValueAnimator. finish runs at the end, or at once when both bindings
     * are null.
     */
    internal fun animView(foreBinding: CouponHeaderBarBinding?, backBinding: CouponHeaderBarBinding?, transitionDown: Boolean, finish:()->Unit = {}) {
        val foreRoot = foreBinding?.root
        var foreInitPos = 0f
        var foreDestPos = 0f

        val backRoot = backBinding?.root
        var backInitPos = 0f
        var backDestPos = 0f
        // Start and target positions are read when the animation starts
        val animation = object {
            fun start() {
                foreInitPos = foreRoot?.translationY ?: 0f
                foreDestPos = 0f
                // With the same binding on both sides, the back track starts from the current
                // position; both listeners then write one root, and the back value, set second,
                // wins. Otherwise transitionDown starts below the front bar at backBarMargin +
                // foreBarHeight (for example 8 + 56 = 64), and an upward transition starts from
                // backBarHeightNeg.
                backInitPos = if (foreBinding == backBinding) (backRoot?.translationY ?: 0f) else
                    if (transitionDown) backBarMargin + foreBarHeight else backBarHeightNeg
                backDestPos = backBarStrip
                val animator = ValueAnimator.ofFloat(0f, 1f)
                animator.duration = 200L
                animator.addUpdateListener { valueAnimator ->
                    val time = valueAnimator.animatedFraction
                    foreRoot?.translationY = AnimationBase.timeValue(foreInitPos, foreDestPos, time)
                    backRoot?.translationY = AnimationBase.timeValue(backInitPos, backDestPos, time)
                }
                animator.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        finish()
                    }
                })
                animator.start()
            }
        }
        if (foreRoot == null && backRoot == null)
            finish()
        else
            animation.start()
    }

    /**
     * The view's layout params must be FrameLayout.LayoutParams, or the cast throws
     * ClassCastException.
     */
    internal fun setViewMargin(view: View, margin: Int) {
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = margin
        params.rightMargin = margin
        view.layoutParams = params
    }

    /**
     * The shadow is raised first and the front bar after it, so the front bar ends on top with the
     * shadow just beneath it.
     */
    internal fun bringToFront() {
        val newFore = foreShowBinding?.root
        if (newFore != null) {
            shadowBars.bringToFront()
            newFore.bringToFront()
        }
    }

    /**
     * Null for an empty coupon; otherwise the live or prem bar, chosen by the coupon's kind.
     */
    private fun getCouponViewBinding(coupon: CouponItem): CouponHeaderBarBinding? =
            if (coupon.isNotEmpty) if (coupon.isLive) liveBinding else premBinding else null

    private fun getCouponName(coupon: CouponItem): String =
            if (coupon.isLive) App.getStringRes(R.string.coupon_liveL) else App.getStringRes(R.string.coupon_premL)

    /**
     * Both multiwin switches share one handler, while the two menu buttons build different item
     * lists for live and prem.
     */
    override fun onClick(pView: View) {
        super.onClick(pView)

        when {
            pView == liveBinding.couponHeaderMultiwinSwitch || pView == premBinding.couponHeaderMultiwinSwitch -> showMultiwinSwitchMenu()
            pView == liveBinding.headerBarWrapper -> handleHeaderBarClick(liveBinding)
            pView == premBinding.headerBarWrapper -> handleHeaderBarClick(premBinding)
            pView == liveBinding.couponHeaderBarArrowButton || pView == premBinding.couponHeaderBarArrowButton -> handleHeaderBarArrowClick()
            pView == liveBinding.couponHeaderBarMenuButton -> {
                val menuBoards = listOf(
                        CouponMenuType.SHARE,
                        CouponMenuType.CLEAR,
                        CouponMenuType.SETTINGS
                )
                menuPopup.show(pView, menuBoards) { handleMenuItemClick(it) }
                if (dialogHolder.coupon.isMultiwin) trackMultiwinOverview("multi_settings")
            }
            pView == premBinding.couponHeaderBarMenuButton -> {
                val menu = mutableListOf<CouponMenuType>()
                // ECOUPON is always listed. It comes selected only for a non-combi coupon with at
                // least one checked odd, and SAFEBET is added only for a non-combi coupon that is
                // not solo. Combi and solo are read from App.data.couponCurrent; checked odds come
                // from dialogHolder.coupon.
                val canUseEcoupon = !App.data.couponCurrent.isCombi
                if (canUseEcoupon) {
                    val containsChecked = dialogHolder.coupon.odds.any { it.isChecked }
                    menu.add(CouponMenuType.ECOUPON.copy(isSelected = containsChecked))
                } else
                    menu.add(CouponMenuType.ECOUPON)

                if (canUseEcoupon && !App.data.couponCurrent.isSolo) menu.add(CouponMenuType.SAFEBET)

                menu.addAll(listOf(
                        CouponMenuType.SHARE,
                        CouponMenuType.CLEAR,
                        CouponMenuType.SETTINGS
                ))
                menuPopup.show(pView, menu) { handleMenuItemClick(it) }
                if (dialogHolder.coupon.isMultiwin) trackMultiwinOverview("multi_settings")
            }
            pView == headerBinding.couponHeaderBarOpenCoupon -> {
                // Reopens a coupon from the info screen: restores it from trash, closes the win
                // info and shows the coupon panel, then raises the back bar BACK_PANEL_SHOW_DELAY
                // ms later.
                App.data.couponFromTrash()
                dialogHolder.closeWinInfo(false)
                dialogHolder.showCouponPanel()
                dialogHolder.msgHolder.clearAllMsg()
                contentView.postDelayed({ showBackPanel() }, BACK_PANEL_SHOW_DELAY)
            }
        }
    }

    /**
     * Collapsing also logs a multiwin event when the coupon is multiwin; expanding goes straight
     * to the sheet behavior.
     */
    private fun handleHeaderBarArrowClick() {
        if (dialogHolder.behavior.isExpanded()) {
            collapse()
            if (dialogHolder.coupon.isMultiwin) trackMultiwinOverview("multi_dropdownlist_actions")
        } else {
            dialogHolder.behavior.expand()
        }
    }

    /**
     * is_live is sent as a Boolean here, unlike the "yes"/"no" string in trackMultiwinPopUp.
     */
    private fun trackMultiwinOverview(eventClick: String) {
        App.getTracking().logPageviewEvent("multi_overview_click", App.screen.contentGetCurrent().sectionName, hashMapOf(
                "event_click" to eventClick,
                "event_click_type" to "button",
                "select_content" to "action",
                "is_live" to dialogHolder.coupon.isLive
        ))
    }

    /**
     * Anchors the menu on the bar of the coupon's kind. The second argument to multiwinSwitchMenu
     * is true only for a coupon that is not live, does not hold exactly one odd and is not a bet
     * builder. The view event is logged only when MULTIWIN ends up in the list.
     */
    private fun showMultiwinSwitchMenu() {
        val coupon = dialogHolder.coupon
        val oddsSize = coupon.odds.size
        val isSolo = oddsSize == 1
        val menuBoard = when {
            coupon.isLive -> liveBinding.couponHeaderMultiwinSwitch
            else -> premBinding.couponHeaderMultiwinSwitch
        }
        val multiwinSwitchMenu = CouponMenuType.multiwinSwitchMenu(isSolo, !coupon.isLive && !isSolo && !coupon.isBetBuilder())
        menuPopup.show(menuBoard, multiwinSwitchMenu, contentView.context.resources.getDimensionPixelSize(R.dimen._new_space_360), contentView.context.resources.getDimensionPixelSize(R.dimen._new_space_36)) { handleMultiwinMenuItemClick(it) }
        if (multiwinSwitchMenu.contains(CouponMenuType.MULTIWIN)) {
            trackMultiwinMenuViewed()
        }
        if (dialogHolder.coupon.isMultiwin) trackMultiwinOverview("multi_dropdownlist_coupontype")
    }

    /**
     * Logs the coupon's betValue, total win and total odds as the three edit values.
     */
    private fun trackMultiwinMenuViewed() {
        val coupon = dialogHolder.coupon
        val multiEditValue1 = coupon.betValue.value
        val multiEditValue2 = coupon.getTotalWinValue().value
        val multiEditValue3 = coupon.getTotalOddsValue().value
        App.getTracking().logPageviewEvent("multi_multiwin_choice_view", App.screen.contentGetCurrent().sectionName, hashMapOf(
                "event_click" to "multi_dropdownlist_coupontype_multi",
                "is_live" to coupon.isLive,
                "multi_edit_value_1" to multiEditValue1,
                "multi_edit_value_2" to multiEditValue2,
                "multi_edit_value_3" to multiEditValue3
        ))
    }

    /**
     * A tap on the front bar expands a collapsed sheet. A tap on the back bar of an expanded sheet
     * switches coupons, waiting for the number keypad to finish hiding when it is open.
     */
    private fun handleHeaderBarClick(binding: CouponHeaderBarBinding) {
        if (foreShowBinding == binding && dialogHolder.behavior.isCollapsed())
            dialogHolder.behavior.expand()
        if (backShowBinding == binding && dialogHolder.behavior.isExpanded()) {
            if (dialogHolder.keyNumHolder.isVisible()) dialogHolder.keyNumHolder.hide{
                animSwitchCoupons()
            } else
                animSwitchCoupons()
        }
    }

    /**
     * SOLO and AKO both map to CouponType.AKO; any other item only updates the label. The keypad
     * is hidden and messages refreshed whatever the item, and tracking logs only MULTIWIN.
     */
    private fun handleMultiwinMenuItemClick(type: CouponMenuType) {
        when (type) {
            CouponMenuType.SOLO, CouponMenuType.AKO -> dialogHolder.switchCouponType(CouponType.AKO)
            CouponMenuType.MULTIWIN -> dialogHolder.switchCouponType(CouponType.MULTIWIN)
            CouponMenuType.MAXIKOMBI -> dialogHolder.switchCouponType(CouponType.MAXIKOMBI)
            else -> {
            }
        }
        dialogHolder.keyNumHolder.hide()
        dialogHolder.refreshMessages()
        setCurrentMutiwinMenuItem(type)
        trackMultiwinItemClicked(type, dialogHolder.coupon)
    }

    private fun trackMultiwinItemClicked(type: CouponMenuType, coupon: CouponItem) {
        if (type != CouponMenuType.MULTIWIN)
            return
        val multiEditValue1 = coupon.betValue.value
        val multiEditValue2 = coupon.getTotalWinValue().value
        val multiEditValue3 = coupon.getTotalOddsValue().value
        App.getTracking().logPageviewEvent("multi_multiwin_choice_click", App.screen.contentGetCurrent().sectionName, hashMapOf(
                "event_click" to "multi_dropdownlist_coupontype_multi",
                "event_click_type" to "button",
                "select_content" to "user_modification",
                "multi_edit_value_1" to multiEditValue1,
                "multi_edit_value_2" to multiEditValue2,
                "multi_edit_value_3" to multiEditValue3,
                "is_live" to coupon.isLive
        ))
    }

    /**
     * Writes the label only on the bar of dialogHolder.coupon's kind, so the other bar keeps its
     * previous label.
     */
    private fun setCurrentMutiwinMenuItem(type: CouponMenuType) {
        multiwinSwitchState = type
        if (dialogHolder.coupon.isLive)
            liveBinding.couponHeaderMultiwinSwitchLabel.setText(type.titleRes)
        else
            premBinding.couponHeaderMultiwinSwitchLabel.setText(type.titleRes)
    }

    /**
     * Reads the stored betting settings into BettingStoreSettings, and the dialog callback writes
     * the edited values back under the same keys, so both sets of keys must stay identical.
     * Missing values default to -1 for odds acceptance and "0" for each preset value.
     */
    private fun openSettingsDialog() {
        val notifyCouponEnable = App.properts.notifyCouponEnable.toInt().toBetNotificationType()
        val oddAcceptance = App.setting.loadInteger("bettingCourseChangeAccept", -1).toOddsAcceptance()
        val value1 = App.setting.loadString("coupon_keyboard_predefined_value_1", "0", false)
        val value2 = App.setting.loadString("coupon_keyboard_predefined_value_2", "0", false)
        val value3 = App.setting.loadString("coupon_keyboard_predefined_value_3", "0", false)

        val storedSetting = BettingStoreSettings(notifyCouponEnable, oddAcceptance, value1, value2, value3)

        val settingsDialog = BetslipDialogWrapper.DialogType.SettingsDialog(storedSetting) { settings ->
            val oddsAcceptaceValue = settings.oddsAcceptance.toInt()
            App.properts.notifyCouponEnable = settings.notificationType.toInt()
            with(App.setting) {
                saveInteger("bettingCourseChangeAccept", oddsAcceptaceValue)
                saveString("coupon_keyboard_predefined_value_1", settings.presetBetValue1, false)
                saveString("coupon_keyboard_predefined_value_2", settings.presetBetValue2, false)
                saveString("coupon_keyboard_predefined_value_3", settings.presetBetValue3, false)
            }
        }
        dialogHolder.betslipDialog.openDialog(settingsDialog)
    }

    private fun handleMenuItemClick(type: CouponMenuType) {
        when (type.copy(isSelected = false)) { // the e-coupon item comes selected when the coupon holds checked odds
            CouponMenuType.ECOUPON -> {
                dialogHolder.startAction(Const.Action.ECOUPON_CREATE)
            }
            CouponMenuType.SHARE -> {
                ShareTicketTool.shareTicket(dialogHolder.coupon)
                OldTrackTool.sendEvent("TV - Przycisk „Udostępnij kupon”", "click_tv_share_ticket")
            }
            CouponMenuType.CLEAR -> {
                HapticTool.betAddOrRemove()
                dialogHolder.clearAllItems()
            }
            CouponMenuType.SETTINGS -> {
                dialogHolder.keyNumHolder.hide()
                openSettingsDialog()
            }
            CouponMenuType.SAFEBET -> {
                dialogHolder.openSafeBetDialog()
            }
            else -> {
            }
        }
    }

    /**
     * With both coupons filled, the back bar first drops to its strip and the sheet collapses
     * afterwards; otherwise the sheet collapses at once.
     */
    private fun collapse() {
        if (dialogHolder.isFillAllCoupons()) {
            hideBackPanel { dialogHolder.behavior.collapse() }
        } else
            dialogHolder.behavior.collapse()
    }

    /**
     * onAnimationEnd runs after the slide, or at once when there is no back bar; a call made
     * during another back-bar slide is dropped.
     */
    fun hideBackPanel(onAnimationEnd: () -> Unit = {}) {
        animateBackPanel(backBarStrip, endAction = { onAnimationEnd() })
    }

    /**
     * Raises the back bar fully to backBarHeightNeg; this is also the last step of
     * animSwitchCoupons.
     */
    fun showBackPanel() {
        animateBackPanel(backBarHeightNeg)
    }

    /**
     * Blends from 0 (the collapsed look in refreshTabView) to 1 (the expanded look). Negative
     * offsets count as 0 for arrow, background and menu, while counter and switch clamp their
     * alpha themselves. The back bar follows only while isDragging, from backBarStrip toward
     * backBarHeightNeg, for example halfway between them at 0.5.
     */
    fun onSlideChange(newSlideOffset: Float, isDragging: Boolean = false) {
        foreShowBinding?.let { newFore ->
            backShowBinding?.let { newBack ->
                val percentDistance = if (newSlideOffset < 0) 0f else newSlideOffset
                newFore.couponHeaderBarArrowButton.rotation = percentDistance * DEG_180
                animateMultiwinSwitchAlpha(newSlideOffset)
                animateHeaderBackground(percentDistance, newFore, newBack)
                animateCounter(newSlideOffset)
                animateMenuAndOdd(percentDistance, newFore)
                if (isDragging)
                    newBack.root.translationY = AnimationBase.timeValue(backBarStrip, backBarHeightNeg, percentDistance)
            } ?: run {
                // Without a back bar, the same blends run for the front bar alone and no back bar
                // is moved.
                foreShowBinding?.let { foreBinding ->
                    animateMultiwinSwitchAlpha(newSlideOffset)
                    val percentDistance = if (newSlideOffset < 0) 0f else newSlideOffset
                    newFore.couponHeaderBarArrowButton.rotation = percentDistance * DEG_180
                    animateHeaderBackground(percentDistance, foreBinding, backShowBinding)
                    animateCounter(newSlideOffset)
                    animateMenuAndOdd(percentDistance, foreBinding)
                }
            }
        }
    }

    /**
     * Both bars fade their background together, from 1 at offset 0 to 0 at offset 1.
     */
    private fun animateHeaderBackground(percentDistance: Float, foreBinding: CouponHeaderBarBinding, backBinding: CouponHeaderBarBinding?) {
        val bgAlpha = AnimationBase.timeValue(1f, 0f, percentDistance)
        foreBinding.headerBarBg.alpha = abs(bgAlpha.absoluteValue)
        backBinding?.headerBarBg?.alpha = abs(bgAlpha.absoluteValue)
    }

    /**
     * The odds block fades out and rises by up to the front bar height, while the menu fades in
     * and drops from one menu height below to 0. Example at offset 0.5 with a 56 px bar and a 40
     * px menu: odds top margin -28, menu top margin 20. The menu is shown only for offsets above
     * 0.
     */
    private fun animateMenuAndOdd(percentDistance: Float, foreBinding: CouponHeaderBarBinding) {
        val menu = foreBinding.couponHeaderBarMenuButton
        val odd = foreBinding.couponHeaderBarOddLay
        val alphaMenu = AnimationBase.timeValue(0f, 1f, percentDistance)
        val alphaOdd = AnimationBase.timeValue(1f, 0f, percentDistance)
        if (odd.visibility != View.VISIBLE)
            odd.visibility = View.VISIBLE
        odd.alpha = abs(alphaOdd.absoluteValue)
        menu.alpha = abs(alphaMenu.absoluteValue)
        val oddOffset = foreBinding.headerBarWrapper.context.resources.getDimension(R.dimen.coupon_header_fore_bar_height)
        var params = odd.layoutParams as FrameLayout.LayoutParams
        params.topMargin = -(oddOffset * percentDistance).roundToInt()
        odd.layoutParams = params
        params = menu.layoutParams as FrameLayout.LayoutParams
        params.topMargin = ((1 - percentDistance) * params.height).roundToInt()
        menu.layoutParams = params
        val moreButton = foreBinding.couponHeaderBarMenuButton
        moreButton.toggle(percentDistance > 0)
    }

    /**
     * The counter fades from 1 to 0 and shifts left by its width plus the _new_space_16 dimension,
     * ending where resetCounterMargin places it at rest.
     */
    private fun animateCounter(newSlideOffset: Float) {
        foreShowBinding?.let { foreShowBinding ->
            val indicator = foreShowBinding.couponHeaderCount
            indicator?.let { indicator ->
                var alpha = AnimationBase.timeValue(1f, 0f, newSlideOffset)
                // Clamped because this receives the raw offset, which may be below 0.
                alpha = alpha.coerceIn(0f, 1f)
                if (indicator.visibility != View.VISIBLE)
                    indicator.visibility = View.VISIBLE
                indicator.alpha = alpha
                val params = indicator.layoutParams as ConstraintLayout.LayoutParams
                val margin = indicator.context.resources.getDimension(R.dimen._new_space_16)
                val offset = indicator.context.resources.getDimension(R.dimen._new_space_32)
                params.marginStart = (-(newSlideOffset * (params.width + margin)) + (offset)).roundToInt()
                indicator.layoutParams = params
            }
        }
    }

    /**
     * Switch alpha follows the raw offset clamped to 0..1, and the view is made visible so the
     * fade can show.
     */
    private fun animateMultiwinSwitchAlpha(newSlideOffset: Float) {
        foreShowBinding?.let { foreShowBinding ->
            val multiwinView = foreShowBinding.couponHeaderMultiwinSwitch
            multiwinView?.let { multiwinView ->
                var alpha = AnimationBase.timeValue(0f, 1f, newSlideOffset)
                alpha = alpha.coerceIn(0f, 1f)
                if (multiwinView.visibility != View.VISIBLE)
                    multiwinView.visibility = View.VISIBLE
                multiwinView.alpha = alpha
            }
        }
    }


    /**
     * Slides the back bar to transitionTo over BACK_PANEL_ANIM_TIME and reports each fraction to
     * onUpdate. Without a back bar endAction runs at once; during another back-bar slide the call
     * is ignored and endAction never runs.
     */
    private fun animateBackPanel(transitionTo: Float, onUpdate: (Float) -> Unit = {}, endAction: () -> Unit = {}) {
        val thisBack = backShowBinding
        if (thisBack != null) {
            if (isAnimatingBackPanel)
                return

            isAnimatingBackPanel = true
            animateTransY(thisBack.root, transitionTo, BACK_PANEL_ANIM_TIME, onUpdate) {
                // Cleared before endAction, so an endAction that starts another back-bar slide
                // (showBackPanel in animSwitchCoupons) is not dropped.
                isAnimatingBackPanel = false
                endAction()
            }
        } else
            endAction()
    }

    /**
     * endAction is tied to onUpdate only, so it never runs when animateBackPanel skips the slide.
     */
    private fun animateBackPanelWithEarlierOnEnd(transitionTo: Float, percentOnEnd: Float, endAction: () -> Unit) {
        var passedEarlierOnEnd = false
        // Runs endAction once, as soon as the animation reaches percentOnEnd
        animateBackPanel(transitionTo, { fraction ->
            if (!passedEarlierOnEnd && fraction >= percentOnEnd) {
                passedEarlierOnEnd = true
                endAction()
            }
        })
    }

    /**
     * Uses the view's ViewPropertyAnimator, and the update listener set here replaces any earlier
     * one on that animator. A null view runs endAction immediately.
     */
    private fun animateTransY(view: View?, transitionTo: Float, duration: Long = 200L, onUpdate: (Float) -> Unit = {}, endAction: () -> Unit = {}) {
        if (view != null)
            view.animate().setDuration(duration).translationY(transitionTo).setUpdateListener { animation -> onUpdate(animation.animatedFraction) }.withEndAction { endAction() }
        else
            endAction()
    }

    /**
     * As in the back-bar variant, endAction runs only from an update, so a null view never
     * triggers it.
     */
    private fun animateTransYWithEarlierOnEnd(view: View?, transitionTo: Float, duration: Long, percentOnEnd: Float, endAction: () -> Unit) {
        var passedEarlierOnEnd = false
        // Runs endAction once, as soon as the animation reaches percentOnEnd
        animateTransY(view, transitionTo, duration, { fraction ->
            if (!passedEarlierOnEnd && fraction >= percentOnEnd) {
                passedEarlierOnEnd = true
                endAction()
            }
        })
    }

    /**
     * Changes only the content alpha of both bars; backgrounds and translations are left as they
     * are.
     */
    fun setAlpha(alpha: Float) {
        premBinding.headerBarContent.alpha = alpha
        liveBinding.headerBarContent.alpha = alpha
    }
}
