/*
 * Builds the top-level application component: it keeps one ApplicationViewModel in the instance
 * keeper, exposes that model's state and actions, and creates the root navigation child. Events
 * flow both ways. Navigation-related ApplicationEvents become calls on the root navigation
 * actions, and the rest go to the host callback. RootNavigationEvents become either
 * ApplicationEvents or view model actions. Lifecycle resume and pause are forwarded to the view
 * model as foreground and background signals.
 */
package com.selrevan.app.ui.application

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.childContext
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.doOnPause
import com.arkivanov.essenty.lifecycle.doOnResume
import com.selrevan.acquisition.client.integration.ui.couponscan.CouponScanComponentFactory
import com.selrevan.acquisition.client.integration.ui.login.DecomposeLoginComponentFactory
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardComponentFactory
import com.selrevan.app.integration.ui.navigation.root.RootNavigationEvent
import com.selrevan.app.ui.navigation.root.RootNavigationComponent
import com.selrevan.app.ui.navigation.root.RootNavigationComponentFactory
import com.selrevan.core.ui.architecture.components.ViewModelComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import org.koin.mp.KoinPlatformTools

class ApplicationComponentImpl(
    private val componentContext: ComponentContext,
    uiEvent: (ApplicationEvent) -> Unit
) :
    ViewModelComponent<ApplicationViewModel, ApplicationEvent>(componentContext),
    ApplicationComponent {

    private val decomposeLoginComponentFactory: DecomposeLoginComponentFactory by inject()

    private val stsCardComponentFactory: StsCardComponentFactory by inject()

    private val couponScanComponentFactory: CouponScanComponentFactory by inject()

    // Reuse the instance kept in the instance keeper, otherwise resolve it from Koin and keep it
    override val viewModel: ApplicationViewModel by lazy(KoinPlatformTools.defaultLazyMode()) {
        // On first creation nothing is kept yet, so the nullable cast yields null and the model is
        // resolved from Koin. A recreated component with the same instance keeper gets the same
        // model back.
        instanceKeeper.get(ApplicationViewModel::class) as ApplicationViewModel?
            ?: get<ApplicationViewModel>().also { instanceKeeper.put(ApplicationViewModel::class, it) }
    }

    /**
     * Reading viewModel here runs the lazy initializer during construction, so the model exists
     * before any event or lifecycle callback.
     */
    override val viewState: Value<ApplicationViewState> = viewModel.viewState

    /**
     * The view model itself implements Actions, so every action call goes straight to it.
     */
    override val actions: ApplicationComponent.Actions = viewModel

    /**
     * The four navigation events are routed to the root navigation child. Every other event, such
     * as VerifyCaptchaEvent or BrowseEvent, goes to the host callback uiEvent.
     */
    override val output: (ApplicationEvent) -> Unit = { appEvent ->
        when (appEvent) {
            is DisplayAuthenticationScreenEvent -> {
                rootNavigationComponent.actions.displayAuthenticationScreen()
            }

            is DisplaySetPinScreenEvent -> {
                rootNavigationComponent.actions.displaySetPinScreen()
            }

            is DisplayDeepLinkDebugScreen -> {
                rootNavigationComponent.actions.parseDeepLink(appEvent.deepLink)
            }

            is OpenWinningsNotification -> {
                rootNavigationComponent.actions.openWinningsNotification(appEvent.winnings)
            }

            else -> {
                uiEvent.invoke(appEvent)
            }
        }
    }

    /**
     * The fixed key gives the navigation child its own context within this component; its events
     * arrive in rootNavOutput.
     */
    override val rootNavigationComponent = RootNavigationComponentFactory.create(
        componentContext = childContext(key = "RootNavigationComponent"),
        decomposeLoginComponentFactory = decomposeLoginComponentFactory,
        stsCardComponentFactory = stsCardComponentFactory,
        couponScanComponentFactory = couponScanComponentFactory,
        output = ::rootNavOutput
    )

    init {
        observeForegroundState()
    }

    private fun observeForegroundState() {
        // The resume and pause callbacks fire on every transition, so the view model sees each
        // foreground and background switch, not only the first.
        componentContext.lifecycle.doOnResume {
            actions.onAppForeground()
        }
        componentContext.lifecycle.doOnPause {
            actions.onAppBackground()
        }
    }

    /**
     * Captcha and browse requests are re-sent through output and reach the host through its else
     * branch. Firebase logging and winnings checks go to the view model. Any other navigation
     * event is ignored.
     */
    private fun rootNavOutput(rootNavigationEvent: RootNavigationEvent) {
        when (rootNavigationEvent) {
            is RootNavigationEvent.VerifyWithCaptchaEvent -> {
                // The listeners are passed on unchanged, so the captcha result returns to whoever
                // raised the navigation event.
                output.invoke(
                    VerifyCaptchaEvent(
                        isUat = rootNavigationEvent.isUat,
                        onSuccessListener = rootNavigationEvent.onSuccessListener,
                        onFailureListener = rootNavigationEvent.onFailureListener,
                        onOpenListener = rootNavigationEvent.onOpenListener
                    )
                )
            }

            is RootNavigationEvent.BrowseEvent -> output.invoke(
                BrowseEvent(rootNavigationEvent.url)
            )

            is RootNavigationEvent.LogFirebaseEvent -> actions.logFirebaseDeeplink(rootNavigationEvent.firebaseDeeplink)

            is RootNavigationEvent.CheckLastWinnings -> actions.checkLastWinnings()

            else -> {}
        }
    }
}
