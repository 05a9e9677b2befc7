/*
 * Runs the bottom-sheet panel for the bet games coupon. It builds header, odds, footer, keypad,
 * info and message sub-holders over one content view and refreshes them all from the shared coupon
 * in App.data.couponBetGames. It responds to sheet state changes, app events and BettingTool
 * callbacks. A bet goes through startAction: a start step on the UI thread, an exec step on a new
 * thread, then a finish step back on the UI thread. The exec step creates a BettingStorage with
 * this holder as listener, and its onBettingFinished and onBettingChange callbacks update the
 * panel. State controls whether betting and touch are allowed, and Panel picks the coupon list or
 * the confirmed-bet info screen.
 */
package cz.teldedex.sts.betgames.dialog

import android.view.MotionEvent
import android.view.View

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight

import com.selrevan.core.bets.MultiwinCalculator
import com.selrevan.design.components.layout.ToastType
import com.selrevan.design.components.wrapper.ToastBoxWrapper
import com.selrevan.tool.tracking.BetTrack
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_DRAGGING
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_HIDDEN

import cz.teldedex.lib.api.StorageApi
import cz.teldedex.lib.base.AppEvent
import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.base.UIHolder
import cz.teldedex.lib.model.CouponItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.lib.tool.BettingTool
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.Func
import cz.teldedex.sts.R
import cz.teldedex.sts.base.MessagesAdapter
import cz.teldedex.sts.coupon.NewCouponDialogHolder
import cz.teldedex.sts.coupon.NewCouponHeaderHolder
import cz.teldedex.sts.coupon.NewCouponKeyNumHolder
import cz.teldedex.sts.coupon.NewCouponMsgHolder
import cz.teldedex.sts.fragment.getLoginFragment
import cz.teldedex.sts.gui.betslip.BetslipDialogWrapper
import cz.teldedex.sts.tool.BettingStorage
import cz.teldedex.sts.tool.HapticTool
import cz.teldedex.sts.tool.tracking.FacebookTool
import cz.teldedex.sts.tool.tracking.OldTrackTool
import cz.teldedex.sts.util.toggle

/**
 * parentView must contain the panel, glass, betslip and navigation views looked up below. The
 * class does not throw when toastBox is null; it just skips toasts.
 */
class BetGamesDialogHolder(
    parentView: View,
    private val toastBox: ToastBoxWrapper?,
) : UIHolder(), AppEvent, BettingTool.Listener {

    /**
     * Initializers run in declaration order, so this block must stay first. The behavior and
     * sub-holder initializers below all read contentView and would see it unset if this ran later.
     * The panel starts hidden until onVisible(true).
     */
    init {
        contentView = parentView.findViewById(R.id.bet_games_dialog_panel)
        contentView.visibility = View.GONE
    }

    private val glassView = parentView.findViewById<View>(R.id.coupon_dialog_glass)
    val betslipDialog: BetslipDialogWrapper =
        parentView.findViewById(R.id.betslipDialog)

    /**
     * Throws ClassCastException at construction unless the panel's layout behavior is a
     * BetGamesDialogBehavior.
     */
    val behavior: BetGamesDialogBehavior<*> = BottomSheetBehavior.from(contentView) as BetGamesDialogBehavior<*>
    /**
     * Passed to the behavior by onVisible, and only while the hybrid dashboard is allowed.
     */
    private var navigView: View = parentView.findViewById(R.id.new_coupon_filter_panel)

    private val headerHolder: BetGamesDialogHeaderHolder = BetGamesDialogHeaderHolder(this)
    private val oddsHolder: BetGamesDialogOddHolder = BetGamesDialogOddHolder(pContentView = contentView, dialogHolder = this)
    private val footerHolder: BetGamesDialogFooterHolder = BetGamesDialogFooterHolder(contentView, this)
    val keyNumHolder: NewCouponKeyNumHolder = NewCouponKeyNumHolder(contentView)
    private val infoHolder: BetGamesDialogInfoHolder = BetGamesDialogInfoHolder(contentView, this)

    /**
     * NORMAL is the only state that allows betting and closing. BETTING and ACCEPTING both count
     * as betting.
     */
    var state: State = State.NORMAL
    var panel: Panel = Panel.COUPON
    private var visible: Boolean = false
    /**
     * True from clearAllItems until oddsHolder's clear callback. While true, onRefreshView returns
     * early and isDisabledTouch reports true.
     */
    private var isClearing: Boolean = false
    /**
     * Set when the info screen is dragged. A later collapse then closes the info screen instead of
     * re-expanding it. Only bet() resets it.
     */
    private var isDraggingToCloseWinInfo = false
    // -1 means no padding was applied yet
    private var prevContentPadding: Int = -1
    /**
     * Replaced on every bet() call. onBettingFinished reads it for tracking and for the fast-bet
     * toast amount.
     */
    var currentBetting: BettingStorage? = null

    /**
     * Read from App.data on every access, so a coupon swapped there is picked up at once.
     */
    val coupon: CouponItem
        get() = App.data.couponBetGames

    val isShow: Boolean
        get() = contentView!= null && contentView.visibility == View.VISIBLE

    /**
     * Shares the odds holder's adapter, which must be a MessagesAdapter or the cast throws. Item
     * actions go to handleMsgItemAction.
     */
    val msgHolder: NewCouponMsgHolder = NewCouponMsgHolder(contentView, oddsHolder.recyclerAdapter as MessagesAdapter) {
        handleMsgItemAction(it)
    }

    private fun handleMsgItemAction(action: NewCouponMsgHolder.MsgItemAction) {
        when (action) {
            is NewCouponMsgHolder.MsgItemAction.CollapseDialog -> collapseTicketCreator()
            is NewCouponMsgHolder.MsgItemAction.RefreshMessages -> refreshMessages()
            else -> {}
        }
    }

    /**
     * Returns true only when the keypad is visible and NewCouponDialogHolder.didTouchContent
     * accepts the event for the keypad and footer view. In that case the keypad is hidden and the
     * caller should treat the touch as consumed.
     */
    fun checkTouchKeyboardForClose(event: MotionEvent): Boolean {
        if (!keyNumHolder.isVisible())
            return false
        val view = footerHolder.contentView
        if (NewCouponDialogHolder.didTouchContent(event, keyNumHolder, view)) {
            keyNumHolder.hideTouchOut()
            return true
        }
        return false
    }

    fun showCouponPanel() {
        panel = Panel.COUPON
        refreshView()
    }

    /**
     * Creates every sub-holder's views, then wires the glass overlay and the sheet listener. The
     * glass starts hidden and collapses the sheet when tapped.
     */
    override fun onCreateView() {
        super.onCreateView()
        headerHolder.createView()
        oddsHolder.createView()
        footerHolder.createView()
        keyNumHolder.createView()
        infoHolder.createView()
        glassView.visibility = View.GONE
        glassView.setOnClickListener { collapseTicketCreator() }
        behavior.dialogView = contentView
        behavior.stateChangeListener = object : BetGamesDialogBehavior.StateChangeListener {
            override fun onStateChange(newState: Int) {
                // Refreshes only on settled states, so the panel is not rebuilt on every DRAGGING
                // or SETTLING step.
                if (newState == STATE_EXPANDED || newState == STATE_COLLAPSED || newState == STATE_HIDDEN) {
                    refreshView()
                }

                // Close keyboard when not expanded
                if (newState == STATE_COLLAPSED) {
                    keyNumHolder.hide()
                }

                // Close win information when not expanded
                if (newState == STATE_COLLAPSED && isInfoScreen) {
                    // On the info screen, a collapse after a user drag closes the info screen. Any
                    // other collapse expands the sheet again so the info stays in view.
                    if (isDraggingToCloseWinInfo) infoHolder.closeDialog()
                    else behavior.expanding()
                }

                if (newState == STATE_DRAGGING && isInfoScreen) {
                    isDraggingToCloseWinInfo = true
                }

                // Tracked only when the coupon list, not the info screen, becomes fully expanded.
                if (newState == STATE_EXPANDED && !isInfoScreen) OldTrackTool.sendEventFB("new_ticket_creator_opened")
            }

            override fun onSlideChange(slideOffset: Float, direction: BetGamesDialogBehavior.Direction) {
                // The slide offset drives both the header and the glass transparency.
                headerHolder.onSlideChange(slideOffset)
                changeGlassView(slideOffset)
            }
        }
    }

    /**
     * hasNavigBar true uses _new_navig_panel_height_without_navig; false uses
     * _new_navig_panel_height.
     */
    fun setNavigHeightDialog(
        hasNavigBar: Boolean
    ) {
        var panelObjectHeight =
            App.getDimenRes(R.dimen._new_navig_panel_height)
        if(hasNavigBar){
            panelObjectHeight =
                App.getDimenRes(R.dimen._new_navig_panel_height_without_navig)
        }
        behavior.setNavigHeight(panelObjectHeight)
    }

    /**
     * Skipped while the sheet animates or items are being cleared. Otherwise it re-applies
     * padding, swipe lock, sheet visibility and every sub-holder's view.
     */
    override fun onRefreshView() {
        super.onRefreshView()

        // Skip animating
        if (behavior.isAnimating) return

        // Skip when closing coupon
        if (isClearing) return

        adjustContentPadding()

        // Toggle visible
        val infoScreen = isInfoScreen
        // Swiping the sheet is locked for as long as a bet is in progress.
        behavior.lockedSwipe = isBetting()
        // When visible, the sheet shows for the info screen, a non-empty coupon or fast bet mode.
        // When not visible, it shows only in fast bet mode.
        if (visible) {
            behavior.show(infoScreen || !coupon.isEmpty() || footerHolder.isFastBet)
        } else {
            behavior.show(footerHolder.isFastBet)
        }
        
        headerHolder.refreshView()

        // Info panel
        infoHolder.toggleView(infoScreen)
        infoHolder.refreshView()

        // Coupon panel
        oddsHolder.toggleView(!infoScreen)
        oddsHolder.setNestedScrolling(true)
        oddsHolder.refreshView()

        footerHolder.toggleViews(!infoScreen)
        footerHolder.refreshView()
        refreshMessages()
    }

    private fun refreshMessages() {
        // When showCritical is true, the bet button is enabled unless a bet is running. Otherwise
        // the disable flag sets the button's state.
        msgHolder.refreshMessages(coupon, isBetting(), isBetgames = true, isFastBet(), onButtonEnableChange = { showCritical, disable ->
            if (showCritical) {
                footerHolder.changeEnabledBetButton(showCritical && !isBetting())
            }
            else {
                footerHolder.setDisabledBetButton(disable)
            }
        })
    }

    private fun changeGlassView(pSlideOffset: Float) {
        glassView.apply {
            // The overlay fades with the sheet, so offset 0.4 gives alpha 0.4. At 0 or below it is
            // GONE, so a collapsed sheet does not take taps.
            if (pSlideOffset > .0f) {
                visibility = View.VISIBLE
                alpha = pSlideOffset
            }
            else {
                visibility = View.GONE
            }
        }
    }

    override fun onAppEvent(pActionId: Int) {
        // Every event is ignored while the panel is not visible.
        if (!isShow) return
        when (pActionId) {
            Const.Event.COUPON_FRAGMENT_REFRESH -> refreshView()
            Const.Event.COUPON_ITEM_CHANGE -> {

                refreshView()
                // COUPON_ITEM_CHANGE expands the sheet normally. In fast bet mode it places the bet
                // at once if the coupon has items.
                if(!isFastBet()){
                    // Outside fast bet mode the sheet opens to show the changed coupon.
                    behavior.expanding()
                }
                else{
                    if (coupon.isNotEmpty())
                    triggerBet()
                }
            }
            Const.Event.LIVE_NOTIFY_OFFER_FINISH, Const.Event.LIVE_NOTIFY_DETAIL_FINISH -> {
                if (coupon.isNotEmpty() && isShow) refreshView()
            }
            // Client info changes affect only the messages, so the views are not rebuilt.
            Const.Event.CLIENT_INFO_CHANGE -> refreshMessages()
        }
    }

    override fun onBettingFinished(
        pBetting: BettingTool,
        pIdMsg: Int,
        pIsAccepted: Boolean,
        pMsg: String?,
        isRGError: Boolean
    ) {
        // The win value is read first, because an accepted fast or kiosk bet clears the coupon
        // further down.
        val finalValue = coupon.totalWinValue.get()
        // Tracking is finalized only when bet() created a BettingStorage. enabledOddCount is
        // always 1 here.
        currentBetting?.let { current ->
            val data = BetTrack.BetTrackFinalizeData(
                pIdMsg = pIdMsg,
                pMsg = pMsg,
                isAccepted = pIsAccepted,
                pOddsFinal = current.totalOddsValue,
                enabledOddCount = 1,
                ticketNumber = current.ticketNumber,
                isBetBuilder = current.isBetBuilder,
                isMultiwinBet = current.isMultiwin,
                splitCount = MultiwinCalculator.getSplitCount(current.coupon.multiwinSplits),
                betMethodId = App.properts.betMethod.toInt(),
                couponValue = finalValue,
                couponValueUnselectedIncl = finalValue
            )
            App.getBetTracking().betPlacementFinalize(data)
        }

        // Throws ClassCastException if a listener call comes from any BettingTool other than a
        // BettingStorage.
        val betting = pBetting as BettingStorage

        // Ends the progress state before the panel is chosen, so state is back to NORMAL when the
        // confirm panel or error message is shown.
        showBetProgress(false)

        if (pIsAccepted) {
            HapticTool.betAccepted()
            FacebookTool().logPurchaseEvent(coupon)
            OldTrackTool.trackBet(currentBetting?.coupon, betting.ticketId, coupon.isCombi)
            if(isFastBet()){
                // The win amount is shown with a decimal comma, so "12.50" becomes "12,50".
                showConfirmToast(currentBetting?.totalWinToPayRaw?.replace(".", ","), App.envrs.currency)
            }else showConfirmPanel()


            // Clear coupon
            App.data.couponBetGames.betValue.set(App.properts.betGamesMethod.toFloat())
            App.eventCall(Const.Event.BETTING_ACCEPTED_FINISHED)
            if (App.envrs.isKioskMode || isFastBet()) {
                // Outside kiosk and fast bet mode the coupon is kept, so the confirm panel can
                // still show it.
                betting.coupon.clear()
            }

            coupon.isRestricted = false
            msgHolder.clearAllMsg()

        } else {
            if(isFastBet()){
                // A failed fast bet reopens the sheet and empties the coupon before the rejection
                // message is shown.
                onFastBetFailed()
            }
            HapticTool.betRejected()
            coupon.isRestricted = false

            // Switch to coupon panel
            panel = Panel.COUPON
            msgHolder.showBettingFinish(pIdMsg, pMsg)
        }
        // Called directly rather than through refreshView, so the panel is redrawn right after the
        // callback.
        onRefreshView()
    }

    override fun onBettingChange(
        pBetting: BettingTool,
        pIdMsg: Int,
        pMsg: String?,
        pOddItem: OddItem?,
        pOldValue: Double,
        pNewValue: Double
    ) {
        // Ids 1 and 5 write the new value into the odd and refresh. Id 2 blanks the odd's value.
        // Any other id is ignored.
        when (pIdMsg) {
            1, 5 -> {
                pOddItem?.setValue(pNewValue)
                onRefreshView()
                footerHolder.refreshView()
            }

            2 -> {
                pOddItem?.setValue("")
                onRefreshView()
            }
        }
    }

    override fun onBettingAction(pBetting: BettingTool, pIdMsg: Int, pTime: Int) {

    }

    //
    //==============================================  COUPON  ============================================================
    //

    val isInfoScreen: Boolean
        get() = Panel.isInfoScreen(panel)

    fun isFastBet(): Boolean {
        return footerHolder.isFastBet
    }

    /**
     * Does nothing until the content view exists; otherwise the footer's bet flow is reset.
     */
    fun resetBetFlow() {
        if (contentView == null) return
        footerHolder.resetBetFlow()
    }
    
    /**
     * On the info screen, the info holder closes its own dialog. On the coupon, the sheet
     * collapses.
     */
    private fun collapseTicketCreator() {
        if(Panel.isInfoScreen(panel)){
            infoHolder.closeDialog()
        }
        else{
            behavior.collapsing()
        }
    }

    //
    //==============================================  VISIBILITY  ============================================================
    //

    fun onVisible(pVisible: Boolean) {
        // The navigation view is linked to the behavior only when the hybrid dashboard is allowed;
        // otherwise it is cleared.
        behavior.navigView = if (App.isHybridDashboardAllowed()) navigView else null

        // The view is toggled and refreshed only on a real change, so repeated calls with the same
        // value cost nothing.
        if (visible != pVisible) {
            visible = pVisible
            contentView.toggle(pVisible)
            if (pVisible) refreshView()
        }
        if (visible) {
            glassView.setOnClickListener { collapseTicketCreator() }

            // Reset prev padding
            prevContentPadding = -1
        }
    }

    /**
     * Returns true when back is consumed. During a bet it is always consumed with no action.
     * Otherwise it closes the first of these that applies: info screen, keypad, expanded sheet.
     */
    fun onBackPress(): Boolean {
        var back = isBetting()

        if (!isBetting()) {
            if (Panel.isInfoScreen(panel)) {
                back = true
                infoHolder.closeDialog()
            }
            else if (keyNumHolder.isVisible()) {
                back = true
                keyNumHolder.hide()
            }
            else if (behavior.isExpanded) {
                back = true
                collapseTicketCreator()
            }
        }

        return back
    }

    override fun onClick(pView: View) {
        super.onClick(pView)
        when (pView) {
            // The betting button is the only view this handler responds to.
            footerHolder.bettingButton -> triggerBet()
        }
    }

    //
    //============================================== BET ===================================================
    //

    fun triggerBet() {
        // Still betting
        if (isBetting()) {
            // A bet is already running, so the sheet only expands to show its progress.
            behavior.expanding()
            return
        }
        else if (State.isNotCoupon(state)) return

        // In fast bet mode with a non-zero credit source, the coupon is emptied and the sheet
        // opened, and no bet is placed.
        if (isFastBet() &&
            (App.properts.creditSource != 0)
        ) {
            App.data.couponBetGames.clear()
            behavior.expanding()
            return
        }

        // Gnrl check (min/max, if logged, credit)
        var betValue: Double = coupon.betValue.get()
        var clickBetEvent = "click_tv_place_bet"
        if (coupon.isLive) clickBetEvent+="_live"

        OldTrackTool.sendEvent("NOT_TV - Przycisk Obstaw",clickBetEvent)
        // Values are compared after Func.round. A stake under betMinValue returns with no message.
        // A combi stake over betMaxValue is clamped on the coupon and the bet continues.
        if (Func.round(betValue) < App.properts.betMinValue) return
        if (Func.round(betValue) > App.properts.betMaxValue && coupon.isCombi) {
            coupon.betValue.set(App.properts.betMaxValue)
        }

        // A guest is sent to the login screen and the sheet is closed, so nothing stays
        // half-placed.
        if (!App.server.isClientLoggedOnLocal()) {
            close()
            App.screen.contentAdd(getLoginFragment(), null)
            return
        }
        else if (!checkClientCredit(betValue)) {
            return
        }

        HapticTool.betting()

        // Start betting
        startAction(Const.Action.TICKET_CREATE)
    }

    // Checks the credit (or bonus credit) against the bet value and refreshes the credit when it is too low
    private fun checkClientCredit(betValue: Double): Boolean {
        // Credit source 0 checks the regular credit, and any other value checks the bonus credit.
        // For example, credit 5 with stake 10 returns false and starts a credit refresh.
        if (App.properts.creditSource == 0) {
            val creditValue = App.data.clientInfo.credit
            if (creditValue < betValue) {
                footerHolder.refreshView()
                onRefreshView()
                // REFRESH_CLIENT_CREDIT refreshes the credit in the background. onActionFinish then
                // retries the bet with TICKET_CREATE if the refreshed credit is enough.
                startAction(Const.Action.REFRESH_CLIENT_CREDIT)
                return false
            }
        }
        else {
            val bonusValue = App.data.clientInfo.creditBonus
            if (bonusValue < betValue) {
                footerHolder.refreshView()
                onRefreshView()
                startAction(Const.Action.REFRESH_CLIENT_CREDIT)
                return false
            }
        }
        return true
    }

    //
    //==============================================  OTHER  ============================================================
    //

    fun clearAllItems() {
        // Blocks refreshes and touch until the odds holder finishes clearing. Only its callback
        // empties the coupon.
        isClearing = true

        oddsHolder.clearAllItems {
            isClearing = false

            App.data.couponBetGames.clear()
        }
    }

    /**
     * Any coupon items are dropped when the bet type changes. When fast bet has just been turned
     * off, the sheet collapses and an information toast is shown if toastBox exists.
     */
    fun onBetTypeChange() {
        headerHolder.refreshBarsView()
        if (coupon.isNotEmpty()) {
            coupon.clear()
        }
        oddsHolder.refreshView()
        msgHolder.showFastBetEnabled(isFastBet())
        if (!isFastBet()) {
            collapseTicketCreator()
            toastBox?.let {
                it.showToast(
                    type = ToastType.Information,
                    message = it.context.getString(R.string.fast_bet_disabled)
                )
            }
        }
    }

    //
    //==============================================  ACTION  ============================================================
    //

    fun startAction(pId: Int) {
        // Start runs on the UI thread, exec on a new Thread, and finish is posted back to the UI
        // thread. So exec must not touch views, and finish always runs after exec returns.
        val endRun = Runnable { onActionFinish(pId) }
        val action = Runnable { onActionExec(pId); LibMain.runOnUiThread(endRun) }
        val startRun = Runnable { onActionStart(pId); Thread(action).start() }
        LibMain.runOnUiThread(startRun)
    }

    private fun onActionStart(pId: Int) {
        // Only the three bet-placing ids show progress at the start.
        when (pId) {
            else -> if (isBettingAction(pId)) {
                showBetProgress(true)
            }
        }
    }

    private fun onActionExec(pId: Int) {
        when (pId) {
            Const.Action.REFRESH_CLIENT_CREDIT ->
                StorageApi.clientCreditRefresh()
            else -> if (isBettingAction(pId)) {
                // useBonus is true exactly when creditSource is not 0. It is a static flag on
                // BettingStorage, set right before the bet.
                BettingStorage.useBonus = (App.properts.creditSource == 0) != true
                bet(pId)
            } else if (pId == Const.Action.TICKET_CONFIRM) {
                currentBetting?.ticketConfirmBetChange(coupon)
            } else if (pId == Const.Action.TICKET_STOP) {
                currentBetting?.ticketStop(coupon)
            }
        }
    }
    private fun isBettingAction(pId: Int): Boolean {
        // These three ids all place a bet and show progress. REFRESH_CLIENT_CREDIT, TICKET_CONFIRM
        // and TICKET_STOP do not.
        return pId == Const.Action.TICKET_CREATE
                || pId == Const.Action.TICKET_CREATE_DOUBLE
                || pId == Const.Action.TICKET_CREATE_ACCEPT_ALL
    }
    private fun bet(pId: Int) {
        // Each bet starts with the drag flag cleared. The new BettingStorage gets this holder as
        // listener, so its results come back to onBettingFinished and onBettingChange.
        isDraggingToCloseWinInfo = false
        currentBetting = BettingStorage(this)
        val notifyCouponOptionNumber = App.properts.notifyCouponEnable
        val couponOptionNumber = App.properts.betMethod

        // The acceptance mode is read from settings and is -1 when the key has never been stored.
        App.getBetTracking().betPlacementInitialize(
            pIsLive = coupon.isLive,
            pBetSlipType = coupon.betslipType,
            pStake = coupon.betValue.getValue(),
            pInitialOdds = coupon.totalOddsValue.getValue(),
            pIsSafeBet = coupon.isSafeBet,
            pAcceptanceMode = App.setting.loadInteger("bettingCourseChangeAccept", -1)
        )

        // TICKET_CREATE_DOUBLE passes true directly and ignores the environment's double-check
        // flags.
        if (pId == Const.Action.TICKET_CREATE_DOUBLE) {
            currentBetting?.bet(coupon, true, notifyCouponOptionNumber, couponOptionNumber)
        }
        else {
            if (coupon.isLive) {
                // The double check is the inverse of the environment flag. The extra argument is
                // true only for TICKET_CREATE_ACCEPT_ALL.
                currentBetting?.bet(coupon, !App.env.doubleBetsLiveCheck, notifyCouponOptionNumber, pId == Const.Action.TICKET_CREATE_ACCEPT_ALL, couponOptionNumber)
            }
            else {
                currentBetting?.bet(coupon, !App.env.doubleBetsPremCheck, notifyCouponOptionNumber, couponOptionNumber)
            }
        }
    }

    private fun onActionFinish(pId: Int) {
        // Only the credit refresh has a finish step. If the new credit is still too low nothing
        // happens, and the bet is not retried again.
        when (pId) {
            else -> if (pId == Const.Action.REFRESH_CLIENT_CREDIT) {
                // A combi uses totalCombiBetValue and a single uses betValue. For example, credit
                // 20 and stake 15 start TICKET_CREATE.
                val betValue = coupon.run { if (isCombi) totalCombiBetValue.get() else betValue.get() }
                if (App.properts.creditSource == 0) {
                    val creditSource = App.data.clientInfo.credit
                    if (creditSource >= betValue) {
                        startAction(Const.Action.TICKET_CREATE)
                    }
                }
                else {
                    val bonusValue = App.data.clientInfo.creditBonus
                    // With bonus credit, the retry needs only betMinValue, not the stake. For
                    // example, minimum 1 and bonus 3 retry even for a stake of 10.
                    if (bonusValue >= App.properts.betMinValue) {
                        startAction(Const.Action.TICKET_CREATE)
                    }
                }
            }
        }
    }

    ////
    //==============================================  PROGRESS  ============================================================
    //

    private fun showBetProgress(pShow: Boolean) {
        // Progress starts only from NORMAL. Content is dimmed to half, the keypad is hidden and
        // state becomes BETTING.
        if (pShow && State.isNotCoupon(state).not()) {
            setContentAlpha(.5f)
            if (keyNumHolder.isVisible()) keyNumHolder.hide()
            footerHolder.showProgress(true); state = State.BETTING
            refreshView()
        }
        // Alpha and footer progress are always restored, but state and views reset only from
        // BETTING; ACCEPTING is left as it is.
        if (!pShow) {
            setContentAlpha(1f)
            footerHolder.showProgress(false)
            if (state == State.BETTING) {
                state = State.NORMAL
                refreshView()
            }
        }
    }


    private fun setContentAlpha(alpha: Float) {
        headerHolder.setAlpha(alpha)
        oddsHolder.setAlpha(alpha)
        footerHolder.setAlpha(alpha)
    }

    //
    //==============================================  BEHAVIOR  ============================================================
    //

    fun close() {
        // Ignored while shown in a non-NORMAL state, so a running bet keeps the sheet open.
        if (isShow && !State.isNotCoupon(state) ) {
            resetBetFlow()
            behavior.show(false)
        }
    }

    fun isBetting(): Boolean {
        return State.isBetting(state)
    }

    /**
     * Touch is blocked both during a bet and while items are being cleared.
     */
    fun isDisabledTouch(): Boolean {
        return isBetting() || isClearing
    }

    /**
     * Nothing is shown without a toastBox or with a null or blank amount. The bold range starts at
     * the first indexOf of the amount in the formatted message, so "12,50" is bolded inside "Win
     * 12,50 EUR".
     */
    private fun showConfirmToast(potentialWin: String?, currency: String) {
        // Guard against null or blank potential win
        if (potentialWin.isNullOrBlank()) return

        toastBox?.let {
            val titleText = contentView.context.getString(R.string.fast_bet_triggered_header)
            val message = contentView.context.getString(R.string.fast_bet_potential_win, "${potentialWin} ${currency}")
            val styledMessage = buildAnnotatedString {
                append(message)
                addStyle(
                    style = SpanStyle(fontWeight = FontWeight.Bold),
                    start = message.indexOf(potentialWin),
                    end = message.indexOf(potentialWin) + potentialWin.length
                )
            }
            it.showToast(
                type = ToastType.Success,
                header = titleText,
                message = styledMessage
            )
        }
    }

    /**
     * The panel is set before the collapse. The refresh then renders the info screen, and the
     * sheet expands to show it. A collapse reaching STATE_COLLAPSED would also re-expand it,
     * because bet() cleared the drag flag.
     */
    private fun showConfirmPanel() {
        state = State.NORMAL
        panel = Panel.CONFIRMED_BET
        behavior.collapsing()
        refreshView()
        behavior.expanding()
    }

    private fun onFastBetFailed(){
        behavior.expanding()
        coupon.clear()
    }

    /**
     * Does not refresh; the caller must redraw to leave the info screen.
     */
    fun clearCouponWinInfo() {
        coupon.clear()
        panel = Panel.COUPON
    }

    /**
     * Null is ignored. Outside fast bet mode the sheet closes after a removal, subject to
     * close()'s NORMAL-state rule.
     */
    fun removeOdds(oddItem: OddItem?) {
        if(oddItem == null) return
        coupon.remove(oddItem)
        msgHolder.clearAllMsg()
        if (isFastBet() == false){
            close()
        }
    }

    //
    //============================================== OTHER ===================================================
    //

    private fun adjustContentPadding() {
        // Padding is applied only while visible and outside fast bet mode. It is the header bar
        // height when the coupon has items, otherwise 0, and App.screen is called only when the
        // value changes.
        if (!visible)
            return
        if (!isFastBet()) {
            val padding = if (visible && coupon.isNotEmpty()) NewCouponHeaderHolder.barHeight.toInt() else 0
            if (prevContentPadding != padding) {
                App.screen.setContentPadding(padding)
                prevContentPadding = padding
            }
        }
    }

    /**
     * Closes the sheet first, then resets the info holder's pinned-ticket message.
     */
    fun closeWinInfo(){
        close()
        infoHolder.resetPinTicketMessage()
    }

    /**
     * Every panel other than COUPON counts as an info screen, so a new entry here would switch the
     * view to the info holder.
     */
    enum class Panel {
        COUPON, CONFIRMED_BET;

        companion object {
            fun isInfoScreen(panel: Panel): Boolean {
                return panel != COUPON
            }
        }
    }
    /**
     * isNotCoupon and isBetting agree for every value here, since both are true only for BETTING
     * and ACCEPTING.
     */
    enum class State {
        NORMAL, BETTING, ACCEPTING;
        companion object {
            fun isNotCoupon(state: State): Boolean {
                return state != NORMAL
            }
            fun isCoupon(state: State): Boolean {
                return state == NORMAL
            }
            fun isBetting(state: State): Boolean {
                return state == BETTING || state == ACCEPTING
            }
        }
    }

}
