/*
 * Receives each tab stack and emits its item count downstream, suspending until the downstream
 * collector accepts it.
 */
package com.selrevan.app.ui.navigation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.selrevan.app.integration.ui.navigation.BottomNavigationDestination
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent
import kotlinx.coroutines.flow.FlowCollector

class CurrentStackChildCountMapCollector(
    private val downstream: FlowCollector<Int>
) : FlowCollector<ChildStack<BottomNavigationDestination, BottomMenuNavigationComponent<*, *>>> {
    override suspend fun emit(value: ChildStack<BottomNavigationDestination, BottomMenuNavigationComponent<*, *>>) {
        // items holds the back stack plus the active child, so a tab that shows only one screen
        // emits 1.
        downstream.emit(value.items.size)
    }
}
