/*
 * Connects a root bottom-tab stack to a flow of child counts through CurrentStackChildCountMap.
 */
package com.selrevan.app.ui.navigation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent
import com.selrevan.app.integration.ui.navigation.BottomNavigationDestination
import com.selrevan.core.domain.extensions.asFlow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Emits the number of children in the stack of the active bottom tab
class CurrentStackChildCountFlatMap {
    suspend operator fun invoke(
        downstream: FlowCollector<Int>,
        initialValue: ChildStack<BottomNavigationDestination, BottomMenuNavigationComponent<*, *>>
    ) {
        // Only the tab that is active in initialValue is followed, even if the root stack changes
        // afterwards.
        val innerFlow =
            CurrentStackChildCountMap(
                initialValue
                    .active
                    .instance
                    .stack.asFlow()
            )
        // emitAll returns only when the inner flow completes.
        downstream.emitAll(innerFlow)
    }
}
