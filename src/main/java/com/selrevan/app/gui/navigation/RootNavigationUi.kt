/*
 * Builds the app's root screen from one root navigation component by subscribing to its state and
 * its three navigation models, then layering everything in a single Box. The bottom-navigation
 * stack is the body of a betslip scaffold, with an optional header and bottom menu. Over the
 * scaffold come the side-menu overlay, then the bottom sheets, then the root slot overlay, and
 * each later layer draws above the earlier ones. Taps are passed back to the components' action
 * objects; these composables keep only animation and interaction state of their own.
 */
package com.selrevan.app.gui.navigation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.arkivanov.decompose.extensions.compose.jetpack.stack.Children
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.fade
import com.arkivanov.decompose.extensions.compose.jetpack.stack.animation.stackAnimation
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.selrevan.acquisition.client.gui.login.NewLoginScreenUi
import com.selrevan.acquisition.client.gui.myaccount.MyAccountPage
import com.selrevan.acquisition.client.gui.registration.RegistrationScreenUi
import com.selrevan.acquisition.client.gui.winningNotification.WinningNotificationScreenUI
import com.selrevan.acquisition.client.integration.ui.login.LoginScreen
import com.selrevan.acquisition.client.ui.myaccount.MyAccountScreen
import com.selrevan.acquisition.client.ui.registration.RegistrationScreen
import com.selrevan.acquisition.client.ui.verification.VerificationComponent
import com.selrevan.acquisition.client.ui.verification.VerificationScreen
import com.selrevan.acquisition.client.ui.winningsNotification.WinningsNotificationComponent
import com.selrevan.acquisition.client.ui.winningsNotification.WinningsNotificationScreen
import com.selrevan.app.gui.about.AboutApplicationScreenUi
import com.selrevan.app.gui.authentication.AuthenticationScreenUi
import com.selrevan.app.gui.deeplink.DeepLinkDebugScreenUI
import com.selrevan.app.gui.generalWebView.GeneralWebViewPage
import com.selrevan.app.gui.pinsetup.SetPinScreenUi
import com.selrevan.app.integration.domain.entity.BottomNavigationItem
import com.selrevan.app.integration.ui.navigation.BottomNavigationDestination
import com.selrevan.app.integration.ui.navigation.RootSlotChild
import com.selrevan.app.integration.ui.navigation.RootSlotDestination
import com.selrevan.app.integration.ui.navigation.SideMenuSlotChild
import com.selrevan.app.integration.ui.navigation.SideMenuSlotDestination
import com.selrevan.app.ui.about.AboutApplicationScreen
import com.selrevan.app.ui.authentication.AuthenticationScreen
import com.selrevan.app.ui.deeplink.DeepLinkDebugScreen
import com.selrevan.app.ui.header.HeaderComponent
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent
import com.selrevan.app.ui.navigation.developer.DevSettingsNavigationComponent
import com.selrevan.app.ui.navigation.login.LoginNavigationComponent
import com.selrevan.app.ui.navigation.root.RootNavigationComponent
import com.selrevan.app.ui.pinsetup.SetPinScreen
import com.selrevan.design.components.controls.BottomMenu
import com.selrevan.design.components.controls.BottomMenuItem
import com.selrevan.design.components.tooling.translate
import com.selrevan.gui.components.tooling.Showcase
import com.selrevan.gui.header.Header
import com.selrevan.gui.header.UserHeaderData
import com.selrevan.sportsbook.betting.ui.betslip.BetslipScaffold

import cz.teldedex.sts.R

@Composable
fun RootNavigationUi(
    rootNavigationComponent: RootNavigationComponent,
    modifier: Modifier = Modifier
) {
    // subscribeAsState turns each Decompose Value into Compose State, and the by delegates make
    // every read tracked, so a change to any of these models recomposes only the code that reads
    // it.
    val state by rootNavigationComponent.state.subscribeAsState()
    // actions is a plain property read, not a subscribed value, so changing it later would not
    // trigger recomposition.
    val actions = rootNavigationComponent.actions
    val bottomNavigation by rootNavigationComponent.bottomNavigation.subscribeAsState()
    val slotNavigation by rootNavigationComponent.slotNavigation.subscribeAsState()
    val sideMenuNavigation by rootNavigationComponent.sideMenuSlotNavigation.subscribeAsState()

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The header and bottom-menu lambdas read the state flags inside their slots, so a false
        // flag leaves that slot empty instead of removing the scaffold. imePadding lifts the whole
        // scaffold above the on-screen keyboard.
        BetslipScaffold(
            topBar = {
                if (state.showHeader) {
                    DefaultHeader(rootNavigationComponent.headerComponent, Modifier.fillMaxWidth())
                }
            },
            screenContent = {
                BottomNavigationStack(bottomNavigation, Modifier.fillMaxSize())
            },
            bottomMenu = {
                if (state.showBottomMenu) {
                    DefaultBottomMenu(
                        state.bottomNavigationItems,
                        onClick = actions::onBottomMenuClicked
                    )
                }
            },
            betslipComponent = rootNavigationComponent.betslipComponent,
            modifier = Modifier.imePadding()
        )

        // Call order sets stacking: the side menu covers the scaffold, and the slot overlay, drawn
        // last, covers both the side menu and the bottom sheets.
        SideMenuOverlay(state.isSideMenuOpen, sideMenuNavigation, Modifier.fillMaxSize())

        // The sheets get the open flag and report collapse back through actions, so the component,
        // not this composable, owns whether a sheet is open.
        BottomSheetsUI(actions::onBottomSheetCollapsed, state.isBottomSheetOpen, rootNavigationComponent.bottomSheetsComponent)
        NavigationOverlay(slotNavigation, Modifier.fillMaxSize())
    }
}

@Composable
private fun DefaultHeader(
    component: HeaderComponent,
    modifier: Modifier = Modifier
) {
    // The header keeps its own view-state subscription, separate from the root state.
    val state by component.viewState.subscribeAsState()
    val actions = component.actions

    // remember keeps one derivedStateOf; because it reads the subscribed State inside its block,
    // it recomputes only when the view state changes, not on every recomposition.
    val headerData = remember {
        derivedStateOf<UserHeaderData> {
            // A single read into a local means isLoggedIn and creditInfo come from the same state
            // value.
            val headerState = state
            if (headerState.isLoggedIn) {
                val creditInfo = headerState.creditInfo
                // The safe-call chain falls back to an empty string, so a logged-in user with null
                // creditInfo or null credit shows deposit "" rather than failing.
                UserHeaderData.LoggedIn(
                    deposit = creditInfo?.credit?.getFormatted().orEmpty(),
                    notificationCount = headerState.notificationCount,
                    onAddDepositClick = actions::onAddDepositClick,
                    onPlayerMenuClick = actions::onPlayerMenuClick,
                    onMyBetsClick = actions::onMyBetsClick
                )
            } else {
                UserHeaderData.Unlogged(
                    onLogInClick = actions::onLoginClick,
                    onRegisterClick = actions::onRegisterClick,
                    onMyBetsClick = actions::onMyBetsClick
                )
            }
        }
    }

    Header(
        backPressAction = if (state.backButtonVisible) {
            actions::onNavigateBackClick
        } else {
            null
        },
        userData = headerData.value,
        modifier = modifier,
        customColor = state.customColor,
        devBuildInfo = state.devBuildInfo,
        devSettingsAction = actions::onDevSettingsClick
    )
}

@Composable
private fun DefaultBottomMenu(
    items: List<BottomNavigationItem>,
    modifier: Modifier = Modifier,
    onClick: (BottomNavigationItem) -> Unit = {}
) {
    // Items are drawn in list order, and each click closure captures its own item, so the callback
    // gets the tapped item back.
    BottomMenu(modifier = modifier) {
        items.forEach { item ->
            BottomMenuItem(
                title = item.title.translate(),
                icon = item.icon(),
                isSelected = item.isSelected,
                onClick = { onClick(item) }
            )
        }
    }
}

@Composable
private fun BottomNavigationStack(
    stack: ChildStack<BottomNavigationDestination, BottomMenuNavigationComponent<*, *>>,
    modifier: Modifier = Modifier
) {
    // Children draws the active child of the stack and crossfades with fade() when the active
    // destination changes.
    Children(
        modifier = modifier,
        stack = stack,
        animation = stackAnimation(fade())
    ) {
        // RootNavigationContent chooses the UI for each child component.
        RootNavigationContent(it)
    }
}

@Composable
private fun NavigationOverlay(
    slot: ChildSlot<RootSlotDestination, RootSlotChild>,
    modifier: Modifier = Modifier
) {
    // An empty slot returns before the Box is created, so nothing is drawn over the scaffold.
    val instance = slot.child?.instance ?: return
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The when is a statement, so an instance of a type not listed draws nothing inside the
        // Box. The Verification and Winnings branches cast to a second type and throw
        // ClassCastException if the instance does not also implement it. Only the verification
        // page adds systemBarsPadding.
        when (instance) {
            is AuthenticationScreen -> AuthenticationScreenUi(instance, Modifier.fillMaxSize())
            is LoginScreen -> NewLoginScreenUi(instance, Modifier.fillMaxSize())
            is SetPinScreen -> SetPinScreenUi(instance, Modifier.fillMaxSize())
            is RegistrationScreen -> RegistrationScreenUi(instance, Modifier.fillMaxSize())
            is VerificationScreen -> GeneralWebViewPage(
                component = instance as VerificationComponent,
                modifier = Modifier
                    .fillMaxSize()
                    .systemBarsPadding()
            )

            is DeepLinkDebugScreen -> DeepLinkDebugScreenUI(instance, Modifier.fillMaxSize())

            is AboutApplicationScreen -> AboutApplicationScreenUi(instance, Modifier.fillMaxSize())
            is DevSettingsNavigationComponent -> DevSettingsNavigationUi(instance)
            is LoginNavigationComponent -> LoginNavigationUi(instance)
            is WinningsNotificationComponent -> WinningNotificationScreenUI(instance as WinningsNotificationScreen, Modifier.fillMaxSize())
        }
    }
}


@Composable
private fun SideMenuOverlay(
    isSideMenuOpen: Boolean,
    slot: ChildSlot<SideMenuSlotDestination, SideMenuSlotChild>,
    modifier: Modifier = Modifier
) {
    val instance = slot.child?.instance
    // The scrim darkens, to black at 0.32 alpha, only while the menu is open and the slot holds an
    // account screen. In every other case it is transparent.
    val scrimTargetColor = if (isSideMenuOpen && instance is MyAccountScreen) {
        Color.Black.copy(alpha = 0.32f)
    } else {
        Color.Transparent
    }
    // animateColorAsState fades between transparent and the scrim color, using its default spec,
    // whenever the target changes.
    val scrimColor by animateColorAsState(
        targetValue = scrimTargetColor,
        label = "scrimColor"
    )

    // The background is always applied, and it is invisible while the animated color is
    // transparent.
    Box(
        modifier = modifier.background(scrimColor),
        contentAlignment = Alignment.TopStart
    ) {
        // Returning the full width makes the page enter from the right edge and leave the same
        // way. For a 400 px wide page the offset goes from 400 to 0 on enter and from 0 to 400 on
        // exit. remember keeps the same lambda across recompositions.
        val slideDirection: (fullWidth: Int) -> Int = remember { { width -> width } }
        // One 300 ms tween is shared by enter and exit, so both slides take the same time.
        val slideAnimationSpec = remember { tween<IntOffset>(durationMillis = 300) }
        // Visibility follows only isSideMenuOpen, so the exit slide can still run after the flag
        // turns false.
        AnimatedVisibility(
            visible = isSideMenuOpen,
            enter = slideInHorizontally(
                animationSpec = slideAnimationSpec,
                initialOffsetX = slideDirection
            ),
            exit = slideOutHorizontally(
                animationSpec = slideAnimationSpec,
                targetOffsetX = slideDirection
            )
        ) {
            // If the slot holds anything other than an account screen, the visible area stays
            // empty.
            if (instance is MyAccountScreen) {
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // A remembered interaction source with indication null makes the strip
                    // clickable without a ripple.
                    val interactionSource = remember { MutableInteractionSource() }
                    // Tapping the strip beside the account page closes it.
                    Spacer(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(44.dp)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = { instance.actions.onClose() }
                            )
                    )
                    // Placed after the 44 dp spacer, fillMaxSize takes the rest of the row width.
                    // Status and navigation bar padding keep the page content clear of the system
                    // bars.
                    MyAccountPage(
                        component = instance,
                        modifier = Modifier
                            .fillMaxSize()
                            .statusBarsPadding()
                            .navigationBarsPadding()
                    )
                }
            }
        }
    }
}

/**
 * This when is an expression with no else branch, so it compiles only while it covers every
 * subtype. Adding a navigation item therefore requires an icon branch here.
 */
@Composable
private fun BottomNavigationItem.icon(): Painter = when (this) {
    is BottomNavigationItem.Home -> painterResource(R.drawable.ic_nav_home)
    is BottomNavigationItem.Live -> painterResource(R.drawable.ic_nav_live)
    is BottomNavigationItem.Sports -> painterResource(R.drawable.ic_nav_sports)
    is BottomNavigationItem.Games -> painterResource(R.drawable.ic_nav_games)
    is BottomNavigationItem.Chat -> painterResource(R.drawable.ic_navig_chat)
}

@Preview
@Composable
fun RootNavigationUiPreview() {
    // The preview renders an empty Showcase and does not build the root navigation UI.
    Showcase {
    }
}
