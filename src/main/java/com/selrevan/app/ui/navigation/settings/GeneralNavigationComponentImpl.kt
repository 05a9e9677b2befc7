/*
 * Hosts a Decompose child stack of settings-area screens, building each child from its destination
 * and routing every child event either into a stack move (push or pop) or out through the output
 * callback to the parent. The stack starts as the single given destination, and the system back
 * button pops it. An init block follows the active child and copies its bottom bar, header and
 * betslip visibility into three observable flags that the parent reads. The parent can also move
 * the stack itself through navigateBack and clearBackStack.
 */
package com.selrevan.app.ui.navigation.settings

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.navigate
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.acquisition.client.integration.ui.couponscan.CouponScanComponentFactory
import com.selrevan.acquisition.client.integration.ui.couponscan.CouponScanEvent
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardComponentFactory
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardEvent
import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsComponent
import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsEvent
import com.selrevan.app.integration.domain.entity.MyBetsType
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.app.integration.ui.components.webview.WebViewEvent
import com.selrevan.app.integration.ui.navigation.GeneralNavigationChild
import com.selrevan.app.integration.ui.navigation.GeneralNavigationDestination
import com.selrevan.app.ui.settings.SettingsComponent
import com.selrevan.app.ui.settings.SettingsEvent
import com.selrevan.app.ui.webview.GeneralNavigationWebViewComponent
import com.selrevan.core.domain.extensions.asFlow
import com.selrevan.core.domain.extensions.componentCoroutineScope
import com.selrevan.sportsbook.postbetting.ui.finaoperations.FinOperationsComponent
import com.selrevan.sportsbook.postbetting.ui.finaoperations.FinanceOperationsEvents
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsDashBoardComponent
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsEvent
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsViewState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The two factories are used only inside the child factory, to build the card and scan screens.
 * The output callback receives every event that leaves this navigation, so the parent decides what
 * happens to it.
 */
class GeneralNavigationComponentImpl(
    componentContext: ComponentContext,
    startDestination: GeneralNavigationDestination,
    stsCardComponentFactory: StsCardComponentFactory,
    couponScanComponentFactory: CouponScanComponentFactory,
    private val output: (GeneralNavigationEvent) -> Unit,
) : ComponentContext by componentContext, GeneralNavigationComponent {

    /**
     * This is the only source of stack commands. Every push, pop and navigate in this class goes
     * through it, and childStack applies them in the order they are issued.
     */
    internal val navigator = StackNavigation<GeneralNavigationDestination>()

    /**
     * The key names this stack within the component context. Because serializer is null, the stack
     * is not saved to state, so a recreated component starts again from startDestination alone.
     */
    override val stack: Value<ChildStack<GeneralNavigationDestination, GeneralNavigationChild>> =
        childStack(
            source = navigator,
            serializer = null,
            key = "DefaultChildStack",
            handleBackButton = true,
            initialStack = { listOf(startDestination) },
            childFactory = { destination, componentContext ->
                when (destination) {
                    is GeneralNavigationDestination.MyBets ->
                        MyBetsDashBoardComponent(
                            componentContext = componentContext,
                            initialTab = destination.initialType.toMyBetsTab(),
                            componentOutput = ::handleMyBetsEvent,
                        )
                    // Settings, FinOperations, RGLimits, PersonalData, StsCard and CouponScan are
                    // matched by equality because they carry no data. MyBets and GeneralWebView
                    // use is-checks so that their fields can be read.
                    GeneralNavigationDestination.Settings ->
                        SettingsComponent(componentContext, this::handleSettingsEvent)
                    GeneralNavigationDestination.FinOperations ->
                        FinOperationsComponent(componentContext, this::handleFinOperationsEvent)
                    GeneralNavigationDestination.RGLimits ->
                        RGLimitsComponent(componentContext, this::handleRGEvent)
                    is GeneralNavigationDestination.GeneralWebView ->
                        GeneralNavigationWebViewComponent(
                            componentContext = componentContext,
                            type = destination.webViewType,
                            output = ::handleWebEvent,
                        )
                    // Reuses the general web view component with a fixed PersonalData type. It
                    // differs from GeneralWebView only in where the type comes from, and its Close
                    // event pops it through handleWebEvent.
                    GeneralNavigationDestination.PersonalData -> GeneralNavigationWebViewComponent(
                        componentContext = componentContext,
                        type = WebViewType.PersonalData,
                        output = ::handleWebEvent,
                    )
                    GeneralNavigationDestination.StsCard ->
                        stsCardComponentFactory.create(componentContext) { stsCardEvent ->
                            when (stsCardEvent) {
                                StsCardEvent.OnScanCardEvent -> {
                                    // CouponScan is pushed on top of the card screen, so back or
                                    // pop returns to StsCard rather than leaving the stack.
                                    navigator.push(GeneralNavigationDestination.CouponScan)
                                }
                            }
                        }
                    // Scan events are dropped here, so the user leaves this screen only by going
                    // back.
                    GeneralNavigationDestination.CouponScan ->
                        couponScanComponentFactory.create(componentContext) { scanEvent ->
                            when (scanEvent) {
                                CouponScanEvent.OnScanCardEvent -> {
                                    // Scan result is not handled in this navigation
                                }
                            }
                        }
                }
            },
        )

    /**
     * Each flag starts true, so the bars and betslip show until the active child's first value
     * arrives. Only the init block writes these flags, and the parent sees them through the
     * read-only Value fields.
     */
    private val privateShowBottomBar = MutableValue(true)
    override val showBottomBar: Value<Boolean> = privateShowBottomBar
    private val privateShowHeader = MutableValue(true)
    override val showHeader: Value<Boolean> = privateShowHeader
    private val privateShowBetslip = MutableValue(true)
    override val showBetslip: Value<Boolean> = privateShowBetslip

    init {
        // Mirror the active child's bottom bar, header and betslip visibility
        componentCoroutineScope().launch {
            // collectLatest cancels the previous block whenever the stack emits a new value. This
            // stops the old child's three collectors before the new active child's collectors
            // start, so a popped screen can no longer overwrite the flags.
            stack.asFlow()
                .collectLatest { stackItem ->
                    // Each flag is collected in its own coroutine, as each collect suspends while
                    // its flow is active; a stack change cancels them for the new active child.
                    coroutineScope {
                        launch {
                            // The active child supplies each flag as a Value, and asFlow turns it
                            // into a flow that keeps emitting for as long as that child stays
                            // active.
                            stackItem.active.instance
                                .showBottomMenu()
                                .asFlow()
                                .collect { show ->
                                    privateShowBottomBar.value = show
                                }
                        }
                        launch {
                            stackItem.active.instance
                                .showHeader()
                                .asFlow()
                                .collect { show ->
                                    privateShowHeader.value = show
                                }
                        }
                        launch {
                            stackItem.active.instance
                                .showBetslip()
                                .asFlow()
                                .collect { show ->
                                    privateShowBetslip.value = show
                                }
                        }
                    }
                }
        }
    }

    /**
     * Maps the requested type to the tab the dashboard opens on. For example, MyBetsType.MyBets
     * opens ActiveTickets and ECoupons opens ECoupons.
     */
    private fun MyBetsType.toMyBetsTab() =
        when (this) {
            MyBetsType.MyBets -> MyBetsViewState.Tab.ActiveTickets
            MyBetsType.ECoupons -> MyBetsViewState.Tab.ECoupons
        }

    override fun navigateBack() {
        navigator.pop()
    }

    override fun clearBackStack() {
        // Keeps only the bottom entry. For example, [Settings, RGLimits, GeneralWebView] becomes
        // [Settings], so the start screen stays and the stack never becomes empty.
        navigator.navigate { it.take(1) }
    }

    /**
     * Game limits and personal data open on top of Settings. Close and the PIN request go to the
     * parent as events. ChangePassword is ignored.
     */
    internal fun handleSettingsEvent(event: SettingsEvent) {
        when (event) {
            is SettingsEvent.GameLimits -> navigator.push(GeneralNavigationDestination.RGLimits)
            is SettingsEvent.Close -> output(GeneralNavigationEvent.NavigateToRoot)
            is SettingsEvent.SetPinRequest -> output(GeneralNavigationEvent.SetPinRequest)
            is SettingsEvent.PersonalData -> navigator.push(GeneralNavigationDestination.PersonalData)
            is SettingsEvent.ChangePassword -> {
                // Not handled in this navigation
            }
            is SettingsEvent.WebView -> {
                // The event's url and title become a GenericWebLink, which is shown by the same
                // web view component used for PersonalData.
                navigator.push(
                    GeneralNavigationDestination.GeneralWebView(
                        webViewType = WebViewType.GenericWebLink(event.url, event.title)
                    )
                )
            }
        }
    }

    /**
     * The only finance event is forwarded to the parent with its ticket number unchanged.
     */
    internal fun handleFinOperationsEvent(event: FinanceOperationsEvents) {
        when (event) {
            is FinanceOperationsEvents.TicketDetailOpen -> output(
                GeneralNavigationEvent.TicketDetailOpen(event.ticketNumber)
            )
        }
    }

    /**
     * All My Bets actions leave this navigation. Dashboard maps to NavigateToRoot, and the cashout
     * fields are passed on unchanged.
     */
    internal fun handleMyBetsEvent(event: MyBetsEvent) {
        when (event) {
            is MyBetsEvent.OpenCashout ->
                output(
                    GeneralNavigationEvent.CashoutOpen(
                        ticketNumber = event.ticketNumber,
                        isPermitted = event.isPermitted,
                        cashoutValue = event.cashoutValue,
                        isDeposit = event.isDeposit
                    )
                )
            is MyBetsEvent.OpenTicketDetail -> output(
                GeneralNavigationEvent.TicketDetailOpen(event.ticketNumber)
            )
            is MyBetsEvent.OpenDashboard -> output(GeneralNavigationEvent.NavigateToRoot)
            is MyBetsEvent.OpenLogin -> output(GeneralNavigationEvent.OpenLogin)
            // The dashboard component switches the tab itself.
            is MyBetsEvent.TabSelect -> Unit
        }
    }

    /**
     * Close pops the limits screen, returning to whatever entry lies below it. Links open on top,
     * so backing out of a link returns to the limits screen. Chat and email requests are dropped.
     */
    internal fun handleRGEvent(event: RGLimitsEvent) {
        when (event) {
            is RGLimitsEvent.Close -> navigator.pop()
            is RGLimitsEvent.OpenChatOnline -> {
                // Not handled in this navigation
            }
            is RGLimitsEvent.SendEmail -> {
                // Not handled in this navigation
            }
            is RGLimitsEvent.OpenLink ->
                navigator.push(
                    GeneralNavigationDestination.GeneralWebView(
                        webViewType = WebViewType.GenericWebLink(event.url, event.title)
                    )
                )
        }
    }

    /**
     * Close pops the web view, whether it was opened as PersonalData or as GeneralWebView. Deep
     * links leave this navigation and carry the login state with them. Redirect and scroll events
     * are dropped.
     */
    internal fun handleWebEvent(event: WebViewEvent) {
        when (event) {
            is WebViewEvent.Close -> navigator.pop()
            is WebViewEvent.OpenDeepLink -> output(GeneralNavigationEvent.DeepLink(event.deepLink, event.isLoggedIn))
            is WebViewEvent.RedirectToHome -> {
                // Not handled in this navigation
            }
            is WebViewEvent.ScrollToTop -> {
                // Not handled in this navigation
            }
        }
    }
}
