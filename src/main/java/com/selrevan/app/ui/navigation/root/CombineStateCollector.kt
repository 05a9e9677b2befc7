/*
 * Keeps the root state in step with the root bottom-tab stack: for each emitted stack it marks the
 * bottom item that matches the active tab and may clear the header colour. The item list is read
 * from root.stateInternal and written back there, so this code only changes the selection flags
 * and never adds or removes items. The header check looks one level deeper, at the top screen
 * inside the active tab's own stack.
 */
package com.selrevan.app.ui.navigation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.active
import com.selrevan.app.integration.domain.entity.BottomNavigationItem
import com.selrevan.app.integration.ui.navigation.BottomNavigationDestination
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent
import com.selrevan.sportsbook.choice.ui.CustomColorHeaderComponent
import kotlinx.coroutines.flow.FlowCollector

internal class CombineStateCollector(
    private val root: RootNavigationComponentImpl
) : FlowCollector<ChildStack<BottomNavigationDestination, BottomMenuNavigationComponent<*, *>>> {
    /**
     * Example: with items Home, Live, Sports and Live active, the result is Home deselected, Live
     * selected, Sports deselected, in the same order.
     */
    override suspend fun emit(value: ChildStack<BottomNavigationDestination, BottomMenuNavigationComponent<*, *>>) {
        // Marks the bottom item of the active tab as selected; the General tab leaves the selection as it is
        val navigationItems =
            when (value.active.configuration) {
                is BottomNavigationDestination.Home -> root.stateInternal.value.bottomNavigationItems.map {
                    if (it is BottomNavigationItem.Home) {
                        it.selected()
                    } else {
                        it.deselected()
                    }
                }

                is BottomNavigationDestination.Live -> root.stateInternal.value.bottomNavigationItems.map {
                    if (it is BottomNavigationItem.Live) {
                        it.selected()
                    } else {
                        it.deselected()
                    }
                }

                is BottomNavigationDestination.Sports -> root.stateInternal.value.bottomNavigationItems.map {
                    if (it is BottomNavigationItem.Sports) {
                        it.selected()
                    } else {
                        it.deselected()
                    }
                }

                is BottomNavigationDestination.Games -> root.stateInternal.value.bottomNavigationItems.map {
                    if (it is BottomNavigationItem.Games) {
                        it.selected()
                    } else {
                        it.deselected()
                    }
                }

                is BottomNavigationDestination.Chat -> root.stateInternal.value.bottomNavigationItems.map {
                    if (it is BottomNavigationItem.Chat) {
                        it.selected()
                    } else {
                        it.deselected()
                    }
                }

                is BottomNavigationDestination.General -> null
            }

        // Null means the General tab is active, so the state is not rewritten and the previous
        // selection stays.
        if (navigationItems != null) {
            root.stateInternal.value = root.stateInternal.value.copy(
                bottomNavigationItems = navigationItems
            )
        }

        // This check runs for every tab, General included; screens that implement
        // CustomColorHeaderComponent keep whatever colour is already set, because nothing here
        // sets one.
        if (value.active.instance.stack.active.instance !is CustomColorHeaderComponent) {
            root.headerComponent.actions.headerColor = null
        }
    }
}
