/*
 * Keeps one immutable state snapshot for the bet slip in a MutableValue and publishes the screen
 * state by mapping each snapshot through toViewState. Coroutines started in init feed that
 * snapshot from the bet slip cache, the settings cache, the betting, pinning, odd-change and
 * notification handlers, and the client info, account type and feature flag use cases. Most user
 * actions take the active coupon from the cache, change it in place and write it back through
 * updateInCache. toViewModelState then rebuilds the coupon, the secondary coupon and the odd
 * changes from the whole cache. Typed input is held in selectedInputValue until a commit clears it
 * and persists the parsed value. A fast bet is placed from checkFastBetToTrigger after a cache
 * change, guarded by isFastBetTriggered.
 */
package com.selrevan.sportsbook.betting.ui.betslip

import co.touchlab.kermit.Logger
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.arkivanov.decompose.value.operator.map
import com.selrevan.acquisition.client.integration.domain.entity.ClientCreditInfo
import com.selrevan.acquisition.client.integration.domain.model.MyAccountActiveAccountType
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveActiveAccountTypeUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveClientInfoUseCase
import com.selrevan.core.domain.tools.formatMoneyDefault
import com.selrevan.core.domain.tools.haptic.HapticTool
import com.selrevan.core.ui.architecture.SharedViewModel
import com.selrevan.sportsbook.betting.domain.entity.BetslipDialogType
import com.selrevan.sportsbook.betting.domain.entity.BetslipInputValue
import com.selrevan.sportsbook.betting.domain.entity.InputState
import com.selrevan.sportsbook.betting.domain.entity.InputType
import com.selrevan.sportsbook.betting.domain.entity.KeyboardConfig
import com.selrevan.sportsbook.betting.domain.entity.KeyboardLayout
import com.selrevan.sportsbook.betting.domain.entity.MaxicombiType
import com.selrevan.sportsbook.betting.domain.entity.Notification
import com.selrevan.sportsbook.betting.domain.entity.Notification.ClickKey
import com.selrevan.sportsbook.betting.domain.entity.Notification.ClickType
import com.selrevan.sportsbook.betting.domain.entity.PinTicketState
import com.selrevan.sportsbook.betting.domain.entity.SecondaryCoupon
import com.selrevan.sportsbook.betting.domain.entity.User
import com.selrevan.sportsbook.betting.domain.usecase.LiveOddDeeplinkArgs
import com.selrevan.sportsbook.betting.domain.usecase.LoadBetslipFeatureFlagsUseCase
import com.selrevan.sportsbook.betting.domain.usecase.PrematchOddDeeplinkArgs
import com.selrevan.sportsbook.betting.domain.usecase.ProcessLiveOddDeeplinkUseCase
import com.selrevan.sportsbook.betting.domain.usecase.ProcessPrematchOddDeeplinkUseCase
import com.selrevan.sportsbook.betting.domain.util.parseInt
import com.selrevan.sportsbook.betting.domain.util.stakeInputValidation
import com.selrevan.sportsbook.betting.domain.util.analytics.BetslipAnalytics
import com.selrevan.sportsbook.betting.domain.util.analytics.BetslipVisited
import com.selrevan.sportsbook.betting.domain.util.analytics.MultiwinChoiceClick
import com.selrevan.sportsbook.betting.domain.valueObject.TicketErrorType
import com.selrevan.sportsbook.betting.integration.domain.entity.BetslipSettings
import com.selrevan.sportsbook.betting.integration.domain.entity.BettingFeatureFlags
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.AkoCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.Coupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MaxicombiCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.MultiwinCoupon
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.Action
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.BetslipInputBounds
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItem
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponItems
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponKey
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.CouponType
import com.selrevan.sportsbook.betting.integration.domain.entity.coupon.sub.MaxicombiSorting
import com.selrevan.sportsbook.betting.integration.domain.persistence.BetslipCache
import com.selrevan.sportsbook.betting.integration.domain.persistence.SettingsCache
import com.selrevan.sportsbook.betting.integration.domain.usecase.AddItemArgs
import com.selrevan.sportsbook.betting.integration.domain.usecase.AddItemUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.RemoveItemArgs
import com.selrevan.sportsbook.betting.integration.domain.usecase.RemoveItemUseCase
import com.selrevan.sportsbook.betting.integration.domain.usecase.TransformCouponArgs
import com.selrevan.sportsbook.betting.integration.domain.usecase.TransformCouponUseCase
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.fetchActive
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.isAboveMaxStake
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.removeCoupon
import com.selrevan.sportsbook.betting.integration.domain.util.extensions.updateCoupon
import com.selrevan.sportsbook.betting.integration.domain.valueObject.OddsAcceptance
import com.selrevan.sportsbook.betting.ui.betslip.handler.BetslipDialog
import com.selrevan.sportsbook.betting.ui.betslip.handler.BettingHandler
import com.selrevan.sportsbook.betting.ui.betslip.handler.BettingState
import com.selrevan.sportsbook.betting.ui.betslip.handler.DialogHandler
import com.selrevan.sportsbook.betting.ui.betslip.handler.NotificationHandler
import com.selrevan.sportsbook.betting.ui.betslip.handler.OddChangeHandler
import com.selrevan.sportsbook.betting.ui.betslip.handler.OddChangeHandler.OddChangeData
import com.selrevan.sportsbook.betting.ui.betslip.handler.PinningHandler
import com.selrevan.sportsbook.betting.ui.betslip.utils.computeBetButtonEnabled
import com.selrevan.sportsbook.betting.ui.betslip.utils.computeNotifications
import com.selrevan.sportsbook.betting.ui.betslip.utils.computeShowTotalWin
import com.selrevan.sportsbook.betting.ui.betslip.utils.hasUserData
import com.selrevan.sportsbook.betting.ui.betslip.utils.toBetslipViewState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import java.util.concurrent.CancellationException

/**
 * Implements the bet slip component actions and uses Koin for the betting and pinning handlers,
 * which need this instance as their construction parameter.
 */
class BetslipViewModel(
    private val bettingCache: BetslipCache,
    private val settingsCache: SettingsCache,
    private val addItem: AddItemUseCase,
    private val removeItem: RemoveItemUseCase,
    private val transform: TransformCouponUseCase,
    private val observeClientInfo: ObserveClientInfoUseCase,
    private val observeActiveAccountType: ObserveActiveAccountTypeUseCase,
    private val processPrematchOddDeeplinkUseCase: ProcessPrematchOddDeeplinkUseCase,
    private val processLiveOddDeeplinkUseCase: ProcessLiveOddDeeplinkUseCase,
    private val analytics: BetslipAnalytics,
    private val hapticTool: HapticTool,
    private val loadBetslipFeatureFlagsUseCase: LoadBetslipFeatureFlagsUseCase,
) : SharedViewModel<BetslipViewState, BetslipEvent>(), BetslipComponent.Actions, KoinComponent {

    /**
     * Set to true before a fast bet is placed, so later cache emissions that still meet the
     * fast-bet conditions do not place it again. This class never resets it.
     */
    var isFastBetTriggered = false

    /**
     * Every field has a default, so the initial MutableValue needs no arguments. All writers
     * replace the snapshot through copy, so the mapped viewState sees each change as a new value.
     */
    data class BetslipViewModelState(
        val settings: BetslipSettings = BetslipSettings(),
        val featureFlags: BettingFeatureFlags = BettingFeatureFlags(),
        val dialog: BetslipDialogType? = null,
        val oddChanges: List<OddChangeData> = emptyList(),
        val coupon: Coupon? = null,
        val secondary: SecondaryCoupon? = null,
        val totalOdd: Double? = null,
        val totalWin: Double? = null,
        val showResult: Boolean = false,
        val bettingState: BettingState = BettingState.Idle,
        val pinningState: PinTicketState = PinTicketState.READY,
        val keyboard: KeyboardConfig = KeyboardConfig(open = false),
        val selectedInputValue: BetslipInputValue? = null,
        val activeAccountType: MyAccountActiveAccountType = MyAccountActiveAccountType.DEPOSIT,
        val balance: ClientCreditInfo? = null,
        val allowRecommendations: Boolean = false,
    ) {

        /**
         * Is false when there is no coupon. Otherwise it needs both a bet-games coupon and fastbet
         * allowed in the settings.
         */
        val fastBetEnabled: Boolean
            get() = coupon?.isBetGames() == true && settings.allowFastbet

    }

    /**
     * Each writer reads the current value, copies it with its own fields changed and assigns it
     * back, so the other fields carry over. DialogHandler receives this same instance and writes
     * the dialog field directly.
     */
    val viewModelState: MutableValue<BetslipViewModelState> = MutableValue(BetslipViewModelState())

    /**
     * The whole derivation in toViewState, including notifications and collisions, runs again for
     * every assigned snapshot.
     */
    override val viewState: Value<BetslipViewState> = viewModelState.map { it.toViewState() }

    private val notificationHandler = NotificationHandler(viewModelScope)
    private val oddChangeHandler = OddChangeHandler(viewModelScope)
    /**
     * Koin's inject is lazy, so the first access in the init collectors creates this handler with
     * the view model as its parameter.
     */
    private val pinningHandler: PinningHandler by inject { parametersOf(this) }
    val bettingHandler: BettingHandler by inject { parametersOf(this) }
    /**
     * Shares viewModelState so shown dialogs land in the same snapshot. Its safe-bet toggle is
     * routed back to onUpdateSafeBet.
     */
    val dialogHandler = DialogHandler(
        scope = viewModelScope,
        state = viewModelState,
        settingsCache = settingsCache,
        updateSafeBet = ::onUpdateSafeBet,
    )

    init {
        background {
            // Ignores the emitted value and reads the whole cache again, so the active type and
            // the secondary coupon are picked up as well.
            bettingCache.coupons.collectLatest {
                viewModelState.value = bettingCache.toViewModelState(viewModelState.value)
                // Runs after the state write because it reads coupon and showResult from
                // viewModelState.
                checkFastBetToTrigger()
            }
        }
        background {
            bettingHandler.state.collect { state ->
                val current = viewModelState.value
                // Once a Success has arrived, showResult stays true through later betting states.
                // Only clearItems, onCouponRecreate and onBodyLinkClick reset it.
                viewModelState.value = current.copy(
                    bettingState = state,
                    showResult = current.showResult || state is BettingState.Success,
                )
                // Runs after the state write, so the snapshot already holds the Error while the
                // coupon in the cache is adjusted.
                if (state is BettingState.Error) {
                    state.handleErrors()
                }
                // A stake the server suggests instead is offered for the user to accept or reject.
                if (state is BettingState.Authorization && state.suggested != null) {
                    // Throws if an authorization with a suggested stake arrives while no coupon is
                    // in the snapshot. The coupon captured here is the one from the time of the
                    // emission, not from the time the user answers.
                    val coupon = checkNotNull(current.coupon)
                    // Both buttons close the dialog before passing the answer to the betting
                    // handler.
                    dialogHandler.showDialog(BetslipDialog.StakeChange(
                        onConfirm = { onDialogDismiss(); bettingHandler.acceptSuggestedStake(coupon, state.suggested) },
                        onDismiss = { onDialogDismiss(); bettingHandler.rejectSuggestedStake() },
                        changedStake = state.suggested.formatMoneyDefault(),
                    ))
                }
            }
        }
        background {
            oddChangeHandler.itemsFinished.collect { finished ->
                val current = viewModelState.value
                // A null finished value becomes an empty list, so nothing is removed. A non-null
                // value removes every equal entry from oddChanges.
                viewModelState.value = current.copy(oddChanges = current.oddChanges - listOfNotNull(finished))
            }
        }
        background {
            // Null emissions are skipped, so the snapshot keeps its previous or default settings.
            settingsCache.settings.filterNotNull().collectLatest { settings ->
                viewModelState.value = viewModelState.value.copy(settings = settings)
            }
        }
        background {
            pinningHandler.state.collect { pinningState ->
                viewModelState.value = viewModelState.value.copy(pinningState = pinningState)
            }
        }
        background {
            // Only a true value rebuilds from the cache. The rebuild also recomputes odd changes
            // against the current time.
            notificationHandler.updateRequired.collect { required ->
                if (required) {
                    viewModelState.value = bettingCache.toViewModelState(viewModelState.value)
                }
            }
        }
        // A null info sets balance to null, and toViewState then gets no user.
        execute(observeClientInfo) {
            onNext { info ->
                viewModelState.value = viewModelState.value.copy(balance = info?.clientCreditInfo)
            }
        }
        execute(observeActiveAccountType) {
            onNext { accountType ->
                viewModelState.value = viewModelState.value.copy(activeAccountType = accountType)
            }
        }
        // On error allowRecommendations keeps its default of false.
        execute(loadBetslipFeatureFlagsUseCase) {
            onSuccess { flags ->
                viewModelState.value = viewModelState.value.copy(allowRecommendations = flags.allowRecommendations)
            }
            onError { }
        }
    }

    /**
     * Example: allowFastbet is on, the active bet-games coupon has one item and no result is
     * shown. The flag is set, OpenECoupons is sent and a normal, non-e-coupon bet is placed. With
     * an empty coupon, or while a result is shown, nothing happens.
     */
    fun checkFastBetToTrigger() {
        viewModelState.value.run {
            val fastbetItemAdded = fastBetEnabled &&
                !showResult &&
                coupon?.isEmpty() == false
            // The flag is set before onBet, so any state change that onBet causes cannot re-enter
            // this branch.
            if (!isFastBetTriggered && fastbetItemAdded) {
                isFastBetTriggered = true
                sendEvent(OpenECoupons)
                onBet(betECoupon = false)
            }
        }
    }


    /**
     * Only an AkoCoupon carries the safe-bet switch. For any other active coupon, or when there is
     * none, the call does nothing.
     */
    fun onUpdateSafeBet(newValue: Boolean) {
        bettingCache.fetchActive()?.let { coupon ->
            when (coupon) {
                is AkoCoupon -> {
                    coupon.safeBetEnabled = newValue
                    // The coupon was changed in place, so it must be written back to its own slot
                    // for the cache to emit.
                    coupon.run { updateInCache(coupon, type) }
                }

                else -> {
                    // Do nothing..
                }
            }

        }
    }

    /**
     * Picks one of three screens: the result view, the empty view or a coupon view built for the
     * coupon's concrete type.
     */
    private fun BetslipViewModelState.toViewState(): BetslipViewState {
        val betslipUser = balance?.toBetslipUser()
        val newState = bettingState
        // When showResult is true but the betting state is no longer Success, the normal coupon
        // view is built instead.
        if (showResult && newState is BettingState.Success) {
            return BetslipViewState.ResultBetslipViewState(
                result = newState.result.copy(
                    possibleWin = newState.result.possibleWin,
                    pinTicketState = pinningState,
                ),
                user = betslipUser,
            )
        }
        // Uses the change type of the most recent odd change for the total odd. It is null when no
        // odd changes are pending.
        val accept = oddChanges.lastOrNull()?.changeType
        // Computed once and shared by the total-win, notification and button checks.
        val collisions = coupon?.findActualCollisions() ?: emptyMap()
        val showTotalWin = coupon?.let {
            it.computeShowTotalWin(bettingState, collisions)
        } ?: false

        // Declared as local functions so notifications and button state are only computed in the
        // non-empty branches.
        fun computeNotifications(): ImmutableList<Notification> = coupon?.computeNotifications(
            handler = notificationHandler,
            bettingState = bettingState,
            user = betslipUser,
            settings = settings,
            actualCollisions = collisions,
        ) ?: persistentListOf()

        fun computeBetButtonEnabled(): Boolean = coupon?.computeBetButtonEnabled(
            bettingState = bettingState,
            user = betslipUser,
            actualCollisions = collisions,
        ) ?: false

        // The explicit casts below re-state the type that the when branch already matched.
        return when (val it = coupon) {
            null -> BetslipViewState.EmptyBetslipViewState
            is MultiwinCoupon -> toBetslipViewState(
                user = betslipUser,
                coupon = coupon as MultiwinCoupon,
                totalOddChange = accept,
                notifications = computeNotifications(),
                enableBetButton = computeBetButtonEnabled(),
                showTotalWin = showTotalWin,
                actualCollisions = collisions,
            )
            is MaxicombiCoupon -> toBetslipViewState(
                user = betslipUser,
                coupon = coupon as MaxicombiCoupon,
                totalOddChange = accept,
                notifications = computeNotifications(),
                enableBetButton = if (keyboard.open) {
                    // The bet button stays disabled while the keyboard is open for a maxicombi
                    // coupon. Unlike the other branches, collisions are not passed here.
                    false
                } else {
                    computeBetButtonEnabled()
                },
                showTotalWin = showTotalWin,
            )
            else -> toBetslipViewState(
                user = betslipUser,
                coupon = it,
                totalOddChange = accept,
                notifications = computeNotifications(),
                enableBetButton = computeBetButtonEnabled(),
                showTotalWin = showTotalWin,
                actualCollisions = collisions,
            )
        }
    }

    /**
     * Only items for which checkOddChange reports a change produce an entry. The same threshold
     * value goes to the check and to the entry.
     */
    private fun CouponItems.getOddChanges(now: Instant): List<OddChangeData> =
        mapNotNull { item ->
            item.checkOddChange(now, changeThreshold = 2500)?.let { type ->
                OddChangeData(item.id, item.selection.odd, type, 2500).apply {
                    // Registers each detected change with the handler during mapping. The handler
                    // later reports it through itemsFinished, which removes it from the snapshot.
                    oddChangeHandler.handleOddsVisibility(this)
                }
            }
        }

    // region "Betting"
    override fun onBet(betECoupon: Boolean) {
        // Closes the keyboard and drops any uncommitted input before the ticket is created.
        onInputSelect(null)
        viewModelState.value.run {
            val userLoggedIn = hasUserData()
            // E-coupon bets skip the login check. Ordinary bets need user data from hasUserData.
            if (betECoupon || userLoggedIn) {
                try {
                    hapticTool.performHaptic(HapticTool.Companion.Betting)
                    // checkNotNull throws IllegalStateException with the message below if no
                    // coupon is in the snapshot. That exception is not caught here.
                    bettingHandler.createTicket(
                        settings = settings,
                        coupon = checkNotNull(coupon) {
                            "Cannot bet a null coupon!"
                        },
                        betECoupon = betECoupon,
                        useDepositAccount = activeAccountType == MyAccountActiveAccountType.DEPOSIT,
                    )
                } catch (e: CancellationException) {
                    // Only a cancellation is caught, and it is just logged with the Betting tag.
                    Logger.withTag("Betting").d(e) {
                        "Betting cancelled"
                    }
                }
            } else {
                // A logged-out user is sent to login. In the fast-bet case the bet-games coupon is
                // then emptied, because fastBetEnabled implies a bet-games coupon and clear keeps
                // such a coupon while removing its items.
                sendEvent(OpenLogIn)
                if (!fastBetEnabled) {
                    return
                }
                clearItems(
                    performHaptic = false,
                    fastBetEnabled = true,
                )
            }
        }
    }

    override fun onStakeChange(
        value: String,
        commit: Boolean,
    ) {
        // Splits the text into the parsed stake that is stored and the text form that is shown in
        // the input.
        val (newValue, stakeInputValue) = value.stakeInputValidation()
        // While typing, the text is kept in selectedInputValue. A commit clears it.
        updateInputState(BetslipInputValue.create(stakeInputValue), commit)
        // Example: typing "5" only updates the shown input. Committing "5" also saves it as the
        // last stake and sets it on the active coupon.
        if (commit) {
            background {
                settingsCache.updateLastStake(newValue)
                bettingCache.fetchActive()?.let { coupon ->
                    coupon.stake = newValue
                    // A multiwin coupon rebuilds its split after the stake changes, before it is
                    // written back.
                    when (coupon) {
                        is MultiwinCoupon -> coupon.recreateSplit()
                        else -> {/* Do nothing..*/ }
                    }
                    coupon.run { updateInCache(coupon, type) }
                }
            }
        }
    }

    override fun onTransitionSelect(transition: CouponKey) {
        // Pending odd changes are dropped in the handler and in the snapshot, because the
        // transformed coupon gets fresh ones from the cache rebuild.
        oddChangeHandler.clearAll()
        viewModelState.value = viewModelState.value.copy(
            oddChanges = emptyList(), // Reset current odd changes.
            keyboard = KeyboardConfig(open = false),
        )
        // Logged before the transformation, so the analytics use the coupon as it was before the
        // switch.
        checkTransitionToMultiwinAnalytics(transition)
        background {
            bettingCache.fetchActive()?.let {
                val newCoupon = transform.build(TransformCouponArgs(it, transition))
                bettingCache.updateCoupon(newCoupon)
                // With commit set to true, this only clears selectedInputValue. The stake text
                // passed in is not stored.
                updateInputState(BetslipInputValue.create(newCoupon.stake.toString()), true)
            }
        }
    }

    private fun checkTransitionToMultiwinAnalytics(transition: CouponKey) {
        // Only a switch to MULTIWIN is logged, and only when a coupon is present.
        if (transition == CouponKey.MULTIWIN) {
            viewModelState.value.coupon?.let { coupon ->
                analytics.logEvent(
                    MultiwinChoiceClick(
                        isLive = coupon.isLive(),
                        stake = coupon.stake,
                        totalWin = coupon.calcTotalWinWithoutExtraFee(),
                        totalOdd = coupon.calcTotalOdd(),
                    ),
                )
            }
        }
    }

    override fun onActionSelect(action: Action) {
        // Any action not listed here is ignored.
        when (action) {
            Action.CREATE_ECOUPON -> onBet(true)
            Action.CLEAR_COUPON -> onItemsRemove()
            Action.SHOW_SAFEBET_DIALOG -> dialogHandler.showDialog(BetslipDialog.SafeBet)
            Action.SHOW_SETTINGS_DIALOG -> dialogHandler.showDialog(BetslipDialog.Settings)
            else -> { }
        }
    }

    override fun onTransitionMenuOpened() {
        analytics.checkForMultiwinShownAnalyticsTrigger(viewModelState.value.coupon)
    }

    override fun onDialogRequest(dialogType: BetslipDialog) {
        dialogHandler.showDialog(dialogType)
    }

    override fun onOpenMultiwinInfo() {
        dialogHandler.showDialog(BetslipDialog.MultiwinInfo {
            onDialogDismiss()
            sendEvent(OpenAboutMultiwin)
        })
    }

    override fun onOpenRecommendations() {
        sendEvent(OpenRecommendations)
    }

    // endregion

    // region "Items"
    override fun onBetslipToggle() {
        // Flips only the open flag and keeps the layout, presets and applyAll setting.
        viewModelState.value.let {
            viewModelState.value = it.copy(
                keyboard = it.keyboard.copy(open = !it.keyboard.open),
            )
        }
    }

    override fun onBetslipSheetStateChanged(newState: BetslipSheetState) {
        // States other than COLLAPSED and EXPANDED are ignored.
        when (newState) {
            BetslipSheetState.COLLAPSED -> handleBetslipSheetCollapsed()
            BetslipSheetState.EXPANDED -> handleBetslipSheetExpanded()
            else -> { /* Ignore this state change*/ }
        }
    }

    private fun handleBetslipSheetCollapsed() {
        // Collapsing the sheet after a result clears the slip. Collapsing it in the middle of
        // editing keeps the coupon.
        if (viewModelState.value.showResult) {
            clearItems(performHaptic = false)
        }
    }

    private fun handleBetslipSheetExpanded() {
        analytics.logEvent(BetslipVisited)
    }

    override fun onItemsRemove() {
        clearItems()
    }


    /**
     * The fastBetEnabled default is read from the settings at call time. It decides whether a
     * bet-games coupon is emptied or removed.
     */
    fun clearItems(
        performHaptic: Boolean = true,
        fastBetEnabled: Boolean = viewModelState.value.settings.allowFastbet,
    ) {
        // Reset first, so the next mapping shows the coupon view and not the previous result.
        viewModelState.value = viewModelState.value.copy(showResult = false)
        // With no active coupon, only showResult and the haptic feedback take effect.
        bettingCache.fetchActive()?.let {
            it.clear(fastBetEnabled)
        }
        if (performHaptic) {
            hapticTool.performHaptic(HapticTool.Companion.BetAddOrRemove)
        }
    }

    override fun onItemRemove(id: Long) {
        background {
            // Does nothing when there is no active coupon type. The removal runs against the slot
            // of the active type.
            removeItem.build(RemoveItemArgs(id = id, source = bettingCache.fetchActiveType() ?: return@background))
        }
    }

    override fun onItemAdd(
        item: CouponItem,
        dest: CouponType,
    ) {
        background {
            addItem.build(AddItemArgs(item = item, destination = dest))
        }
    }

    override fun onItemClick(id: Long) {
        sendEvent(BetslipItemClicked(itemId = id))
    }

    override fun onItemCheckedChange(
        id: Long,
        checked: Boolean,
    ) {
        // The coupon is written back even when no item matches the id.
        val active = bettingCache.fetchActive() ?: return
        active.items.firstOrNull { it.id == id }?.let { oldItem ->
            active.updateItem(
                oldItem.copy(
                    checkedState = CouponItem.CheckedState.getFromCheckedValue(checked),
                ),
            )
        }
        active.run { updateInCache(active, type) }
    }

    // endregion
    // region "Notifications"

    override fun onNotificationClick(
        key: ClickKey,
        type: ClickType,
    ) {
        // A click type other than BUTTON or LINK is ignored.
        when (type) {
            ClickType.BUTTON -> handleNotificationButtonClicks(key)
            ClickType.LINK -> handleNotificationLinkClicks(key)
            else -> { /* Ignore */ }
        }
    }

    private fun handleNotificationLinkClicks(key: ClickKey) {
        // Any key not listed for LINK throws IllegalStateException, naming the key.
        when (key) {
            ClickKey.SAFEBET -> dialogHandler.showDialog(BetslipDialog.SafeBet)
            ClickKey.CONFLICT_INFO -> dialogHandler.showDialog(BetslipDialog.ConflictInfo)
            ClickKey.RG_LIMITS_OPEN -> sendEvent(OpenRGLimits)
            ClickKey.REGISTRATION_FINISH -> sendEvent(OpenVerification)
            else -> error("Invalid key and type combination for notification: ${key.name} LINK")
        }
    }

    private fun handleNotificationButtonClicks(key: ClickKey) {
        // SAFEBET as a button turns safe bet on directly. As a link it only opens the safe-bet
        // dialog.
        when (key) {
            ClickKey.SAFEBET -> onUpdateSafeBet(true)
            ClickKey.MULTIWIN -> onTransitionSelect(CouponKey.MULTIWIN)
            ClickKey.BALANCE -> sendEvent(OpenDeposit)
            else -> error("Invalid key and type combination for notification: ${key.name} BUTTON")
        }
    }

    // endregion
    // region "Dialogs"
    override fun onDialogDismiss() {
        // Closes any dialog. The dialog callbacks in this class call this before they act.
        viewModelState.value = viewModelState.value.copy(dialog = null)
    }
    // endregion
    // region "Multiwin"


    override fun onMultiwinCopyCountChange(
        value: String,
        commit: Boolean,
    ) {
        // Text that cannot be parsed gives a count of 1. A parsed number is clamped by the default
        // multiwin copy-count bounds.
        val count = value.parseInt()?.let {
            BetslipInputBounds.DEFAULT_MULTIWIN_COPY_COUNT.coerceInBounds(it)
        } ?: 1
        // Unlike the stake handlers, this one writes the copy count to the coupon on every call,
        // whether or not it is committed.
        updateInputState(BetslipInputValue.create(count.toString(), minValue = 100), commit)
        val coupon = bettingCache.fetchActive()?.let {
            // With no active coupon nothing is written. An active coupon that is not multiwin
            // throws.
            it as? MultiwinCoupon ?: error("Cannot cast $it to ${MultiwinCoupon::class}")
        }
        if (coupon != null) {
            coupon.copyCount = count
            coupon.recreateSplit()
            coupon.run {
                updateInCache(coupon, type)
            }
        }
    }


    // endregion
    // region "Maxicombi"
    override fun onCombinationStakeChange(
        width: Int,
        value: String,
        commit: Boolean,
    ) {
        val (newValue, stakeInputValue) = value.stakeInputValidation()
        updateInputState(BetslipInputValue.create(stakeInputValue), commit)
        if (commit) {
            background {
                // There is no null check before the cast, so a missing active coupon also ends in
                // the cast error.
                val coupon = bettingCache.fetchActive().let {
                    it as? MaxicombiCoupon ?: error("Cannot cast $it to ${MaxicombiCoupon::class}")
                }
                // With applyAll set, the stake is applied to every group's width. Otherwise it is
                // applied only to the edited width.
                if (viewModelState.value.keyboard.applyAll) {
                    coupon.groups.forEach {
                        with(coupon) { it.width.updateCombinationStake(newValue) }
                    }
                } else {
                    with(coupon) { width.updateCombinationStake(newValue) }
                }
                updateInCache(coupon, coupon.type)
            }
        }
    }

    override fun onGroupStakeChange(
        width: Int,
        combiSize: Int,
        value: String,
        commit: Boolean,
    ) {
        // Validated with combiSize. The shown input is capped at combiSize times 500000, so
        // combiSize 3 gives 1500000.
        val (newValue, stakeInputValue) = value.stakeInputValidation(combiSize)
        updateInputState(
            BetslipInputValue.create(
                value = stakeInputValue,
                maxValue = (combiSize * 500_000.0).toInt(),
            ),
            commit,
        )
        if (commit) {
            background {
                val coupon = bettingCache.fetchActive().let {
                    it as? MaxicombiCoupon ?: error("Cannot cast $it to ${MaxicombiCoupon::class}")
                }
                if (viewModelState.value.keyboard.applyAll) {
                    // Above the maximum, each group gets its own cap instead. For example, a group
                    // with 4 combinations gets 2000000. Every group is still updated with the
                    // edited combiSize.
                    val isMaxStake = newValue.isAboveMaxStake()
                    coupon.groups.forEach { group ->
                        with(coupon) { group.width.updateGroupStake(if (isMaxStake) group.combinations.size * 500_000.0 else newValue, combiSize) }
                    }
                } else {
                    with(coupon) { width.updateGroupStake(newValue, combiSize) }
                }
                updateInCache(coupon, coupon.type)
            }
        }
    }

    override fun onItemMove(id: Long, from: MaxicombiSorting.Tag, to: MaxicombiSorting.Tag) {
        // A move to the same tag does nothing.
        if (from == to) {
            return
        }
        val coupon = bettingCache.fetchActive().let {
            it as? MaxicombiCoupon ?: error("Cannot cast $it to ${MaxicombiCoupon::class}")
        }
        // An id that is not in the coupon is ignored. An active coupon that is not maxicombi
        // throws before this point.
        val item = coupon.items.get(id) ?: return
        with(coupon) { item.move(from = from, to = to) }
        coupon.run({ updateInCache(coupon, type) })
    }


    // endregion
    // region "Acquisition"
    override fun onCouponRecreate() {
        // Leaves the result view and shows the coupon view again without touching the cache.
        viewModelState.value = viewModelState.value.copy(showResult = false)
    }

    override fun onBodyLinkClick() {
        viewModelState.value = viewModelState.value.copy(showResult = false)
    }

    override fun onAddPrematchOddDeeplink(matchId: String, oddId: String) {
        // Errors are ignored, and so is a null item. A found odd is added to the prematch coupon.
        execute(processPrematchOddDeeplinkUseCase, PrematchOddDeeplinkArgs(matchId, oddId)) {
            onError { }
            onSuccess { it?.let { item -> onItemAdd(item, CouponType.PREMATCH) } }
        }
    }

    override fun onAddLiveOddDeeplink(matchId: String, oddId: String) {
        // Same as the prematch deeplink, except that the odd is added to the live coupon.
        execute(processLiveOddDeeplinkUseCase, LiveOddDeeplinkArgs(matchId, oddId)) {
            onError { }
            onSuccess { it?.let { item -> onItemAdd(item, CouponType.LIVE) } }
        }
    }

    override fun onCouponTypeChange(couponType: CouponType?) {
        bettingCache.updateActiveType(couponType)
    }

    override fun onAcceptOddsChange(value: Boolean) {
        // Only two values are chosen here: ALL when true and NONE when false.
        val acceptence = if (value) {
            OddsAcceptance.ALL
        } else {
            OddsAcceptance.NONE
        }
        background {
            settingsCache.updateOddsAcceptance(acceptence)
        }
    }

    override fun onAllowFastbetChange(value: Boolean) {
        // Persisted first, then the slip is cleared with the new value. Enabling fastbet empties a
        // bet-games coupon, and disabling it removes the coupon.
        settingsCache.updateFastbetEnabled(value)
        clearItems(performHaptic = false, fastBetEnabled = value)
    }
    // endregion
    //  region "Results"
    override fun onECouponsOpen() {
        // Clears the slip before navigating, without haptic feedback.
        clearItems(performHaptic = false)
        sendEvent(OpenECoupons)
    }

    override fun onTicketDetailOpen(ticketNumber: String) {
        // The live or bet-games flag is read before onItemsRemove clears the coupon. A missing
        // coupon gives false.
        bettingCache.fetchActive().let { activeCoupon ->
            sendEvent(OpenTicketDetail(ticketNumber, activeCoupon?.isLiveOrBetGames() == true))
        }
        onItemsRemove()
    }


    override fun onTicketPin() {
        // Throws IllegalStateException unless the current betting state is Success. The ticket
        // number comes from that result.
        val result = viewModelState.value.bettingState as? BettingState.Success
            ?: error("Cannot pin a non-successful ticket")
        pinningHandler.pinTicket(result.result.number)
    }

    override fun onAccountCreate() {
        sendEvent(OpenRegistration)
    }

    override fun onInputSelect(input: InputState?) {
        viewModelState.value.run {
            // A null or unselected input closes the keyboard and clears selectedInputValue.
            // Selecting an input opens it and keeps any pending value.
            viewModelState.value = if (input != null && input.selected) {
                // The three preset stakes are converted to whole numbers and then to text.
                val presets = with(settings) {
                    listOf(
                        presetStake1,
                        presetStake2,
                        presetStake3,
                    ).map { it.toInt().toString() }.toImmutableList()
                }
                // The four input types map to the default layout or a maxicombi layout for groups
                // or combinations.
                val keyboard = when (input.type) {
                    InputType.STAKE -> KeyboardConfig(
                        open = true,
                        presetValues = presets,
                        layout = KeyboardLayout.Default,
                    )
                    InputType.STAKE_GROUP -> KeyboardConfig(
                        open = true,
                        presetValues = presets,
                        layout = KeyboardLayout.Maxicombi(MaxicombiType.GROUP),
                    )
                    InputType.STAKE_COMBI -> KeyboardConfig(
                        open = true,
                        presetValues = presets,
                        layout = KeyboardLayout.Maxicombi(MaxicombiType.COMBI),
                    )

                    // Set positionally. The first argument opens the keyboard, and the presets are
                    // the third argument.
                    InputType.MULTIWIN_COUNT -> KeyboardConfig(
                        true,
                        false,
                        presets,
                        false,
                        layout = KeyboardLayout.Default,
                    )
                }
                copy(keyboard = keyboard)
            } else {
                copy(keyboard = keyboard.copy(open = false), selectedInputValue = null)
            }
        }
    }


    override fun onKeyboardModeChange(applyAll: Boolean) {
        viewModelState.value.run {
            // Changes only applyAll. The stake handlers read it on commit to decide how far a
            // maxicombi stake spreads.
            val keyboard = keyboard.copy(applyAll = applyAll)
            viewModelState.value = copy(keyboard = keyboard)
        }
    }

    // endregion
    // region "Remote data processing"
    private fun <T : Coupon> T.update(action: T.() -> Unit) {
        action()
        updateInCache(this, type)
    }

    fun BettingState.Error.handleErrors() {
        // Errors are grouped by type. ifEmpty turns an empty list into null, so the branches below
        // skip error types that did not occur.
        val ticketErrors = errors?.errors
        val correlatedSelections = ticketErrors
            ?.filter { it.type == TicketErrorType.CORRELATED_PARLAY }
            ?.mapNotNull { it.params?.correlatedSelectionIds }
            ?.ifEmpty { null }
        val updatedSelectionOdds = ticketErrors
            ?.filter { it.type == TicketErrorType.TICKET_ODDS_WAS_CHANGED }
            ?.mapNotNull { it.params?.selectionOdd }
            ?.ifEmpty { null }
        val marketsToRemove = ticketErrors
            ?.filter { it.type == TicketErrorType.TICKET_OPPORTUNITY_IS_NOT_OPEN }
            ?.mapNotNull { it.params?.marketId }
            ?.ifEmpty { null }
        val selectionsToRemove = ticketErrors
            ?.filter { it.type == TicketErrorType.TICKET_OPPORTUNITY_NOT_FOUND_FOR_ODDS }
            ?.mapNotNull { error -> error.params?.selectionId }
            ?.ifEmpty { null }
        bettingCache.fetchActive()?.let { coupon ->
            if (correlatedSelections != null) {
                (coupon.collisions as? MutableSet<Pair<Long, Long>>)?.run { clear(); addAll(correlatedSelections) }
            }
            if (updatedSelectionOdds != null) {
                // On a live coupon, the handler may show an odds-change dialog before the new odds
                // are applied.
                if (coupon.isLive()) {
                    dialogHandler.tryShowOddsChangeDialog()
                }
                // Each pair gives an item id and its new odd. Ids that are no longer in the coupon
                // are skipped.
                updatedSelectionOdds.forEach {
                    val item = coupon.items.get(it.first)
                    if (item != null) {
                        coupon.updateItem(item.copy(selection = item.selection.updateOdd(it.second)))
                    }
                }
            }
            // Matching items stay in the coupon but have their market marked inactive.
            if (marketsToRemove != null || selectionsToRemove != null) {
                coupon.items.filter { item ->
                    item.market.marketId in (marketsToRemove ?: emptyList()) ||
                        item.selection.id in (selectionsToRemove ?: emptyList())
                }.forEach { item ->
                    coupon.updateItem(
                        item.copy(
                            market = item.market.copy(isActive = false),
                        ),
                    )
                }
            }
            // Whenever an active coupon exists, it is written back even if no error changed it.
            coupon.run { updateInCache(coupon, type) }
        }
    }
    // endregion
    // region "Coupon operations"
    private fun Coupon.clear(fastBetEnabled: Boolean = false) {
        // A bet-games coupon with fastbet keeps its slot with no items. Any other case removes the
        // whole coupon of this type from the cache.
        if (isBetGames() && fastBetEnabled) {
            removeAllItems()
            updateInCache(this, type)
        } else {
            bettingCache.removeCoupon(this.type)
        }
    }

    private fun updateInCache(coupon: Coupon, dest: CouponType) = bettingCache.run {
        // The destination picks the cache slot. Callers in this class pass the coupon's own type.
        when (dest) {
            CouponType.BETGAMES -> updateBetgames(coupon)
            CouponType.LIVE -> updateLive(coupon)
            CouponType.PREMATCH -> updatePrematch(coupon)
        }
    }

    // endregion
    // region "Acquisition"

    private fun updateInputState(betslipInputValue: BetslipInputValue?, commit: Boolean) = viewModelState.value.run {
        // On commit, the passed value is ignored and the pending input is cleared.
        viewModelState.value = if (commit) {
            copy(selectedInputValue = null)
        } else {
            copy(selectedInputValue = betslipInputValue)
        }
    }

    private fun ClientCreditInfo.toBetslipUser(): User? = viewModelState.value.run {
        // isFreeBet is true for the DEPOSIT account, which reads credit. Any other account type
        // reads bonus.
        val isFreeBet = activeAccountType == MyAccountActiveAccountType.DEPOSIT
        val value = if (isFreeBet) credit else bonus
        // A missing amount yields no user, so the betting checks get null.
        value?.value?.let { User(it.toDouble(), isFreeBet) }
    }

    fun BetslipCache.toViewModelState(prev: BetslipViewModelState): BetslipViewModelState {
        println("Betting: Mapping!")
        // The active type picks the active coupon. A null type gives no coupon and therefore the
        // empty view.
        val bettingType = fetchActiveType()
        val activeCoupon: Coupon? = when (bettingType) {
            CouponType.BETGAMES -> fetchBetgames()
            CouponType.LIVE -> fetchLive()
            CouponType.PREMATCH -> fetchPrematch()
            null -> null
        }
        // The secondary coupon is the other of live and prematch. Bet-games coupons and a null
        // type have none.
        val secondaryCoupon: Coupon? = when (bettingType) {
            CouponType.BETGAMES, null -> null
            CouponType.PREMATCH -> fetchLive()
            CouponType.LIVE -> fetchPrematch()
        }
        val secondaryCouponData = secondaryCoupon?.let {
            SecondaryCoupon(
                count = it.items.size,
                type = it.type,
            )
        }
        // All other fields come from prev. Odd changes are recomputed against the current time and
        // registered with the odd-change handler.
        return prev.copy(
            oddChanges = activeCoupon?.items?.getOddChanges(Clock.System.now()) ?: emptyList(),
            coupon = activeCoupon,
            secondary = secondaryCouponData,
        )
    }

    /**
     * Launched in viewModelScope, so the block is cancelled together with the view model. Errors
     * thrown inside, such as the cast errors above, are raised in the launched coroutine and not
     * at the call site.
     */
    private fun background(action: suspend () -> Unit) {
        // State writes from these blocks run on the main thread, like those from UI callbacks.
        viewModelScope.launch(Dispatchers.Main) {
            action()
        }
    }
    // endregion
}
