/*
 * Defines the root navigation node: observable state, a bottom-menu child stack, two optional
 * slots, fixed betslip, header and bottom-sheet children, and an Actions handle for taps and deep
 * links. The nested Factory builds an instance from a Decompose ComponentContext, three feature
 * factories and an output callback. RootNavigationComponentStub returns a static instance: state
 * wrapped once, Home as the only stack entry, both slots empty and all actions no-ops, so a screen
 * can render without any navigation logic.
 */
package com.selrevan.app.ui.navigation.root

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.acquisition.client.integration.ui.couponscan.CouponScanComponentFactory
import com.selrevan.acquisition.client.integration.ui.login.DecomposeLoginComponentFactory
import com.selrevan.acquisition.client.integration.ui.stscard.StsCardComponentFactory
import com.selrevan.app.integration.domain.entity.BottomNavigationItem
import com.selrevan.app.integration.ui.navigation.BottomNavigationDestination
import com.selrevan.app.integration.ui.navigation.RootSlotChild
import com.selrevan.app.integration.ui.navigation.RootSlotDestination
import com.selrevan.app.integration.ui.navigation.SideMenuSlotChild
import com.selrevan.app.integration.ui.navigation.SideMenuSlotDestination
import com.selrevan.app.integration.ui.navigation.root.RootNavigationEvent
import com.selrevan.app.integration.ui.navigation.root.RootNavigationState
import com.selrevan.app.ui.header.HeaderComponent
import com.selrevan.app.ui.header.HeaderComponentStub
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent
import com.selrevan.app.ui.navigation.bottomsheets.BottomSheetsComponent
import com.selrevan.app.ui.navigation.bottomsheets.bottomSheetsComponentStub
import com.selrevan.app.ui.navigation.home.HomeNavigationComponentStub
import com.selrevan.core.domain.tools.deeplink.DeepLinks
import com.selrevan.sportsbook.betting.ui.betslip.BetslipComponent
import com.selrevan.sportsbook.betting.ui.betslip.BetslipComponentStub

interface RootNavigationComponent {
    val state: Value<RootNavigationState>
    val bottomNavigation: Value<ChildStack<BottomNavigationDestination, BottomMenuNavigationComponent<*, *>>>
    /**
     * A ChildSlot holds at most one child, and a null child means no root-level destination is
     * shown.
     */
    val slotNavigation: Value<ChildSlot<RootSlotDestination, RootSlotChild>>
    val sideMenuSlotNavigation: Value<ChildSlot<SideMenuSlotDestination, SideMenuSlotChild>>
    val betslipComponent: BetslipComponent
    val headerComponent: HeaderComponent
    val bottomSheetsComponent: BottomSheetsComponent
    val actions: Actions

    interface Factory {
        /**
         * The output lambda is how the built component reports RootNavigationEvent values to its
         * parent.
         */
        fun create(
            componentContext: ComponentContext,
            decomposeLoginComponentFactory: DecomposeLoginComponentFactory,
            stsCardComponentFactory: StsCardComponentFactory,
            couponScanComponentFactory: CouponScanComponentFactory,
            output: (RootNavigationEvent) -> Unit,
        ): RootNavigationComponent
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the ones it
     * handles, and an empty object such as the stub's is a complete implementation.
     */
    interface Actions {
        fun onBottomMenuClicked(item: BottomNavigationItem) {}
        fun openWinningsNotification(winnings: Double) {}
        fun displayAuthenticationScreen() {}
        /**
         * The deepLink defaults to null, so callers without a pending link can call this with no
         * argument.
         */
        fun displaySetPinScreen(deepLink: DeepLinks? = null) {}
        fun parseDeepLink(deepLink: DeepLinks) {}
        fun onBottomSheetCollapsed() {}
    }
}

fun RootNavigationComponentStub(
    state: RootNavigationState,
): RootNavigationComponent {
    return object : RootNavigationComponent {

        /**
         * The MutableValue is created once from the given state, and nothing in the stub changes
         * it, so observers always see that one state.
         */
        override val state: Value<RootNavigationState> = MutableValue(state)
        override val actions: RootNavigationComponent.Actions = object : RootNavigationComponent.Actions {}

        /**
         * The stack has a single entry, so Home with HomeNavigationComponentStub is the active
         * child and the back stack is empty.
         */
        override val bottomNavigation: Value<ChildStack<BottomNavigationDestination, BottomMenuNavigationComponent<*, *>>> =
            MutableValue(
                ChildStack(
                    configuration = BottomNavigationDestination.Home,
                    instance = HomeNavigationComponentStub(),
                )
            )

        /**
         * Both slots start and stay at ChildSlot(null), so no root or side-menu overlay is ever
         * shown.
         */
        override val slotNavigation: Value<ChildSlot<RootSlotDestination, RootSlotChild>> =
            MutableValue(ChildSlot(null))
        override val sideMenuSlotNavigation: Value<ChildSlot<SideMenuSlotDestination, SideMenuSlotChild>> =
            MutableValue(ChildSlot(null))
        override val bottomSheetsComponent: BottomSheetsComponent = bottomSheetsComponentStub()
        override val headerComponent: HeaderComponent = HeaderComponentStub()
        override val betslipComponent: BetslipComponent = BetslipComponentStub()
    }
}
