/*
 * Drives a bottom-sheet betting slip. It wires header, odds, footer, keypad, info and message
 * sub-holders to a NewCouponDialogBehavior and reacts to the sheet's state and slide changes.
 * Every refresh works on whichever coupon App.data currently marks as current: it switches to the
 * second coupon when the current one is empty and collapses when all coupons are empty. Placing a
 * bet goes through startAction, which runs onActionStart and onActionFinish on the UI thread and
 * onActionExec on a new thread; the BettingStorage made in bet then reports back through the
 * BettingTool.Listener callbacks. The state field gates betting, swiping and back presses, while
 * panel chooses between the coupon views and the info screens.
 */
package cz.teldedex.sts.coupon

import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.selrevan.app.domain.tool.CloudLogTool
import com.selrevan.core.bets.MultiwinCalculator
import com.selrevan.tool.tracking.BetTrack
import com.google.android.material.bottomsheet.BottomSheetBehavior

import cz.teldedex.lib.Func
import cz.teldedex.lib.api.StorageApi
import cz.teldedex.lib.base.AppEvent
import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.base.UIHolder
import cz.teldedex.lib.model.CouponItem
import cz.teldedex.lib.model.LeagueItem
import cz.teldedex.lib.model.MatchItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.lib.model.OddList
import cz.teldedex.lib.model.OpptyItem
import cz.teldedex.lib.model.RegionItem
import cz.teldedex.lib.model.SportItem
import cz.teldedex.lib.tool.BettingTool
import cz.teldedex.lib.tool.CrashlyticsHelper
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.Convert
import cz.teldedex.sts.R
import cz.teldedex.sts.base.MessagesAdapter
import cz.teldedex.sts.dialog.CouponOddsSpecialDialog
import cz.teldedex.sts.dialog.MultiwinAboutDialog
import cz.teldedex.sts.dialog.MultiwinOnboardingDialog
import cz.teldedex.sts.extension.locationOnScreen as screenLocation
import cz.teldedex.sts.fragment.getLoginFragment
import cz.teldedex.sts.gui.betslip.BetslipDialogWrapper
import cz.teldedex.sts.tool.BettingStorage
import cz.teldedex.sts.tool.HapticTool
import cz.teldedex.sts.tool.StsTool
import cz.teldedex.sts.tool.tracking.FacebookTool
import cz.teldedex.sts.tool.tracking.OldTrackTool
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.setTopMargin
import cz.teldedex.sts.util.show
import cz.teldedex.sts.util.toggle

import org.koin.java.KoinJavaComponent

class NewCouponDialogHolder(parentView: View) : UIHolder(), AppEvent, BettingTool.Listener {

    /**
     * Last value sent to App.screen.setContentPadding; adjustContentPadding only pushes a value
     * that differs from it, and onVisible resets it to -1 so the next padding is always pushed
     * after the sheet is shown.
     */
    private var prevContentPadding = -1

    /**
     * Set by onVisible; while false, adjustContentPadding uses no bar height at all, only the
     * filter-panel extra.
     */
    private var visible = false

    /**
     * NORMAL is the only state that lets the bet button, close() and showBetProgress(true) act;
     * BETTING and ACCEPTING both count as isBetting, which locks swiping in onRefreshView and
     * makes onBackPress consume the press.
     */
    var state = State.NORMAL
    /**
     * COUPON shows the odds and footer holders; any other value is an info screen handled by
     * infoHolder, and collapsing or back press then closes that screen instead of the sheet.
     */
    var panel = Panel.COUPON

    /**
     * True only while oddsHolder's clear animation runs in clearAllItems; onRefreshView returns
     * early and isDisabledTouch reports true until the animation callback resets it.
     */
    private var isClearing = false

    /**
     * Snapshot of the coupon that is not being bet, taken by saveOtherOdds right before a bet and
     * written back by closeWinInfo; otherIsLive names which coupon the snapshot belongs to.
     */
    private var otherIsLive = false
    private var otherIsCombi = false
    private var otherOdds: OddList = OddList()

    /**
     * Counts live rejections with message id 5 or 100201; counterForChangeOdds opens the
     * odds-accept dialog on the third one and resets it to 0.
     */
    private var counter = 0

    /**
     * Set when the user drags while an info screen is open. The state listener then treats the
     * next collapse as closing the info screen, not as something to undo by re-expanding. Betting
     * actions reset it in onActionStart.
     */
    private var isDraggingToCloseWinInfo = false

    /**
     * Resolved lazily through Koin on first use; used only in trackPurchase, to log accepted bets.
     */
    private val cloudLogger: CloudLogTool by KoinJavaComponent.inject(CloudLogTool::class.java)

    /**
     * The callback stores the multiwinOnboardingSeen flag, which onRefreshView checks so the
     * onboarding is not shown again once set.
     */
    private val multiwinDialog = MultiwinOnboardingDialog(parentView.context, false) {
        App.setting.saveBoolean("multiwinOnboardingSeen", true)
    }

    /**
     * contentView must be assigned here, ahead of the property initializers below that read it
     * (couponContent, behavior and the holders), because Kotlin runs initializers and init blocks
     * in declaration order.
     */
    init {
        contentView = parentView.findViewById(R.id.coupon_dialog_panel)
    }

    // views
    private val glassView: View = parentView.findViewById(R.id.coupon_dialog_glass)
    /**
     * Host for the safe-bet, conflict-info, stake-change and odds-accept dialogs opened through
     * openDialog.
     */
    val betslipDialog: BetslipDialogWrapper = parentView.findViewById(R.id.betslipDialog)
    private val dialogCoordinator: CoordinatorLayout = parentView.findViewById(R.id.coupon_dialog_coordinator)
    private val couponContent: RelativeLayout = contentView.findViewById(R.id.coupon_content)
    /**
     * The unchecked cast throws ClassCastException if the panel's behavior is any other
     * BottomSheetBehavior type.
     */
    val behavior = BottomSheetBehavior.from(contentView) as NewCouponDialogBehavior<*>
    /**
     * Handed to the behavior in onVisible when the navigation panel is shown; its height is also
     * added to the content padding when the current screen allows the filter panel.
     */
    private val navigView: View = parentView.findViewById(R.id.new_coupon_filter_panel)

    // holders
    val headerHolder = NewCouponHeaderHolder(this)
    val oddsHolder = NewCouponOddsHolder(contentView, this)
    val footerHolder = NewCouponFooterHolder(contentView, this)
    val keyNumHolder = NewCouponKeyNumHolder(contentView)
    private val infoHolder = NewCouponInfoHolder(contentView, this)
    /**
     * Reuses oddsHolder's adapter, cast to MessagesAdapter, so oddsHolder has to be declared
     * first; message item clicks come back through handleMsgItemAction.
     */
    val msgHolder = NewCouponMsgHolder(contentView, oddsHolder.recyclerAdapter as MessagesAdapter) {
        handleMsgItemAction(it)
    }

    /**
     * Replaced with a fresh BettingStorage by every bet(); ticket confirm and stop actions and the
     * final bet tracking act on it, and it is null until the first bet.
     */
    var currentBetting: BettingStorage? = null

    /**
     * Builds the sub-holder views, hides the glass and installs both the touch filter and the
     * state and slide listeners on the behavior, so it must run before the sheet is used.
     */
    override fun onCreateView() {
        super.onCreateView()
        headerHolder.createView()
        oddsHolder.createView()
        footerHolder.createView()
        keyNumHolder.createView()
        infoHolder.createView()

        // The glass starts hidden; changeGlassView fades it in as the sheet slides up, and tapping
        // it collapses the slip.
        glassView.hide()
        glassView.apply {
            setOnClickListener {
                collapseTicketCreator()
            }
        }

        behavior.apply {
            dialogView = contentView
            shouldDisableTouch = ::shouldDisableTouchEvent
            stateChangeListener = object : NewCouponDialogBehavior.StateChangeListener {
                override fun onStateChange(newState: Int) {
                    // Refreshes only on settled states; dragging and settling states skip the full
                    // refresh, which onRefreshView would anyway skip while the behavior is
                    // animating.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED || newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) refreshView()
                    // A collapse ends the message analytics session and drops the back panel and
                    // keypad.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                        msgHolder.clearSessionForAnalytics()
                        headerHolder.hideBackPanel()
                        keyNumHolder.hide()
                    }

                    if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) glassView.hide()
                    // On an info screen, a collapse without a preceding drag is undone by
                    // expanding again. After a drag (flag set below) the info screen is closed and
                    // the coupon views are refreshed instead.
                    if (newState == BottomSheetBehavior.STATE_COLLAPSED && isInfoScreen()) {
                        if (!isDraggingToCloseWinInfo) behavior.expand()
                        else {
                            infoHolder.closeDialog(true)
                            refreshView()
                        }
                    }

                    if (newState == BottomSheetBehavior.STATE_DRAGGING && isInfoScreen()) isDraggingToCloseWinInfo = true


                    // Opening tracking, footer expand handling and the multiwin tooltip run only
                    // when the coupon panel, not an info screen, reaches expanded.
                    if (newState == BottomSheetBehavior.STATE_EXPANDED && !isInfoScreen()) {
                        OldTrackTool.sendEventFB("new_ticket_creator_opened")
                        footerHolder.onBetslipExpand()
                        if (App.data.appInfo.allowMultiwin) {
                            headerHolder.showMultiwinTooltip()
                        }
                    }
                }

                override fun onSlideChange(slideOffset: Float, direction: NewCouponDialogBehavior.Direction) {
                    // Reads the behavior's live state rather than the direction argument, so a
                    // finger-driven slide is told apart from a settling animation.
                    val isDragging = behavior.state == BottomSheetBehavior.STATE_DRAGGING
                    headerHolder.onSlideChange(slideOffset, isDragging)
                    changeGlassView(slideOffset)
                    this@NewCouponDialogHolder.onSlideChange(slideOffset)

                    // The back panel appears only while the sheet settles upward on its own, is
                    // not yet expanded and has passed the threshold. For example, offset 0.75
                    // while expanding shows it, while 0.6 does not, and nothing shows during a
                    // drag.
                    fun shouldShowBackPanel(): Boolean = !isDragging && !behavior.isExpanded() &&
                            direction == NewCouponDialogBehavior.Direction.Expanding &&
                            slideOffset > BACK_PANEL_SLIDE_THRESHOLD

                    // A settling collapse hides the back panel right away, before the collapsed
                    // state arrives.
                    if (!isDragging && direction == NewCouponDialogBehavior.Direction.Collapsing)
                        headerHolder.hideBackPanel()

                    if (shouldShowBackPanel())
                        headerHolder.showBackPanel()
                }
            }
        }
    }

    /**
     * Passed to the behavior as shouldDisableTouch. It answers true only when the sheet is shown,
     * collapsed, the coupon has odds and the touch falls inside the header's back bar.
     */
    internal fun shouldDisableTouchEvent(event: MotionEvent): Boolean {
        if (!isShow()) return false
        val locationOnScreen = headerHolder.contentView.screenLocation
        // touch lies within the back bar of the header
        val inHeader = event.rawY > locationOnScreen.y &&
                event.rawY < locationOnScreen.y + NewCouponHeaderHolder.backBarHeigth
        // Both bounds are strict. With the header at y 1000 and a back bar 60 high, rawY 1030 is
        // inside, while 1000 and 1060 are not.
        return behavior.isCollapsed() && coupon.isNotEmpty && inHeader
    }

    fun setNavigHeightDialog(hasNavigBar: Boolean) {
        // Picks one of two dimension resources for the behavior's navigation height, depending on
        // hasNavigBar.
        behavior.navigHeight = 
                if (hasNavigBar) App.getDimenRes(R.dimen._new_navig_panel_height_without_navig)
                else App.getDimenRes(R.dimen._new_navig_panel_height)
        
    }

    fun onSlideChange(newSlideOffset: Float) {
        // The coupon content fades with the slide, so an offset of 0.5 gives half opacity.
        couponContent.alpha = newSlideOffset
    }

    /**
     * Order matters: swipe lock first, then bail-outs during animation or clearing, then coupon
     * normalisation (switch, collapse, type reset), header, padding, info or coupon views,
     * messages, margin and finally the multiwin onboarding.
     */
    override fun onRefreshView() {
        super.onRefreshView()
        // Updated before the early return, so swipe stays locked while betting even when the rest
        // of the refresh is skipped.
        behavior.lockedSwipe = isBetting() || headerHolder.isAnimating
        if (behavior.isAnimating() || isClearing || headerHolder.isAnimating) return

        val openInfo = isInfoScreen()
        // False only when every coupon is empty and the coupon panel is active, which hides the
        // odds and footer holders.
        val showCoupon = !(App.data.couponAllIsEmpty() && panel == Panel.COUPON)

        // switchCoupons makes the second coupon current, and the coupon getter re-reads App.data,
        // so every later line here works on the switched coupon.
        if (!coupon.isNotEmpty) {
            // if current coupon is empty switch to the other one
            msgHolder.clearAllMsg()
            switchCoupons()
        }

        // if all coupons are empty than collapse panel
        if (App.data.couponAllIsEmpty()) {
            adjustContentPadding()
            if (!openInfo) collapseTicketCreator()
        }

        // A combi needs at least two odds. Removing one of two odds from a MAXIKOMBI coupon leaves
        // one, and resetCouponType turns it back into AKO.
        if (coupon.isCombi && coupon.odds.size < 2) resetCouponType()

        headerHolder.refreshView()

        // While the header hide animation runs, the remaining views are left as they are until a
        // later refresh.
        if (headerHolder.isAnimatingHide)
            return

        if (!headerHolder.isAnimating) {
            adjustContentPadding()
        }

        //handle info holder
        infoHolder.toggleView(openInfo)
        if (openInfo) {
            infoHolder.refreshView()
        }

        //handle coupon holder
        oddsHolder.toggleView(showCoupon && !isInfoScreen())
        oddsHolder.setNestedScrolling(true)
        oddsHolder.refreshView()
        footerHolder.toggleView(showCoupon && !isInfoScreen())
        // The footer keeps its progress display untouched while a bet runs.
        if (!isBetting() && !isInfoScreen())
            footerHolder.refreshView()

        refreshMessages()

        setTopMargin()

        // Shows the multiwin onboarding at most until the flag is saved. The V2 path saves the
        // flag itself and opens the about dialog, while the older dialog saves it through its
        // callback.
        if (!multiwinDialog.isShowing && coupon.isMultiwin
                && !App.setting.loadBoolean("multiwinOnboardingSeen", false)) {
            if (App.data.appInfo.allowMultiwinV2) {
                App.setting.saveBoolean("multiwinOnboardingSeen", true)
                MultiwinAboutDialog.open(App.screen.supportFragmentManager)
            } else multiwinDialog.show()
        }
    }

    /**
     * Messages are rebuilt for the current coupon. When there are messages, the bet button is
     * enabled unless a bet runs; otherwise the footer disables or enables it based on isOverMax.
     */
    fun refreshMessages() {
        msgHolder.refreshMessages(coupon = coupon,
                isBetting = isBetting(),
                isBetgames = false,
                isFastBet = false) { hasMsgs, isOverMax ->
            if (hasMsgs) footerHolder.changeEnabledBetButton(hasMsgs && !isBetting())
            else footerHolder.setDisabledBetButton(isOverMax)
        }
    }

    override fun onAppEvent(actionId: Int) {
        // Events are ignored while the sheet is hidden.
        if (!isShow()) return

        when (actionId) {
            Const.Event.LIVE_NOTIFY_OFFER_FINISH, Const.Event.LIVE_NOTIFY_DETAIL_FINISH -> {
                // Live data updates refresh only a non-empty live coupon outside betting and info
                // screens; prematch updates refresh only a non-empty prematch coupon.
                if (coupon.isLive && coupon.isNotEmpty && isShow() && !isBetting() && !isInfoScreen())
                    refreshView()
            }

            Const.Event.PREM_DETAIL_FINISH -> {
                if (!coupon.isLive && coupon.isNotEmpty && isShow()) {
                    refreshView()
                }
            }

            Const.Event.CLIENT_INFO_CHANGE, Const.Event.COUPON_MESSAGE_REFRESH -> {
                refreshMessages()
            }

            Const.Event.COUPON_ITEM_CHANGE, Const.Event.COUPON_FRAGMENT_REFRESH -> {
                // A coupon that lost all its odds drops its combi type before the refresh.
                if (coupon.odds.isEmpty()) resetCouponType()
                refreshView()
            }

            Const.Event.COUPON_ITEMS_LIMIT_ERROR_LIVE -> msgHolder.showOddsCountLimit()

            Const.Event.COUPON_ITEMS_LIMIT_ERROR_PREMATCH -> msgHolder.showOddsCountLimit()
        }
    }

    override fun onBettingAction(pBetting: BettingTool?, pIdMsg: Int, pTime: Int) {
        // Progress messages from the running bet are only forwarded to the message holder.
        msgHolder.showBettingAction(pIdMsg)
    }

    private fun handleMsgItemAction(action: NewCouponMsgHolder.MsgItemAction) {
        // Reacts to buttons inside message items. Several branches change the coupon and then
        // re-run refreshMessages so the warnings match the new values.
        when (action) {
            is NewCouponMsgHolder.MsgItemAction.CollapseDialog -> collapseTicketCreator()
            is NewCouponMsgHolder.MsgItemAction.ChangeSafeBet -> {
                coupon.isSafeBet = true
                refreshMessages()
            }
            is NewCouponMsgHolder.MsgItemAction.RefreshMessages -> refreshMessages()
            is NewCouponMsgHolder.MsgItemAction.OpenOrRecalculateMultiwin -> {
                if (coupon.isMultiwin) recalculateMultiwin()
                else switchCouponType(CouponType.MULTIWIN)
            }
            is NewCouponMsgHolder.MsgItemAction.ChangeMultiwinMaxSplitValue -> {
                // Uses the coupon's minimal stake win with offset as the new per-split maximum.
                setMultiwinMaxSplitWinning(coupon.minimalStakeWinValueMultiwinWithOffset.get())
            }
            is NewCouponMsgHolder.MsgItemAction.ChangeMultiwinMaxSplitValueCount -> {
                val splitCount = App.data.appInfo.multiwinMaxSplitsAllowed
                // Asks MultiwinCalculator for the per-split win from the allowed split count and
                // the coupon's total win, then applies it like the branch above.
                val maxPayoutPerSplit = MultiwinCalculator.calculateMaxSplitWin(splitCount, coupon.totalWinValue.get())
                setMultiwinMaxSplitWinning(maxPayoutPerSplit)
            }
            is NewCouponMsgHolder.MsgItemAction.OpenConflictsInfoDialog -> {
                betslipDialog.openDialog(BetslipDialogWrapper.DialogType.ConflictInfoDialog)
            }
            is NewCouponMsgHolder.MsgItemAction.OpenSafeBetDialog -> {
                openSafeBetDialog()
            }
        }
    }

    fun openSafeBetDialog() {
        // The dialog starts checked only when the rules allow it and isSafeBet is already set. Its
        // three callbacks refresh the messages, write the user's choice into isSafeBet of the
        // current coupon, and clear all messages.
        val validForSafeBet = App.data.getCouponCurrent().validRulesForSafeBet()
        betslipDialog.openDialog(
            BetslipDialogWrapper.DialogType.CouponSafeBetDialog(
                validForSafeBet.isAllowedSafeBet() && App.data.getCouponCurrent().isSafeBet,
                App.data.getCouponCurrent().validRulesForSafeBet().isAllowedSafeBet(),
                validForSafeBet.checkForMaxCourse,
                validForSafeBet.checkForTotalOddsValue,
                validForSafeBet.checkForMaxBet,
                App.data.getCouponCurrent().betValue.get(),
                { refreshMessages() },
                { App.data.getCouponCurrent().isSafeBet = it },
                { msgHolder.clearAllMsg() }
            )
        )
    }

    private fun setMultiwinMaxSplitWinning(winning: Double) {
        // The keypad is hidden first; the footer value and both refreshes run in its hide
        // callback, after it is gone.
        keyNumHolder.hide({
            footerHolder.setMultiwinMaxSplitWinning(winning)
            refreshView()
            refreshMessages()
        })
    }

    private fun onActionStart(pId: Int) {
        // Runs on the UI thread before the worker starts; betting actions switch the slip into its
        // progress state here.
        if (isBettingAction(pId)) {
            isDraggingToCloseWinInfo = false
            showBetProgress(true)
        }
    }


    private fun onActionExec(pId: Int) {
        // Runs on the worker thread started by startAction, so everything here happens off the UI
        // thread.
        if (pId == Const.Action.REFRESH_CLIENT_CREDIT) {
            StorageApi.clientCreditRefresh()
        } else if (isBettingAction(pId)) {
            // Bonus is used unless creditSource is exactly 0; a null creditSource also selects
            // bonus.
            val useCredit = App.properts.creditSource != null && App.properts.creditSource == 0
            BettingStorage.useBonus = !useCredit
            // The other coupon is snapshotted before the bet, because an accepted bet clears the
            // current coupon and closeWinInfo later restores the snapshot.
            saveOtherOdds()
            bet(pId)
        } else if (pId == Const.Action.TICKET_CONFIRM) {
            currentBetting?.ticketConfirmBetChange(coupon)
        } else if (pId == Const.Action.TICKET_STOP) {
            currentBetting?.ticketStop(coupon)
        }
    }

    private fun saveOtherOdds() {
        // otherIsLive is always the opposite of the current coupon. A live current coupon copies
        // prematch odds and their combi flag; a prematch current coupon copies live odds and
        // leaves otherIsCombi false.
        otherOdds.clear()
        otherIsCombi = false
        otherIsLive = !coupon.isLive
        if (coupon.isLive && App.data.couponPrem.odds.isNotEmpty()) {
            otherIsCombi = App.data.couponPrem.isCombi
            otherOdds.addAll(App.data.couponPrem.odds)
        } else if (!coupon.isLive && App.data.couponLive.odds.isNotEmpty()) {
            otherOdds.addAll(App.data.couponLive.odds)
        }
    }

    fun clearCouponWinInfo() {
        // Clears the current coupon, empties the trash only while an info screen is shown, and
        // returns to the coupon panel.
        coupon.clear()
        if (isInfoScreen())
            App.data.couponTrashClear()
        panel = Panel.COUPON
    }

    fun closeWinInfo(shouldSwitch: Boolean = true, closeAfter: Boolean = false) {
        // With a snapshot, each saved odd is inverted back into its own coupon and the prematch
        // combi flag is restored; shouldSwitch makes that coupon current, and closeAfter collapses
        // the sheet. Without a snapshot the sheet is just closed. The pin-ticket message is reset
        // in both cases.
        if (otherOdds.isNotEmpty()) {
            otherOddsToCoupon(coupon = if (otherIsLive) App.data.couponLive else App.data.couponPrem)
            if (!otherIsLive) App.data.couponPrem.isCombi = otherIsCombi
            if (shouldSwitch) {
                msgHolder.clearAllMsg()
                switchCoupons()
            }
            refreshView()
            if (closeAfter) {
                behavior.collapse()
            }
        } else close()
        infoHolder.resetPinTicketMessage()
    }

    private fun otherOddsToCoupon(coupon: CouponItem) {
        // invert is called once per saved odd on the target coupon.
        otherOdds.forEach { coupon.invert(it) }
    }

    /**
     * A new BettingStorage is made for every bet, and ECOUPON_CREATE marks it as an e-coupon. For
     * TICKET_CREATE_DOUBLE the first flag is always true; live bets pass whether the id is
     * TICKET_CREATE_ACCEPT_ALL. The !! throws if
     * notifyCouponEnable or betMethod is null.
     */
    private fun bet(pId: Int) {
        currentBetting = BettingStorage(this)
        currentBetting?.isEcoupon = (pId == Const.Action.ECOUPON_CREATE)
        val notifyCouponEnable = App.properts.notifyCouponEnable
        val betMethod = App.properts.betMethod
        // The stake is stored as the last bet value before placement starts; the live coupon is
        // later reset to this value after an accepted bet.
        App.properts.betLastValue = coupon.betValue.get().toFloat()
        App.getBetTracking().betPlacementInitialize(
                coupon.isLive,
                coupon.betslipType,
                coupon.betValue.value,
                coupon.totalOddsValue.value,
                coupon.isSafeBet,
                App.setting.loadInteger("bettingCourseChangeAccept", -1)
        )

        // Outside double bets, the second argument is the negation of doubleBetsLiveCheck for live
        // bets and of doubleBetsPremCheck for prematch ones.
        if (pId == Const.Action.TICKET_CREATE_DOUBLE) currentBetting?.bet(coupon, true, notifyCouponEnable!!, betMethod!!)
        else if (coupon.isLive) currentBetting?.bet(coupon, !App.env.doubleBetsLiveCheck, notifyCouponEnable!!, (pId == Const.Action.TICKET_CREATE_ACCEPT_ALL), betMethod!!)
        else currentBetting?.bet(coupon, !App.env.doubleBetsPremCheck, notifyCouponEnable!!, betMethod!!)
    }

    /**
     * A getter, not a stored value: every access reads App.data's current coupon, so it follows
     * switchCoupons immediately.
     */
    val coupon: CouponItem get() = App.data.getCouponCurrent()

    /**
     * Runs after the credit refresh (REFRESH_CLIENT_CREDIT) that checkClientCredit starts. If the
     * refreshed balance now covers the bet, betting is retried with TICKET_CREATE. With
     * creditSource 0 the full stake (the
     * combi total for combi) is compared with credit; otherwise only the minimum bet is compared
     * with creditBonus.
     */
    private fun onActionFinish(pId: Int) {
        if (pId == Const.Action.REFRESH_CLIENT_CREDIT) {
            // Example: with creditSource 0, a combi total of 50 and credit 60, the check passes
            // and TICKET_CREATE starts again; with credit 40 nothing happens.
            val betValue = coupon.betValue.get()
            val couponValue = if (coupon.isCombi) coupon.totalCombiBetValue.get() else betValue
            val hasEnoughCredit =
                    if (App.properts.creditSource != null && App.properts.creditSource == 0)
                        App.data.clientInfo.credit >= couponValue
                    else
                        App.data.clientInfo.creditBonus >= App.properts.getBetMinValue()

            if (hasEnoughCredit) {
                startAction(Const.Action.TICKET_CREATE)
            }
        }
    }

    fun isShow(): Boolean {
        // Visible means contentView is VISIBLE; onVisible toggles that visibility.
        return contentView != null && contentView.visibility == View.VISIBLE
    }

    private fun changeGlassView(slideOffset: Float) {
        // The glass opacity follows the slide, so 0.3 gives 30 percent; an offset of 0 or below
        // hides it.
        if (slideOffset > 0) {
            glassView.show()
            glassView.alpha = slideOffset
        } else {
            glassView.hide()
        }
    }

    private fun setTopMargin() {
        // The coordinator's top margin uses the 128 spacing resource when couponAllIsFill is true,
        // and the 52 one otherwise.
        if (App.data.couponAllIsFill()) {
            dialogCoordinator.setTopMargin(R.dimen._new_space_128)
        } else {
            dialogCoordinator.setTopMargin(R.dimen._new_space_52)
        }
    }

    private fun showBetProgress(pShow: Boolean) {
        // Entering progress only works from NORMAL: it dims header, odds and footer to 0.5, hides
        // the keypad, shows the footer progress and sets BETTING.
        if (pShow && !State.isNotCoupon(state)) {
            setContentAlpha(VIEW_ALPHA_DISABLE)
            if (keyNumHolder.isVisible()) keyNumHolder.hide()
            footerHolder.showProgress(true)
            state = State.BETTING
            refreshView()
        }

        // Leaving progress always restores full opacity and hides the footer progress, but
        // refreshes only when the state was BETTING or ACCEPTING.
        if (!pShow) {
            setContentAlpha(VIEW_ALPHA_ENABLED)
            footerHolder.showProgress(false)
            if (state == State.BETTING || state == State.ACCEPTING) {
                state = State.NORMAL
                refreshView()
            }
        }
    }

    private fun setContentAlpha(alpha: Float) {
        headerHolder.contentView.alpha = alpha
        oddsHolder.contentView.alpha = alpha
        footerHolder.contentView.alpha = alpha
    }

    /**
     * True for both BETTING and ACCEPTING.
     */
    fun isBetting(): Boolean = State.isBetting(state)

    fun isInfoScreen(): Boolean = Panel.isInfoScreen(panel)

    /**
     * True only when both the prematch and the live coupon hold odds.
     */
    fun isFillAllCoupons() = !App.data.couponPrem.odds.isEmpty() && !App.data.couponLive.odds.isEmpty()

    fun close() {
        // Does nothing while hidden or while a bet or stake change runs.
        if (isShow() && !State.isNotCoupon(state)) {
            glassView.hide()
            behavior.collapse()
        }
    }

    fun showCouponPanel() {
        panel = Panel.COUPON
        refreshView()

    }

    private fun showEcoupon(): Boolean {
        // E-coupon mode equals kiosk mode; it skips the login and credit checks and creates
        // ECOUPON_CREATE actions.
        return App.envrs.isKioskMode
    }

    private fun showConfirmPanel() {
        // After the collapse, the state listener would re-expand the info screen unless a drag was
        // flagged. Expanding on an info screen skips the ticket-opened tracking.
        state = State.NORMAL
        panel = Panel.CONFIRMED_BET
        behavior.collapse()
        refreshView()
        behavior.expand(true)
    }

    private fun showEcouponPanel() {
        state = State.NORMAL
        panel = Panel.ECOUPON_SAVED
        behavior.collapse()
        refreshView()
        behavior.expand(true)
    }

    /**
     * Shows the stake change dialog for the new stake value.
     */
    private fun showAcceptProgress(newStakeValue: Double) {
        // The old stake is captured before setBetValue overwrites it, so onDismiss can restore it.
        // Example: a stake of 100 offered as 80 is set to 80 and goes back to 100 if the dialog is
        // dismissed.
        val betSlipValue = coupon.run {
            if (isCombi) totalCombiBetValue.get() else betValue.get()
        }
        val newStakeStr = Convert.prettyMoneyValue(newStakeValue)
        // Cleared again in both branches of onBettingFinished.
        coupon.isRestricted = true
        setBetValue(newStakeValue)
        // ACCEPTING still counts as betting, so swipe and back stay blocked while the stake dialog
        // is open.
        state = State.ACCEPTING
        footerHolder.refreshView()

        betslipDialog.openDialog(
            BetslipDialogWrapper.DialogType.StakeChangeDialog(
                onConfirm = {
                    state = State.BETTING
                    refreshView()
                    startAction(Const.Action.TICKET_CONFIRM)
                },
                onDismiss = {
                    // Ticket stop
                    startAction(Const.Action.TICKET_STOP)
                    msgHolder.showResolveTicketStop(newStakeStr)
                    showBetProgress(false)
                    setBetValue(betSlipValue)
                },
                changedStake = newStakeStr
            )
        )
    }

    private fun setBetValue(newStakeValue: Double) {
        // A combi stores the new value as its combi total; every other type stores it as the plain
        // stake.
        if (coupon.isCombi) {
            coupon.setTotalCombiBetValue(newStakeValue)
        } else {
            coupon.betValue.set(newStakeValue)
        }
    }

    override fun onBettingChange(pBetting: BettingTool?, pIdMsg: Int, pMsg: String?, pOddItem: OddItem?, pOldValue: Double, pNewValue: Double) {
        // Message id 2 clears the odd's value, 4 opens the stake change, and 1 and 5 write the new
        // odd value and refresh. Other ids are ignored.
        when (pIdMsg) {
            2 -> {
                pOddItem?.setValue("")
                onRefreshView()
            }
            4 -> showAcceptProgress(pNewValue)
            1, 5 -> {
                pOddItem?.setValue(pNewValue)

                onRefreshView()

                footerHolder.refreshView()
            }
        }
    }

    override fun onBettingFinished(pBetting: BettingTool?, pIdMsg: Int, pIsAccepted: Boolean, pMsg: String?, isRGError: Boolean) {
        // The unchecked cast throws if the listener is called with any other BettingTool type.
        val betting = pBetting as BettingStorage

        showBetProgress(false)

        // Counts and win values are read before the accepted path clears the coupon, so the
        // tracking below still describes the placed bet.
        val accepMatches = coupon.odds.count { it.selectState == OddItem.SelectType.SELECTED }
        val declineMatches = coupon.odds.count { it.selectState == OddItem.SelectType.UNSELECTED }
        val changesMatches = coupon.odds.count { it.selectState == OddItem.SelectType.RESELECTED }
        val opportunitiesRemoved = coupon.removedOddsCount

        val potentialWin = coupon.getTotalWinValue(true, false, false, false).get()
        val correctPossibleWin = coupon.getTotalWinValue(true, false, false, true).get()

        trackPurchase(betting, pIsAccepted, pMsg)

        if (pIsAccepted) {
            // Accepted bets end with either the confirm panel or the e-coupon panel; both move the
            // coupon to the trash and clear it.
            HapticTool.betAccepted()

            FacebookTool().logPurchaseEvent(coupon)

            if (!betting.isEcoupon) {

                OldTrackTool.trackBet(currentBetting?.coupon, betting.ticketId, coupon.isCombi)

                App.data.couponToTrash(coupon)
                coupon.clear()
                // A normal ticket also saves an empty prem_coupons setting, refreshes the bottom
                // navigation and resets the live stake to the last bet value before firing
                // BETTING_ACCEPTED_FINISHED.
                LibMain.setting.saveString("prem_coupons", "", false)
                App.screen.bottomNavigation.refreshCouponState()
                showConfirmPanel()
                App.data.couponLive.betValue.set(App.properts.getBetLastValue())
                App.eventCall(Const.Event.BETTING_ACCEPTED_FINISHED)
            } else {
                val ticketId = betting.ticketId
                // An e-coupon ticket id is stored only when it is non-empty and the client is not
                // logged in.
                if (Func.isNoEmpty(ticketId) && !App.server.isClientLoggedOnLocal)
                    App.properts.ecouponAdd(ticketId)
                App.data.couponToTrash(coupon)
                coupon.clear()
                showEcouponPanel()
            }
            // Remove coupon in kiosk mode
            if (App.envrs.isKioskMode) betting.coupon.clear()

            coupon.isRestricted = false
            msgHolder.clearAllMsg()

        } else {
            HapticTool.betRejected()

            coupon.isRestricted = false
            // A rejection returns to the coupon panel so the user can edit and retry.
            panel = Panel.COUPON

            // Live rejections with id 5 or 100201 also count toward the odds-accept dialog. Id 4
            // shows no finish message here, since onBettingChange handles id 4 with the stake
            // change dialog.
            if ((pIdMsg == 5 || pIdMsg == 100201) && coupon.isLive) {
                counterForChangeOdds(pMsg)
                msgHolder.showBettingFinish(pIdMsg, pMsg)
            } else if (pIdMsg != 4) {
                msgHolder.showBettingFinish(pIdMsg, pMsg)
            }
        }


        // Tracking of bet placement
        if (App.envrs.isGPMode && currentBetting != null) {
            currentBetting?.apply {
                App.getBetTracking().betPlacementFinalize(
                        BetTrack.BetTrackFinalizeData(
                                pIdMsg,
                                pMsg,
                                pIsAccepted,
                                totalOddsValue,
                                totalOddsCount,
                                ticketNumber,
                                isBetBuilder,
                                isMultiwin,
                                splitCount,
                                App.properts.betMethod,
                                potentialWin,
                                correctPossibleWin,
                                accepMatches,
                                declineMatches,
                                changesMatches,
                                opportunitiesRemoved
                        )
                )
            }
        }

        // The final refresh applies the new panel, state and cleared coupon.
        onRefreshView()
    }

    private fun trackPurchase(bettingStorage: BettingStorage, isAccepted: Boolean, pMsg: String?) {
        // The cloud log records only accepted bets, while purchase tracking below runs for both
        // outcomes.
        if (isAccepted) {
            val (clientId, source, bMatchArray) = Triple(
                    App.data.clientInfo.idClient,
                    App.screen.contentGetCurrent().sectionName,
                    bettingStorage.coupon.odds.map { (it.oppty as OpptyItem).id }
            )
            cloudLogger.logBetPlacement(clientId, source, bettingStorage.ticketNumber, bMatchArray)
        }
        val hasBetGame = bettingStorage.coupon.odds.any { it.oppty.match.league.isBetGames }
        // Items cover only checked odds, and the index counts among those. The casts to MatchItem,
        // SportItem, RegionItem and LeagueItem throw if the odds hold other types.
        App.getBetTracking().trackPurchase(
                BetTrack.PurchaseTrackData(
                        bettingStorage.ticketNumber,
                        bettingStorage.totalOddsValue,
                        bettingStorage.coupon.betValue.value,
                        bettingStorage.coupon.betslipType,
                        bettingStorage.totalOddsCount,
                        bettingStorage.coupon.isLive,
                        hasBetGame,
                        bettingStorage.isEcoupon,
                        isAccepted,
                        pMsg ?: "",
                        App.screen.contentGetCurrent().sectionName
                ),
                bettingStorage.coupon.odds.filter { it.isChecked }.mapIndexed { i, item ->
                    BetTrack.PurchaseTrackItem(
                            (item.oppty.match as MatchItem).id.toString(),
                            item.oppty.opptyName,
                            i,
                            (item.getSport() as SportItem).name,
                            (item.oppty.match.league.region as RegionItem).name,
                            (item.oppty.match.league as LeagueItem).name,
                            item.name,
                            item.valueString,
                            item.isCustomBet,
                            item.oppty.match.isLive,
                            item.oppty.match.isVsportOrder,
                            item.oppty.match.league.isBetGames
                    )
                }
        )
    }

    private fun counterForChangeOdds(pMsg: String?) {
        // Example: the first and second qualifying rejections only count up; the third opens the
        // accept dialog, resets to 0 and shows pMsg when present.
        counter++

        if (counter >= MAX_COUNTER_CHANGE_ODDS) {
            betslipDialog.openDialog(BetslipDialogWrapper.DialogType.CouponOddsAcceptDialog {
                CrashlyticsHelper.buttonClicked("NewCouponOddsAcceptDialog_confirmBtn")
                // Saving 0 changes the value that bet() later passes to placement tracking.
                App.setting.saveInteger("bettingCourseChangeAccept", 0)
                footerHolder.refreshView()
            })

            counter = 0

            if (pMsg != null) {
                msgHolder.showMsg(pMsg)
            }
        }
    }

    private fun collapseTicketCreator() {
        // An info screen is closed rather than collapsed. With both coupons filled the back panel
        // hides first and the collapse runs in its callback; otherwise the sheet just collapses.
        when {
            isInfoScreen() -> infoHolder.closeDialog(true)
            isFillAllCoupons() ->
                headerHolder.hideBackPanel {
                    behavior.collapse()
                }
            else -> behavior.collapse()
        }
    }

    fun onVisible(pVisible: Boolean, showNavigPanel: Boolean) {
        // The behavior only gets the filter panel when the navigation panel is shown.
        if (showNavigPanel) {
            behavior.navigView = navigView
        } else {
            behavior.navigView = null
        }

        if (visible != pVisible)
            visible = pVisible

        // On show, the glass click handler is set again and the cached padding is reset so
        // adjustContentPadding pushes a fresh value.
        if (visible) {
            glassView.setOnClickListener { collapseTicketCreator() }
            prevContentPadding = -1
        }

        contentView.toggle(visible)
        refreshView()
        behavior.onVisible()
    }

    fun onBackPress(): Boolean {
        // Returns true when the press was consumed, checking in order: running bet, info screen,
        // visible keypad, expanded sheet. A collapsed sheet with nothing open returns false.
        return when {
            isBetting() -> {
                // block back
                true
            }
            isInfoScreen() -> {
                infoHolder.closeDialog(true)
                true
            }
            keyNumHolder.isVisible() -> {
                keyNumHolder.hide()
                true
            }
            behavior.isExpanded() -> {
                collapseTicketCreator()
                true
            }
            else -> false
        }
    }

    override fun onClick(pView: View) {
        super.onClick(pView)
        // if betslip button is clicked
        if (pView == footerHolder.bettingButton && !State.isNotCoupon(state)) {
            if (keyNumHolder.isVisible()) {
                keyNumHolder.hide {
                    createBettingCoupon()
                }
            } else {
                createBettingCoupon()
            }
        }
    }

    private fun createBettingCoupon() {
        // Runs a chain of gates, and any of them can stop the bet: minimum stake, special odds,
        // login and credit. Only after all of them does an action start.
        val betValue = coupon.betValue.get()
        val couponValue = if (coupon.isCombi) coupon.totalCombiBetValue.get() else betValue

        OldTrackTool.sendEvent(
                "NOT_TV - Przycisk Obstaw",
                if (coupon.isLive) "click_tv_place_bet_live" else "click_tv_place_bet"
        )
        // If the minimum were 2.0, a rounded stake of 1.5 returns silently. A combi above the
        // maximum has its betValue set to the maximum and continues.
        if (cz.teldedex.sts.Func.round(couponValue) < App.properts.getBetMinValue())
            return
        else if (cz.teldedex.sts.Func.round(couponValue) > App.properts.getBetMaxValue() && coupon.isCombi)
            coupon.betValue.set(App.properts.getBetMaxValue())

        if (!coupon.isLive) {
            val specialOdds = getSuperOfferts()
            // Two or more special odds on a prematch coupon open a dialog and stop here; a single
            // one passes through.
            if (specialOdds.size > 1) {
                CouponOddsSpecialDialog.open(specialOdds) {
                    onRefreshView()
                }
                return
            }
        }

        // Outside kiosk mode a logged-out user gets the sheet collapsed and the login screen
        // opened.
        if (!App.server.isClientLoggedOnLocal && !showEcoupon()) {
            close()
            App.screen.contentAdd(getLoginFragment(), null)
            return
        }

        // A failed credit check has already started a credit refresh; the bet is retried from
        // onActionFinish if the new balance is enough.
        if (!checkClientCredit(couponValue)) return
        else HapticTool.betting()

        if (showEcoupon()) {
            startAction(Const.Action.ECOUPON_CREATE)
        } else {
            startAction(Const.Action.TICKET_CREATE)
        }
    }

    private fun getSuperOfferts(): OddList {
        // Collects the coupon's enabled odds that StsTool.isOddsSpecil accepts, in coupon order.
        val offerList = OddList()

        coupon.odds.forEach { odd ->
            if (odd.isEnable && StsTool.isOddsSpecil(odd)) offerList.add(odd)
        }

        return offerList
    }

    /**
     * Always passes in e-coupon (kiosk) mode. Otherwise, when the balance is short, it starts a
     * credit refresh (REFRESH_CLIENT_CREDIT) and returns false, so the bet waits for onActionFinish to retry.
     */
    private fun checkClientCredit(betValue: Double): Boolean {
        // Example: with creditSource 0, credit 40 and a value of 50, a refresh starts and false is
        // returned. In the bonus branch creditBonus is compared with the full value.
        if (!showEcoupon()) {
            if (App.properts.creditSource != null && App.properts.creditSource == 0) {
                if (App.data.clientInfo.credit < betValue) {
                    footerHolder.refreshView()
                    onRefreshView()

                    startAction(Const.Action.REFRESH_CLIENT_CREDIT)
                    return false
                }
            } else {
                if (App.data.clientInfo.creditBonus < betValue) {
                    footerHolder.refreshView()
                    onRefreshView()

                    startAction(Const.Action.REFRESH_CLIENT_CREDIT)
                    return false
                }
            }
        }
        return true
    }

    fun switchCoupons() {
        // Because coupon is a getter, every later read in this class sees the newly current
        // coupon.
        App.data.setCouponCurrent(App.data.getCouponSecond())
    }

    fun clearAllItems() {
        // isClearing blocks refreshes and touches until oddsHolder finishes its animation; the
        // callback then collapses unless both coupons are filled, clears the coupon and resets its
        // type.
        isClearing = true

        oddsHolder.clearAllItems {
            isClearing = false

            if (!isFillAllCoupons()) behavior.collapse()

            coupon.isCombi = false
            coupon.clear()

            resetCouponType()
        }
    }


    /* Betting ticket with logic */
    fun startAction(pId: Int) {
        // startAction chains three steps: the start step runs on the UI thread, the exec step runs
        // on a new thread, and the finish step is posted back to the UI thread. For
        // REFRESH_CLIENT_CREDIT, exec refreshes the credit and finish may then start
        // TICKET_CREATE.
        val threadFinish = Runnable {
            onActionFinish(pId)
        }
        val threadExec = Runnable {
            onActionExec(pId)
            LibMain.runOnUiThread(threadFinish)
        }
        val threadStart = Runnable {
            onActionStart(pId)
            Thread(threadExec).start()
        }
        LibMain.runOnUiThread(threadStart)
    }


    private fun isBettingAction(pId: Int): Boolean {
        // Exactly these four ids put the slip into progress and go through bet().
        return pId == Const.Action.TICKET_CREATE || pId == Const.Action.ECOUPON_CREATE || pId == Const.Action.TICKET_CREATE_DOUBLE || pId == Const.Action.TICKET_CREATE_ACCEPT_ALL
    }

    /* Coupons */

    fun switchCouponType(requestedType: CouponType) {
        // The keypad always hides. A request that matches the current type returns early, as does
        // AKO when the coupon is already neither combi nor multiwin. Otherwise the types are saved
        // and the view refreshed, even when switchToMaxiCombi declines a live coupon.
        keyNumHolder.hide()
        if (requestedType == CouponType.MULTIWIN && coupon.isMultiwin) return
        if (requestedType == CouponType.MAXIKOMBI && coupon.isCombi) return
        if (requestedType == CouponType.AKO && (!coupon.isMultiwin && !coupon.isCombi)) return

        when (requestedType) {
            CouponType.AKO -> switchToAko()
            CouponType.MULTIWIN -> switchToMultiwin()
            CouponType.MAXIKOMBI -> switchToMaxiCombi()
        }

        CouponItem.saveCouponTypes()
        refreshView()
    }

    fun resetCouponType() {
        // Multiwin coupons keep their type; anything else goes to AKO, which only changes a combi
        // coupon.
        if (!coupon.isMultiwin) switchCouponType(CouponType.AKO)
    }

    private fun switchToAko() {
        // Leaving combi disables the unchecked odds that combi had enabled.
        if (coupon.isCombi) setEnabledForNotSelectedOddItems(newValue = false)

        coupon.isCombi = false
        coupon.isMultiwin = false
    }

    private fun switchToMaxiCombi() {
        // Live coupons never become MAXIKOMBI.
        if (coupon.isLive) return

        coupon.isCombi = true
        coupon.isMultiwin = false

        // Unchecked odds become enabled and the combi total starts at 0.
        setEnabledForNotSelectedOddItems(true)
        coupon.setTotalCombiBetValue(0.0)
    }

    private fun switchToMultiwin() {
        if (coupon.isCombi) setEnabledForNotSelectedOddItems(newValue = false)

        // V2 computes an initial split from total win, stake and total odds. The split stake is
        // copied to the other coupon, saved as the last bet value and persisted.
        if (App.data.appInfo.allowMultiwinV2) {
            val split = MultiwinCalculator.createInnitSplit(coupon.totalWinValue.get(), coupon.betValue.get(), coupon.totalOdds)
            coupon.multiwinCouponCount = split.count
            coupon.betValue.set(split.stake)
            if (coupon.isLive) {
                App.data.couponPrem.betValue.set(split.stake)
            } else {
                App.data.couponLive.betValue.set(split.stake)
            }
            App.properts.betLastValue = split.stake.toFloat()
            App.properts.save()
            footerHolder.refreshView()
        } else {
            // Without V2, the per-split maximum is the tax-excluded win capped at 2000. Example:
            // 3500 becomes 2000, while 1200 stays 1200.
            val couponSilentMax = coupon.totalWinValueTaxExcluded.get()
            if (couponSilentMax > MULTIWIN_MAX_SPLIT_VALUE_DEFAULT) {
                handleMultiwinMaxSplitValue(MULTIWIN_MAX_SPLIT_VALUE_DEFAULT)
            } else {
                handleMultiwinMaxSplitValue(couponSilentMax)
            }
        }

        coupon.isMultiwin = true
        coupon.isCombi = false
    }

    private fun recalculateMultiwin() {
        // win and stake multiplied by split count for recalculation
        if (App.data.appInfo.allowMultiwinV2) {
            // Nothing happens without V2. Example: 4 splits at a stake of 25 are recalculated from
            // a stake of 100.
            if (keyNumHolder.isVisible()) keyNumHolder.hide()
            val split = MultiwinCalculator.createInnitSplit(coupon.totalWinValue.get() * coupon.multiwinCouponCount, coupon.betValue.get() * coupon.multiwinCouponCount, coupon.totalOdds)
            coupon.multiwinCouponCount = split.count
            coupon.betValue.set(split.stake)
            if (coupon.isLive) {
                App.data.couponPrem.betValue.set(split.stake)
            } else {
                App.data.couponLive.betValue.set(split.stake)
            }
            App.properts.betLastValue = split.stake.toFloat()
            App.properts.save()
            footerHolder.refreshView()
        }
    }

    private fun setEnabledForNotSelectedOddItems(newValue: Boolean) {
        // Checked odds keep their enabled state; only unchecked ones change.
        coupon.odds.filter { !it.isChecked }.forEach { item -> item.isEnable = newValue }
    }

    /* Helpers */

    private fun adjustContentPadding() {
        // The bar padding is the closed-bars height when both coupons are filled. A non-empty
        // coupon gets the bar height, reduced by the 22 spacing unless the hybrid dashboard is
        // allowed. It is 0 when the coupon is empty or the sheet is not visible.
        val contentPadding = if (visible) {
            if (isFillAllCoupons()) NewCouponHeaderHolder.closedBarsHeigth.toInt()
            else if (coupon.isNotEmpty) {
                if (!App.isHybridDashboardAllowed()) NewCouponHeaderHolder.barHeight.toInt() - App.getDimenRes(R.dimen._new_space_22)
                else NewCouponHeaderHolder.barHeight.toInt()
            }
            else 0
        } else 0

        // The filter-panel height is added when the current screen allows it, and the result is
        // pushed only when it differs from the cached value.
        App.screen.contentGetCurrent().also { currentContent ->
            val extraPadding = if (currentContent.allowFilterPanel()) navigView.height else 0
            val newContentPadding = contentPadding + extraPadding
            if (prevContentPadding != newContentPadding) {
                App.screen.setContentPadding(newContentPadding)
                prevContentPadding = newContentPadding
            }
        }
    }

    fun handleMultiwinMaxSplitValue(pNewValue: Double) {
        // The value goes to the other coupon (prematch when the current one is live, live
        // otherwise) and is persisted as the last max split value.
        if (coupon.isLive) App.data.couponPrem.multiwinMaxSplitValue.set(pNewValue) else App.data.couponLive.multiwinMaxSplitValue.set(pNewValue)
        App.properts.multiwinLastMaxSplitValue = pNewValue.toFloat()
        App.properts.save()
    }

    fun isDisabledTouch(): Boolean {
        // True while a bet or stake change runs or the clear animation plays.
        return isBetting() || isClearing
    }

    fun checkTouchKeyboardForClose(event: MotionEvent): Boolean {
        // Acts only when the keypad is open for the coupon value. A touch above the keypad and
        // footer closes it and returns true; anything else returns false.
        return when {
            keyNumHolder.isVisible() && keyNumHolder.isModeCouponValue() -> {
                if (didTouchContent(event, keyNumHolder, footerHolder.contentView)) {
                    keyNumHolder.hideTouchOut()
                    true
                } else false
            }
            else -> false
        }
    }

    /**
     * NORMAL is idle; BETTING covers placement and confirmation; ACCEPTING covers the open stake
     * change dialog.
     */
    enum class State {
        NORMAL,
        BETTING,
        ACCEPTING;

        companion object {
            fun isNotCoupon(state: State) = state != NORMAL
            fun isBetting(state: State) = state == BETTING || state == ACCEPTING
        }
    }

    /**
     * COUPON is the editable slip; CONFIRMED_BET and ECOUPON_SAVED are info screens shown after an
     * accepted bet.
     */
    enum class Panel {
        COUPON,
        CONFIRMED_BET,
        ECOUPON_SAVED;

        companion object {
            fun isInfoScreen(panel: Panel) = panel != COUPON
        }
    }

    /**
     * didTouchContent compares against the keypad top minus the content height. Example: with the
     * keypad at y 1500 and a 200 high footer, a touch at rawY 1250 is above the line and 1350 is
     * not.
     */
    companion object {
        const val MAX_COUNTER_CHANGE_ODDS = 3
        const val MULTIWIN_MAX_SPLIT_VALUE_DEFAULT = 2000.0
        const val VIEW_ALPHA_DISABLE = .5f
        const val VIEW_ALPHA_ENABLED = 1.0f
        const val BACK_PANEL_SLIDE_THRESHOLD = .7f

        // true when the touch lies above the keyboard and the given content
        fun didTouchContent(event: MotionEvent, keyNumHolder: NewCouponKeyNumHolder, contentView: View): Boolean
            = keyNumHolder.contentView.screenLocation.y - contentView.height > event.rawY
    }
}
