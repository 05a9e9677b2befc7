package com.selrevan.app.ui.navigation.root

import com.arkivanov.decompose.router.slot.ChildSlot
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.BottomNavigationDestination
import com.selrevan.app.integration.ui.navigation.RootSlotChild
import com.selrevan.app.integration.ui.navigation.RootSlotDestination
import com.selrevan.app.integration.ui.navigation.SideMenuSlotChild
import com.selrevan.app.integration.ui.navigation.SideMenuSlotDestination
import com.selrevan.app.integration.ui.navigation.root.RootNavigationState
import com.selrevan.app.ui.header.HeaderComponent
import com.selrevan.app.ui.header.HeaderComponentStub
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent
import com.selrevan.app.ui.navigation.bottomsheets.BottomSheetsComponent
import com.selrevan.app.ui.navigation.bottomsheets.bottomSheetsComponentStub
import com.selrevan.app.ui.navigation.home.HomeNavigationComponentStub
import com.selrevan.sportsbook.betting.ui.betslip.BetslipComponent
import com.selrevan.sportsbook.betting.ui.betslip.BetslipComponentStub

/**
 * Builds a component whose state is fixed at the given value, since it is exposed only as
 * read-only Value.
 */
fun RootNavigationComponentStub(
    state: RootNavigationState,
): RootNavigationComponent {
    return object : RootNavigationComponent {

        override val state: Value<RootNavigationState> = MutableValue(state)
        /**
         * Overrides nothing, so every action falls back to the defaults declared in Actions.
         */
        override val actions: RootNavigationComponent.Actions = object : RootNavigationComponent.Actions {}

        /**
         * The stack holds only the Home destination and never changes.
         */
        override val bottomNavigation: Value<ChildStack<BottomNavigationDestination, BottomMenuNavigationComponent<*, *>>> =
            MutableValue(
                ChildStack(
                    configuration = BottomNavigationDestination.Home,
                    instance = HomeNavigationComponentStub(),
                )
            )

        /**
         * Both slots start with a null child and nothing here ever fills them.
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
