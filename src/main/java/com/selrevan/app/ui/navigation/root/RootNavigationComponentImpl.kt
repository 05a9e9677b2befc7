package com.selrevan.app.ui.navigation.root

import co.touchlab.kermit.Logger

import com.arkivanov.decompose.Cancellation
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.slot.SlotNavigation
import com.arkivanov.decompose.router.slot.activate
import com.arkivanov.decompose.router.slot.childSlot
import com.arkivanov.decompose.router.slot.dismiss
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.active
import com.arkivanov.decompose.router.stack.bringToFront
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.acquisition.client.integration.ui.couponscan.CouponScanComponentFactory
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardComponentFactory
import com.selrevan.acquisition.client.ui.myaccount.MyAccountComponent
import com.selrevan.acquisition.client.ui.myaccount.MyAccountEvent
import com.selrevan.acquisition.client.ui.registration.RegistrationComponent
import com.selrevan.acquisition.client.ui.registration.RegistrationEvent
import com.selrevan.acquisition.client.ui.verification.VerificationComponent
import com.selrevan.acquisition.client.ui.winningsNotification.Dismiss
import com.selrevan.acquisition.client.ui.winningsNotification.OpenSettings
import com.selrevan.acquisition.client.ui.winningsNotification.WinningsNotificationComponent
import com.selrevan.acquisition.client.ui.winningsNotification.WinningsNotificationEvent
import com.selrevan.app.integration.domain.entity.BottomNavigationItem
import com.selrevan.app.integration.domain.entity.MyBetsType
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.app.integration.domain.verification.VerificationSourceType
import com.selrevan.app.integration.ui.components.webview.WebViewEvent
import com.selrevan.app.integration.ui.navigation.BottomNavigationDestination
import com.selrevan.app.integration.ui.navigation.BottomSheetDestination
import com.selrevan.app.integration.ui.navigation.GeneralNavigationDestination
import com.selrevan.app.integration.ui.navigation.RootSlotChild
import com.selrevan.app.integration.ui.navigation.RootSlotDestination
import com.selrevan.app.integration.ui.navigation.SideMenuSlotChild
import com.selrevan.app.integration.ui.navigation.SideMenuSlotDestination
import com.selrevan.app.integration.ui.navigation.SportsNavigationDestination
import com.selrevan.app.integration.ui.navigation.games.GamesNavigationDestination
import com.selrevan.app.integration.ui.navigation.live.LiveNavigationDestination
import com.selrevan.app.integration.ui.navigation.root.RootNavigationEvent
import com.selrevan.app.integration.ui.navigation.root.RootNavigationState
import com.selrevan.app.ui.about.AboutApplicationComponent
import com.selrevan.app.ui.about.AboutApplicationEvent
import com.selrevan.app.ui.authentication.AuthenticationComponent
import com.selrevan.app.ui.authentication.AuthenticationEvent
import com.selrevan.app.ui.deeplink.DeepLinkDebugComponent
import com.selrevan.app.ui.deeplink.DeepLinkDebugEvent
import com.selrevan.app.ui.header.HeaderComponentImpl
import com.selrevan.app.ui.header.HeaderEvent
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent
import com.selrevan.app.ui.navigation.bottomsheets.BottomSheetsComponent
import com.selrevan.app.ui.navigation.bottomsheets.BottomSheetsComponentImpl
import com.selrevan.app.ui.navigation.bottomsheets.CloseBottomSheet
import com.selrevan.app.ui.navigation.bottomsheets.HandleDeepLink
import com.selrevan.app.ui.navigation.bottomsheets.OpenMyBets
import com.selrevan.app.ui.navigation.bottomsheets.OpenPrematchDetail
import com.selrevan.app.ui.navigation.bottomsheets.OpenRegulations
import com.selrevan.app.ui.navigation.chat.ChatNavigationComponent
import com.selrevan.app.ui.navigation.developer.DevSettingsNavigationComponentImpl
import com.selrevan.app.ui.navigation.sports.SportsNavigationComponentImpl
import com.selrevan.app.ui.navigation.settings.GeneralNavigationComponentImpl
import com.selrevan.app.ui.navigation.live.LiveNavigationComponentImpl
import com.selrevan.app.ui.navigation.home.HomeNavigationComponentImpl
import com.selrevan.app.ui.navigation.games.GamesNavigationComponentImpl
import com.selrevan.app.ui.navigation.chat.ChatNavigationComponentImpl
import com.selrevan.app.ui.navigation.developer.DevSettingsNavigationEvent
import com.selrevan.app.ui.navigation.games.GamesNavigationComponent
import com.selrevan.app.ui.navigation.home.HomeNavigationComponent
import com.selrevan.app.ui.navigation.live.LiveNavigationComponent
import com.selrevan.app.ui.navigation.login.LoginNavigationComponentImpl
import com.selrevan.app.ui.navigation.login.LoginNavigationEvent
import com.selrevan.app.ui.navigation.settings.GeneralNavigationComponent
import com.selrevan.app.ui.navigation.sports.SportsNavigationComponent
import com.selrevan.app.ui.pinsetup.SetPinArgs
import com.selrevan.app.ui.pinsetup.SetPinComponent
import com.selrevan.app.ui.pinsetup.SetPinEvent
import com.selrevan.core.domain.extensions.asFlow
import com.selrevan.core.domain.extensions.componentCoroutineScope
import com.selrevan.core.domain.model.configuration.valueObject.SideCategoryItem
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountItem
import com.selrevan.core.domain.model.configuration.valueObject.menus.AppLocation
import com.selrevan.core.domain.model.configuration.valueObject.menus.LinkType
import com.selrevan.core.domain.tools.deeplink.DeepLinks
import com.selrevan.sportsbook.betting.ui.betslip.BetslipComponentImpl
import com.selrevan.sportsbook.betting.ui.betslip.BetslipEvent
import com.selrevan.sportsbook.betting.ui.betslip.BetslipItemClicked
import com.selrevan.sportsbook.betting.ui.betslip.ECouponCreated
import com.selrevan.sportsbook.betting.ui.betslip.OpenAboutMultiwin
import com.selrevan.sportsbook.betting.ui.betslip.OpenDeposit
import com.selrevan.sportsbook.betting.ui.betslip.OpenECoupons
import com.selrevan.sportsbook.betting.ui.betslip.OpenLogIn
import com.selrevan.sportsbook.betting.ui.betslip.OpenRecommendations
import com.selrevan.sportsbook.betting.ui.betslip.OpenRGLimits
import com.selrevan.sportsbook.betting.ui.betslip.OpenRegistration
import com.selrevan.sportsbook.betting.ui.betslip.OpenTicketDetail
import com.selrevan.sportsbook.betting.ui.betslip.OpenVerification

import kotlin.reflect.KClass

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * The given context serves as this component's own ComponentContext through delegation, so the
 * childStack, childSlot and childContext calls here register their children on it. The two
 * factories are passed unchanged to the General tab. output carries events the parent must act on,
 * such as winnings checks, captcha verification and analytics events.
 */
internal class RootNavigationComponentImpl(
    componentContext: ComponentContext,
    stsCardComponentFactory: StsCardComponentFactory,
    couponScanComponentFactory: CouponScanComponentFactory,
    val output: (RootNavigationEvent) -> Unit,
) : RootNavigationComponent,
    RootNavigationComponent.Actions,
    ComponentContext by componentContext {

    /**
     * The single mutable state store. Every writer replaces it with a copy of the latest value and
     * changes only its own fields, so flags set by different handlers are not lost. It is
     * internal, so other code in the module can reach it; outside callers get the read-only view
     * below.
     */
    internal val stateInternal = MutableValue(RootNavigationState())

    override val state: Value<RootNavigationState>
        get() = stateInternal

    /**
     * The component is its own Actions implementation, so calls made through actions reach the
     * overrides in this class.
     */
    override val actions: RootNavigationComponent.Actions
        get() = this


    /**
     * Scope for the coroutines started here: the stack collector in combineState and the delayed
     * side-menu close.
     */
    private val componentCoroutineScope: CoroutineScope = componentCoroutineScope()

    /**
     * Decompose's bringToFront removes every stack entry whose configuration has the same class
     * and then pushes the new one on top. The stack therefore holds at most one entry per
     * destination class. For example, any General(...) replaces the General entry already there,
     * whatever its inner destination.
     */
    internal val bottomNavigator = StackNavigation<BottomNavigationDestination>()
    internal val slotNavigator = SlotNavigation<RootSlotDestination>()
    /**
     * A separate slot, so the account menu is tracked independently of whatever the root slot
     * shows.
     */
    private val sideMenuSlotNavigator = SlotNavigation<SideMenuSlotDestination>()

    /**
     * The stack starts with Home below Live, so Live is the active tab at launch, and with
     * handleBackButton a back press from Live lands on Home. With serializer = null, Decompose
     * does not save and restore the stack, and it starts again from initialStack. Most tabs are
     * built with handler objects that are given this root component. Games gets only its context
     * and initial destination, and Chat gets only its context.
     */
    override val bottomNavigation: Value<ChildStack<BottomNavigationDestination, BottomMenuNavigationComponent<*, *>>> =
        childStack(
            source = bottomNavigator,
            serializer = null,
            initialStack = {
                listOf(
                    BottomNavigationDestination.Home,
                    BottomNavigationDestination.Live(),
                )
            },
            handleBackButton = true,
            childFactory = { config, componentContext ->
                when (config) {
                    is BottomNavigationDestination.Home -> HomeNavigationComponentImpl(
                        componentContext = componentContext,
                        onNavigateToLive = LiveTabSelectHandler(this),
                        onNavigateToPrematch = SportsTabSelectHandler(this),
                        onNavigateToDeeplink = DeepLinkHandler(this),
                        onNavigateToStatistics = SportsStatisticsOpenHandler(this),
                        onNavigateToPrematchEvent = SportsEventDetailOpenHandler(this),
                        onNavigateToLiveEvent = LiveMatchDetailOpenHandler(this),
                        onNavigateToOnboarding = OnboardingOpenHandler(this),
                    )

                    is BottomNavigationDestination.Live -> LiveNavigationComponentImpl(
                        componentContext = componentContext,
                        liveDestination = config.liveDestination,
                        setHeaderColor = HeaderColorSetter(this),
                        openCalendarSportSelector = CalendarSportSelectorOpenHandler(this),
                        output = LiveNavigationEventHandler(this),
                    )

                    is BottomNavigationDestination.Sports -> SportsNavigationComponentImpl(
                        componentContext = componentContext,
                        initDestination = config.initDestination,
                        openMarketSelector = MarketSelectorOpenHandler(this),
                        openPdfLink = RegulationsPdfOpenHandler(this),
                        setHeaderColor = HeaderColorSetter(this),
                        output = SportsNavigationEventHandler(this),
                    )

                    is BottomNavigationDestination.Games -> GamesNavigationComponentImpl(
                        componentContext = componentContext,
                        initDestination = config.initDestination,
                    )

                    is BottomNavigationDestination.Chat -> ChatNavigationComponentImpl(
                        componentContext = componentContext,
                    )

                    is BottomNavigationDestination.General -> GeneralNavigationComponentImpl(
                        componentContext = componentContext,
                        startDestination = config.destination,
                        stsCardComponentFactory = stsCardComponentFactory,
                        couponScanComponentFactory = couponScanComponentFactory,
                        output = GeneralNavigationEventHandler(this),
                    )
                }
            },
        )

    /**
     * The root slot holds at most one child, so activate replaces whatever is showing (Login
     * replaces Registration, for example) and dismiss removes it. With handleBackButton = true a
     * back press dismisses the child. The slot is not saved, since serializer is null. Each child
     * reports through one of the private on...Event methods below.
     */
    override val slotNavigation: Value<ChildSlot<RootSlotDestination, RootSlotChild>> =
        childSlot(
            source = slotNavigator,
            serializer = null,
            handleBackButton = true,
            childFactory = { destination, componentContext ->
                when (destination) {
                    is RootSlotDestination.Authentication -> AuthenticationComponent(
                        componentContext = componentContext,
                        output = ::onAuthenticationScreenEvent,
                    )

                    is RootSlotDestination.SetPin -> SetPinComponent(
                        componentContext = componentContext,
                        args = SetPinArgs(deepLink = destination.deepLink),
                        output = ::onSetPinScreenEvent,
                    )

                    is RootSlotDestination.Registration -> RegistrationComponent(
                        componentContext = componentContext,
                        output = ::onRegistrationScreenEvent,
                    )

                    is RootSlotDestination.Verification -> VerificationComponent(
                        componentContext = componentContext,
                        verificationSourceType = destination.verificationSourceType,
                        output = ::onVerificationScreenEvent,
                    )

                    is RootSlotDestination.DeepLinkDebug -> DeepLinkDebugComponent(
                        componentContext = componentContext,
                        output = ::onDeepLinkDebugScreenEvent,
                        deepLinks = destination.deepLink,
                    )

                    is RootSlotDestination.AboutApplication -> AboutApplicationComponent(
                        componentContext = componentContext,
                        output = ::onAboutApplicationScreenEvent,
                    )

                    is RootSlotDestination.DevSettings -> DevSettingsNavigationComponentImpl(
                        componentContext = componentContext,
                        output = ::onDevSettingsScreenEvent,
                    )

                    is RootSlotDestination.Login -> LoginNavigationComponentImpl(
                        componentContext = componentContext,
                        output = ::onLoginScreenEvent,
                        pinLimitReached = destination.pinLimitReached,
                        deepLink = destination.deepLink,
                    )

                    is RootSlotDestination.WinningsNotification -> WinningsNotificationComponent(
                        componentContext = componentContext,
                        winnings = destination.winnings,
                        output = ::onWinningsEvent,
                    )
                }
            },
        )

    /**
     * A second childSlot in the same context needs its own key, hence "SideMenuSlotNavigation";
     * the root slot uses Decompose's default key. handleBackButton = false leaves back presses to
     * other handlers, so the menu closes through MyAccountEvent.Close and closeMyAccountMenu,
     * which also clears isSideMenuOpen.
     */
    override val sideMenuSlotNavigation: Value<ChildSlot<SideMenuSlotDestination, SideMenuSlotChild>> = childSlot(
        source = sideMenuSlotNavigator,
        serializer = null,
        key = "SideMenuSlotNavigation",
        handleBackButton = false,
        childFactory = { destination, componentContext ->
            when (destination) {
                // MyAccount is the only side-menu destination; its events go to
                // onMyAccountScreenEvent.
                SideMenuSlotDestination.MyAccount -> MyAccountComponent(
                    output = ::onMyAccountScreenEvent,
                    componentContext = componentContext,
                )
            }
        },
    )

    /**
     * Events from the bottom-sheet host are mapped here, and event types not listed fall to else
     * and are ignored. Opening goes through activateBottomSheet and closing through
     * onBottomSheetCollapsed, which keeps isBottomSheetOpen in step.
     */
    override val bottomSheetsComponent: BottomSheetsComponent = BottomSheetsComponentImpl(
        componentContext = componentContext,
        output = { event ->
            when (event) {
                is HandleDeepLink -> {
                    // The event carries its own login status, so a link that needs login while the
                    // user is logged out is sent to the Login slot instead.
                    handleDeepLink(event.deepLinks, event.isLoggedIn)
                }

                OpenMyBets -> {
                    // Example: if the General tab currently shows Settings, this removes that
                    // entry and pushes General(MyBets(MyBets)) on top, so the old General
                    // component and its inner back stack are destroyed.
                    bottomNavigator.bringToFront(BottomNavigationDestination.General(GeneralNavigationDestination.MyBets(MyBetsType.MyBets)))
                }

                is OpenRegulations -> {
                    // Shows the regulations PDF for the event's URL in a sheet, raising
                    // isBottomSheetOpen first.
                    activateBottomSheet(BottomSheetDestination.RegulationsPdf(event.regulationsUrl))
                }

                is OpenPrematchDetail -> {
                    // The current sheet is collapsed first. The event detail then opens through
                    // the same handler type the Home tab uses for prematch events.
                    onBottomSheetCollapsed()
                    SportsEventDetailOpenHandler(this)(event.matchId)
                }

                // Closing by event takes the same path as a user collapse, so isBottomSheetOpen is
                // cleared the same way in both cases.
                CloseBottomSheet -> onBottomSheetCollapsed()

                else -> Unit
            }
        },
    )

    /** Subscriptions to the flags of the tab that is active now; cancelled when the tab changes;
     * declared above the init block that fills them first. */
    private var activeTabSubscriptions: List<Cancellation> = emptyList()

    /**
     * The init block runs after bottomNavigation, the slots and bottomSheetsComponent exist, but
     * before headerComponent and betslipComponent are assigned. Nothing started from here may use
     * those two synchronously.
     */
    init {
        // Keeps the selected bottom item in step with the active tab.
        combineState()
        setupBottomNavAndHeaderVisibilityObservers()
    }

    /**
     * The header has its own child context key. Its currentStackChildCount flow reports the
     * General tab's stack depth, and its events are turned into navigator calls.
     */
    override val headerComponent = HeaderComponentImpl(
        componentContext = childContext("HeaderComponent"),
        currentStackChildCount = currentStackChildCount(),
        output = { event ->
            when (event) {
                HeaderEvent.NavigateBack -> {
                    // The header's back asks the active tab to go back within itself; the root
                    // stack is not touched here.
                    bottomNavigation.value.active.instance.navigateBack()
                }

                HeaderEvent.NavigateToPlayerMenu -> {
                    // The flag is raised before the menu child is activated; closeMyAccountMenu
                    // works in the reverse order, dropping the flag before dismissing.
                    stateInternal.value =
                        stateInternal.value.copy(
                            isSideMenuOpen = true,
                        )
                    sideMenuSlotNavigator.activate(SideMenuSlotDestination.MyAccount)
                }

                HeaderEvent.NavigateToLogin -> {
                    // Opens Login with default arguments and no deep link, replacing any root slot
                    // child.
                    slotNavigator.activate(
                        configuration = RootSlotDestination.Login(),
                    )
                }

                HeaderEvent.NavigateToRegistration -> {
                    slotNavigator.activate(configuration = RootSlotDestination.Registration)
                }

                HeaderEvent.NavigateToMyBets -> {
                    // Same target as OpenMyBets from the bottom sheets.
                    bottomNavigator.bringToFront(BottomNavigationDestination.General(GeneralNavigationDestination.MyBets(MyBetsType.MyBets)))
                }

                is HeaderEvent.NavigateToDevSettings -> {
                    // Dev settings is a root slot child, so opening it replaces any other
                    // full-screen flow.
                    slotNavigator.activate(
                        configuration = RootSlotDestination.DevSettings,
                    )
                }

                else -> {
                    // Events not matched above are only logged as warnings through Kermit; nothing
                    // navigates.
                    Logger.w { "Unhandled event: $event" }
                }
            }
        },
    )

    /**
     * All betslip events go to handleBetslipEvent. handleDeepLink also calls this component's
     * actions to add odds from links.
     */
    override val betslipComponent = BetslipComponentImpl(
        componentContext = childContext("BetslipComponent"),
        output = { event ->
            handleBetslipEvent(event)
        },
    )

    /**
     * Handles taps on tab items; item types not listed fall to else and do nothing.
     */
    override fun onBottomMenuClicked(item: BottomNavigationItem) {
        // Any tap while the General tab is active first empties that tab's back stack, even when a
        // different tab is chosen.
        if (bottomNavigation.active.instance is GeneralNavigationComponent) {
            bottomNavigation.active.instance.clearBackStack()
        }

        // Home and Chat use object destinations. Live, Sports and Games are created with default
        // arguments, so a tap never carries an inner destination.
        when (item) {
            is BottomNavigationItem.Home -> updateBottomMenuDestination(
                bottomNavigationDestination = BottomNavigationDestination.Home,
                destinationNavigationComponentClass = HomeNavigationComponent::class,
            )

            is BottomNavigationItem.Live -> updateBottomMenuDestination(
                bottomNavigationDestination = BottomNavigationDestination.Live(),
                destinationNavigationComponentClass = LiveNavigationComponent::class,
            )

            is BottomNavigationItem.Sports -> updateBottomMenuDestination(
                bottomNavigationDestination = BottomNavigationDestination.Sports(),
                destinationNavigationComponentClass = SportsNavigationComponent::class,
            )

            is BottomNavigationItem.Games -> updateBottomMenuDestination(
                bottomNavigationDestination = BottomNavigationDestination.Games(),
                destinationNavigationComponentClass = GamesNavigationComponent::class,
            )

            is BottomNavigationItem.Chat -> updateBottomMenuDestination(
                bottomNavigationDestination = BottomNavigationDestination.Chat,
                destinationNavigationComponentClass = ChatNavigationComponent::class,
            )

            else -> Unit
        }
    }

    private fun updateBottomMenuDestination(
        bottomNavigationDestination: BottomNavigationDestination,
        destinationNavigationComponentClass: KClass<*>,
    ) {
        // The match is made on the component's interface, not on the configuration. Tapping the
        // tab that is already active (Live while Live shows) clears that tab's back stack. Tapping
        // another tab (Sports while Live shows) calls bringToFront(Sports()), which replaces any
        // existing Sports entry and its state with a fresh one built from default arguments.
        if (destinationNavigationComponentClass.isInstance(bottomNavigation.active.instance)) {
            bottomNavigation.active.instance.clearBackStack()
        } else {
            bottomNavigator.bringToFront(bottomNavigationDestination)
        }
    }

    override fun displayAuthenticationScreen() {
        // Replaces whatever root slot child is showing.
        slotNavigator.activate(configuration = RootSlotDestination.Authentication)
    }

    /**
     * The deep link is stored in the SetPin destination and comes back in SetPinEvent.Dismiss,
     * where it is replayed.
     */
    override fun displaySetPinScreen(deepLink: DeepLinks?) {
        slotNavigator.activate(
            configuration = RootSlotDestination.SetPin(
                deepLink = deepLink,
            ),
        )
    }

    /**
     * isBottomSheetOpen is cleared from the callback passed to pop, not before the pop is requested.
     */
    override fun onBottomSheetCollapsed() {
        bottomSheetsComponent.pop {
            stateInternal.value = stateInternal.value.copy(
                isBottomSheetOpen = false,
            )
        }
    }

    /**
     * Handles events from the Authentication slot child.
     */
    private fun onAuthenticationScreenEvent(event: AuthenticationEvent) {
        when (event) {
            AuthenticationEvent.ForgotPin -> error("Not implemented")
            AuthenticationEvent.Dismiss -> {
                // Closing authentication also asks the parent to check the last winnings.
                slotNavigator.dismiss()
                output(RootNavigationEvent.CheckLastWinnings)
            }

            is AuthenticationEvent.LoggedOut -> {
                // Example: an event with pinLimitReached = true leaves the root slot showing
                // Login(pinLimitReached = true).
                slotNavigator.dismiss()
                slotNavigator.activate(
                    RootSlotDestination.Login(
                        pinLimitReached = event.pinLimitReached,
                    ),
                )
            }

            // The biometric sheet events need no navigation here.
            AuthenticationEvent.OpenBiometricSheet,
            AuthenticationEvent.CloseBiometricSheet,
            -> Unit
        }
    }

    private fun onSetPinScreenEvent(event: SetPinEvent) {
        when (event) {
            is SetPinEvent.Dismiss -> {
                // The slot is dismissed before the link is replayed, because handleDeepLink may
                // itself activate a slot child (Login, Registration or Verification). A dismiss
                // after it would remove that child.
                slotNavigator.dismiss()
                val deepLink: DeepLinks? = event.deepLink
                // Together these steps close a loop. handleDeepLink sends a login-only link to
                // Login(deepLink), a successful login opens SetPin with the event's link, and
                // dismissing SetPin replays the link here with the event's login status.
                if (deepLink != null) {
                    handleDeepLink(deepLink, event.isLoggedIn)
                }
            }

            SetPinEvent.OpenAuthentication -> {
                // Switches the slot from SetPin to Authentication.
                displayAuthenticationScreen()
            }

            SetPinEvent.LoggedOut -> {
                // Ends with the Login screen showing, with default arguments.
                slotNavigator.dismiss()
                slotNavigator.activate(configuration = RootSlotDestination.Login())
            }

            SetPinEvent.OpenBiometricSheet,
            SetPinEvent.CloseBiometricSheet,
            -> Unit
        }
    }

    override fun parseDeepLink(deepLink: DeepLinks) {
        // Shows the link in a debug screen in the root slot instead of navigating to its target.
        slotNavigator.activate(RootSlotDestination.DeepLinkDebug(deepLink))
    }

    override fun openWinningsNotification(winnings: Double) {
        // The amount is passed to the notification screen, and its events return through
        // onWinningsEvent.
        slotNavigator.activate(RootSlotDestination.WinningsNotification(winnings))
    }

    /**
     * The flag is raised before activation, so state already shows a sheet as open when it
     * appears; onBottomSheetCollapsed lowers it again.
     */
    internal fun activateBottomSheet(destination: BottomSheetDestination) {
        stateInternal.value = stateInternal.value.copy(isBottomSheetOpen = true)
        bottomSheetsComponent.activate(destination)
    }

    private fun onMyAccountScreenEvent(event: MyAccountEvent) {
        when (event) {
            is MyAccountEvent.Close -> {
                closeMyAccountMenu(event.delayInMs)
            }

            is MyAccountEvent.Withdraw -> activateBottomSheet(BottomSheetDestination.Withdrawal)

            is MyAccountEvent.Deposit -> activateBottomSheet(BottomSheetDestination.Deposit)

            is MyAccountEvent.MyBonuses -> {
                bottomNavigator.bringToFront(
                    BottomNavigationDestination.General(GeneralNavigationDestination.GeneralWebView(WebViewType.MyBonuses)),
                )
            }

            is MyAccountEvent.ShowProfile -> {
                // Nothing happens when the profile item has no login URL. Otherwise the URL opens
                // in the General tab as a web link titled with the item's name and icon.
                event.item.urlLogin?.let { url ->
                    bottomNavigator.bringToFront(
                        BottomNavigationDestination.General(
                            GeneralNavigationDestination.GeneralWebView(
                                WebViewType.GenericWebLink(
                                    url = url,
                                    title = event.item.name,
                                    icon = event.item.iconUrl,
                                ),
                            ),
                        ),
                    )
                }
            }

            is MyAccountEvent.OnAccountMenu -> {
                // Account menu entries are resolved to a General destination by onAccountMenu.
                onAccountMenu(event.item)
            }

            is MyAccountEvent.Menu -> {
                // Side-menu category items go through navigateToSideMenuItem.
                navigateToSideMenuItem(event.item)
            }

            MyAccountEvent.CompleteData -> {
                // Completing account data opens Verification with the ACCOUNT source.
                slotNavigator.activate(RootSlotDestination.Verification(verificationSourceType = VerificationSourceType.ACCOUNT))
            }

            else -> Unit
        }
    }

    /**
     * The checks run in order and the first match wins, so an item that is both settings and
     * my-bets goes to Settings. An item that matches none opens as an AccountItemLink web view
     * built from its own fields.
     */
    private fun onAccountMenu(item: AccountItem) {
        val destination = when {
            item.isSettings() -> GeneralNavigationDestination.Settings
            item.isFinOperations() -> GeneralNavigationDestination.FinOperations
            item.isMyBets() -> GeneralNavigationDestination.MyBets(MyBetsType.MyBets)
            else ->
                GeneralNavigationDestination.GeneralWebView(
                    webViewType = WebViewType.AccountItemLink(
                        name = item.name,
                        linkType = item.linkType,
                        appLocationId = item.appLocationId,
                        url = item.url,
                        icon = item.icon,
                    ),
                )
        }
        // Whatever destination is chosen goes into the single General tab entry and replaces the
        // previous one.
        bottomNavigator.bringToFront(BottomNavigationDestination.General(destination))
    }

    /**
     * isSideMenuOpen drops immediately, but the MyAccount child stays in its slot until the optional
     * delay has passed. With delayInMs = 300 it is dismissed about 300 ms later; with null it is
     * dismissed at once.
     */
    private fun closeMyAccountMenu(delayInMs: Int?) {
        // The close runs as a launched coroutine, so the optional delay does not block the caller.
        componentCoroutineScope.launch {
            stateInternal.value =
                stateInternal.value.copy(
                    isSideMenuOpen = false,
                )
            if (delayInMs != null) {
                delay(timeMillis = delayInMs.toLong())
            }
            sideMenuSlotNavigator.dismiss()
        }
    }

    private fun onRegistrationScreenEvent(event: RegistrationEvent) {
        when (event) {
            RegistrationEvent.Close -> {
                // Close only clears the slot; EvaluateJavascript needs nothing here.
                slotNavigator.dismiss()
            }

            is RegistrationEvent.EvaluateJavascript -> Unit

            RegistrationEvent.OpenLogin -> {
                // Replaces Registration with Login in the same slot. Login's OnRegisterEvent does
                // the opposite, so the two screens can switch back and forth.
                slotNavigator.activate(RootSlotDestination.Login())
            }
        }
    }

    /**
     * Verification reports WebViewEvent values, and only Close is acted on.
     */
    private fun onVerificationScreenEvent(event: WebViewEvent) {
        when (event) {
            WebViewEvent.Close -> {
                slotNavigator.dismiss()
            }

            else -> Unit
        }
    }

    private fun onDeepLinkDebugScreenEvent(event: DeepLinkDebugEvent) {
        when (event) {
            // Close is the only event this screen sends here.
            DeepLinkDebugEvent.Close -> slotNavigator.dismiss()
        }
    }

    private fun onAboutApplicationScreenEvent(event: AboutApplicationEvent) {
        when (event) {
            // Only Dismiss is acted on; other events are ignored.
            AboutApplicationEvent.Dismiss -> slotNavigator.dismiss()
            else -> Unit
        }
    }

    private fun onDevSettingsScreenEvent(event: DevSettingsNavigationEvent) {
        when (event) {
            DevSettingsNavigationEvent.Dismiss -> slotNavigator.dismiss()
            is DevSettingsNavigationEvent.DeepLink -> {
                // Dismissed before the link is handled, for the same reason as in
                // onSetPinScreenEvent: a slot child the link opens must survive.
                slotNavigator.dismiss()
                handleDeepLink(deepLink = event.deepLink, isLoggedIn = event.isLoggedIn)
            }

            else -> Unit
        }
    }

    private fun navigateToSideMenuItem(item: SideCategoryItem) {
        // The item's idText is mapped to an AppLocation. Only About app and the card screen are
        // routed; other locations do nothing.
        when (AppLocation.fromId(item.idText)) {
            AppLocation.AboutApp -> slotNavigator.activate(RootSlotDestination.AboutApplication)
            AppLocation.MyCardSts -> bottomNavigator.bringToFront(BottomNavigationDestination.General(GeneralNavigationDestination.StsCard))
            else -> Unit
        }
    }

    private fun onLoginScreenEvent(event: LoginNavigationEvent) {
        when (event) {
            LoginNavigationEvent.Dismiss -> {
                slotNavigator.dismiss()
            }

            LoginNavigationEvent.OnRegisterEvent -> {
                slotNavigator.activate(RootSlotDestination.Registration)
            }

            is LoginNavigationEvent.OnSuccessfulLoginEvent -> {
                // A successful login leads into PIN setup and carries any pending deep link.
                displaySetPinScreen(event.deepLink)
            }

            is LoginNavigationEvent.VerifyWithCaptchaEvent -> {
                // Captcha handling is left to the parent; the flag and listeners are forwarded
                // unchanged.
                output(
                    RootNavigationEvent.VerifyWithCaptchaEvent(
                        isUat = event.isUat,
                        onSuccessListener = event.onSuccessListener,
                        onFailureListener = event.onFailureListener,
                        onOpenListener = event.onOpenListener,
                    ),
                )
            }
        }
    }

    private fun onWinningsEvent(winningsNotificationEvent: WinningsNotificationEvent) {
        when (winningsNotificationEvent) {
            Dismiss -> slotNavigator.dismiss()

            // Written in full because the bottom-sheet OpenMyBets is imported under the same
            // simple name.
            com.selrevan.acquisition.client.ui.winningsNotification.OpenMyBets -> {
                slotNavigator.dismiss()
                // Each action here closes the notification first, then brings the matching General
                // destination to the front.
                bottomNavigator.bringToFront(BottomNavigationDestination.General(GeneralNavigationDestination.MyBets(initialType = MyBetsType.MyBets)))
            }

            OpenSettings -> {
                slotNavigator.dismiss()
                bottomNavigator.bringToFront(BottomNavigationDestination.General(GeneralNavigationDestination.Settings))
            }

            else -> Unit
        }
    }

    /**
     * Returns true when the link was acted on or deferred to login, and false for links this
     * method does not route. The League, LiveDetail and PrematchDetail branches return false in
     * every case, including after navigating.
     */
    internal fun handleDeepLink(deepLink: DeepLinks, isLoggedIn: Boolean): Boolean {
        // The login check comes before the type dispatch. Example: a link with loginRequired =
        // true and isLoggedIn = false opens Login(deepLink) and returns true, and the switch below
        // does not run. After login and PIN setup the link returns here with the login status from
        // the SetPin event.
        if (deepLink.loginRequired && !isLoggedIn) {
            slotNavigator.activate(RootSlotDestination.Login(deepLink = deepLink))
            return true
        }

        when (deepLink) {
            is DeepLinks.BetGamesPage -> {
                // Opens the Games tab at BetGames, replacing any existing Games entry.
                bottomNavigator.bringToFront(BottomNavigationDestination.Games(initDestination = GamesNavigationDestination.BetGames))
            }

            is DeepLinks.BetslipAddOddsLive -> {
                // Adds the selection to the betslip without changing tabs.
                betslipComponent.actions.onAddLiveOddDeeplink(deepLink.liveMatchId, deepLink.betslipAddOddsId)
            }

            is DeepLinks.BetslipAddOddsPrem -> {
                betslipComponent.actions.onAddPrematchOddDeeplink(deepLink.prematchMainOpportunityId, deepLink.betslipAddOddsId)
            }

            is DeepLinks.ChatGlobalPage -> {
                // Only the global chat page navigates; the other chat links below return false
                // without navigating.
                bottomNavigator.bringToFront(BottomNavigationDestination.Chat)
            }

            is DeepLinks.ChatMatch,
            is DeepLinks.ChatHelpPage,
            is DeepLinks.ChatMatchPage,
            -> return false

            is DeepLinks.FirebaseEvent -> {
                // Logging is left to the parent, and the link counts as handled.
                output(RootNavigationEvent.LogFirebaseEvent(deepLink))
            }

            is DeepLinks.HomePage -> {
                bottomNavigator.bringToFront(BottomNavigationDestination.Home)
            }

            is DeepLinks.League -> {
                // Ids that do not parse as Long are dropped. Example: "42" opens Sports at
                // League(null, 42, null), while "abc" does nothing.
                deepLink.leagueId.toLongOrNull()?.let {
                    bottomNavigator.bringToFront(BottomNavigationDestination.Sports(SportsNavigationDestination.League(null, it, null)))
                }
                return false
            }

            is DeepLinks.LiveDashboard -> {
                // A fresh Live() with default arguments replaces any Live entry that was opened at
                // a match.
                bottomNavigator.bringToFront(BottomNavigationDestination.Live())
            }

            is DeepLinks.LoginPage -> {
                slotNavigator.activate(RootSlotDestination.Login())
            }

            is DeepLinks.PaymentPage -> {
                // Payment and payout links open sheets. The personal-data links that follow open
                // Verification with CRM, DEPOSIT or WITHDRAWAL as the source.
                activateBottomSheet(BottomSheetDestination.Deposit)
            }

            is DeepLinks.PayoutPage -> {
                activateBottomSheet(BottomSheetDestination.Withdrawal)
            }

            is DeepLinks.PersonalDataPage -> slotNavigator.activate(RootSlotDestination.Verification(VerificationSourceType.CRM))
            is DeepLinks.PersonalDataPageFromDeposit -> slotNavigator.activate(RootSlotDestination.Verification(VerificationSourceType.DEPOSIT))
            is DeepLinks.PersonalDataPageFromWithdrawal -> slotNavigator.activate(RootSlotDestination.Verification(VerificationSourceType.WITHDRAWAL))

            is DeepLinks.LiveDetail -> {
                // Example: liveId "123" replaces the Live entry with one opened at
                // LiveMatchDetail(123); an id that does not parse leaves navigation unchanged.
                deepLink.liveId.toLongOrNull()?.let {
                    bottomNavigator.bringToFront(
                        BottomNavigationDestination.Live(
                            liveDestination = LiveNavigationDestination.LiveMatchDetail(
                                matchId = it,
                            ),
                        ),
                    )
                }
                return false
            }

            is DeepLinks.PrematchDetail -> {
                // Same pattern as the Live detail above, in the Sports tab with EventDetail.
                deepLink.premId.toLongOrNull()?.let {
                    bottomNavigator.bringToFront(
                        BottomNavigationDestination.Sports(
                            initDestination = SportsNavigationDestination.EventDetail(
                                matchId = it,
                            ),
                        ),
                    )
                }
                return false
            }

            is DeepLinks.PrivateMsgPage -> {
                // Opens an in-app account link for AppLocation.Messages, with LinkType.App, in the
                // General tab.
                bottomNavigator.bringToFront(
                    BottomNavigationDestination.General(
                        destination = GeneralNavigationDestination.GeneralWebView(
                            webViewType = WebViewType.AccountItemLink(
                                name = "",
                                linkType = LinkType.App,
                                appLocationId = AppLocation.Messages,
                            ),
                        ),
                    ),
                )
            }

            is DeepLinks.RedirectLink -> return false

            is DeepLinks.RegistrationPage -> {
                // Opens Registration in the root slot.
                slotNavigator.activate(
                    configuration = RootSlotDestination.Registration,
                )
            }

            is DeepLinks.SettingsPage -> {
                // Opens Settings in the General tab.
                bottomNavigator.bringToFront(BottomNavigationDestination.General(GeneralNavigationDestination.Settings))
            }

            is DeepLinks.SpecialOfferPage -> {
                // Opens the special offer web view in the General tab.
                bottomNavigator.bringToFront(
                    BottomNavigationDestination.General(
                        GeneralNavigationDestination.GeneralWebView(
                            webViewType = WebViewType.SpecialOffer,
                        ),
                    ),
                )
            }

            is DeepLinks.UnknownDeepLink -> {
                // Unknown links return false without navigating, as do the voucher and redirect
                // links.
                return false
            }

            is DeepLinks.VSportPage -> {
                // Opens virtual sports in the Games tab.
                bottomNavigator.bringToFront(BottomNavigationDestination.Games(GamesNavigationDestination.VirtualSports))
            }

            is DeepLinks.VoucherPage -> {
                return false
            }

            is DeepLinks.WebViewPage -> {
                // The link's url opens as a generic web view with no title or icon.
                bottomNavigator.bringToFront(
                    BottomNavigationDestination.General(
                        GeneralNavigationDestination.GeneralWebView(
                            webViewType = WebViewType.GenericWebLink(
                                url = deepLink.url,
                            ),
                        ),
                    ),
                )
            }

            is DeepLinks.WithdrawInfoPage -> {
                bottomNavigator.bringToFront(
                    BottomNavigationDestination.General(
                        GeneralNavigationDestination.GeneralWebView(
                            webViewType = WebViewType.PayoutInfo,
                        ),
                    ),
                )
            }
        }

        // Reached by every branch that did not return early.
        return true
    }

    /**
     * The launched collector runs until componentCoroutineScope is cancelled.
     */
    private fun combineState(): Job =
        componentCoroutineScope.launch {
            // asFlow turns the Decompose Value into a Flow, which emits a new ChildStack after
            // each navigation.
            bottomNavigation.asFlow()
                .collect { stack ->
                    // The active tab's bottom item is highlighted; General keeps the previous one.
                    stateInternal.value = when (stack.active.configuration) {
                        is BottomNavigationDestination.Home -> stateInternal.value.select<BottomNavigationItem.Home>()
                        is BottomNavigationDestination.Live -> stateInternal.value.select<BottomNavigationItem.Live>()
                        is BottomNavigationDestination.Sports -> stateInternal.value.select<BottomNavigationItem.Sports>()
                        is BottomNavigationDestination.Games -> stateInternal.value.select<BottomNavigationItem.Games>()
                        is BottomNavigationDestination.Chat -> stateInternal.value.select<BottomNavigationItem.Chat>()
                        is BottomNavigationDestination.General -> stateInternal.value
                    }
                }
        }

    /**
     * Maps betslip requests to sheets, slot flows or General destinations. Item clicks and created
     * e-coupons need no navigation here.
     */
    private fun handleBetslipEvent(event: BetslipEvent) {
        when (event) {
            is BetslipItemClicked -> Unit

            is OpenAboutMultiwin -> activateBottomSheet(BottomSheetDestination.AboutMultiwin)

            is OpenRecommendations -> activateBottomSheet(BottomSheetDestination.BetslipRecommendations)

            is OpenLogIn -> slotNavigator.activate(RootSlotDestination.Login())

            is OpenRegistration -> slotNavigator.activate(RootSlotDestination.Registration)

            is OpenTicketDetail -> activateBottomSheet(BottomSheetDestination.TicketDetail(event.ticketNumber))

            is OpenDeposit -> activateBottomSheet(BottomSheetDestination.Deposit)

            is OpenRGLimits -> {
                // Opens the RG limits screen in the General tab.
                bottomNavigator.bringToFront(BottomNavigationDestination.General(GeneralNavigationDestination.RGLimits))
            }

            is OpenVerification -> {
                // Opens Verification with its default source, unlike the ACCOUNT source used from
                // the account menu.
                slotNavigator.activate(RootSlotDestination.Verification())
            }

            is OpenECoupons -> {
                // Opens My Bets on the e-coupons type in the same General entry, replacing what it
                // showed.
                bottomNavigator.bringToFront(BottomNavigationDestination.General(GeneralNavigationDestination.MyBets(MyBetsType.ECoupons)))
            }

            is ECouponCreated -> Unit

            else -> Unit
        }
    }

    /**
     * Decompose's Value.subscribe calls the observer with the current value at once. These
     * therefore seed showBottomMenu and showHeader from the tab active at creation, which is Live.
     */
    private fun setupBottomNavAndHeaderVisibilityObservers() {
        // Each navigation may change the active tab, so its visibility flags are observed again.
        bottomNavigation.subscribe { stack ->
            activeTabSubscriptions.forEach { it.cancel() }
            // The old subscriptions are cancelled before the new ones are stored, so a tab that is
            // no longer active cannot change showBottomMenu or showHeader.
            activeTabSubscriptions = listOf(
                stack.active.instance.showBottomBar.subscribe { isVisible: Boolean ->
                    stateInternal.value = stateInternal.value.copy(
                        showBottomMenu = isVisible,
                    )
                },
                stack.active.instance.showHeader.subscribe { isVisible: Boolean ->
                    stateInternal.value = stateInternal.value.copy(
                        showHeader = isVisible,
                    )
                },
            )
        }
    }

    /**
     * Feeds the header. transformLatest cancels the inner collection when the tab changes, so a
     * previous General component's stack stops reporting.
     */
    private fun currentStackChildCount(): Flow<Int> =
        bottomNavigation.asFlow()
            .transformLatest {
                val instance = it.active.instance
                // Example: a General tab with three screens on its stack emits 3, then 2 after a
                // back; switching to Home emits 0.
                if (instance is GeneralNavigationComponent) {
                    emitAll(
                        instance.stack.asFlow()
                            .map { childStack ->
                                childStack.items.size
                            },
                    )
                } else {
                    emit(0)
                }
            }
}

/** Marks bottom navigation items of type [T] as selected and all others as deselected. */
internal inline fun <reified T : BottomNavigationItem> RootNavigationState.select(): RootNavigationState {
    // reified T allows the is-check at runtime. Example: for items [Home, Live, Chat],
    // select<Live>() marks Live selected and Home and Chat deselected, keeping the item order.
    return copy(
        bottomNavigationItems = bottomNavigationItems.map { item ->
            if (item is T) item.selected() else item.deselected()
        },
    )
}
