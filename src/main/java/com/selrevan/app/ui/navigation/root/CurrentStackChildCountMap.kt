/*
 * Maps a flow of tab stacks to their sizes lazily: nothing is read from source until collect is
 * called, and each call collects source again through a new CurrentStackChildCountMapCollector.
 */
package com.selrevan.app.ui.navigation.root

import com.arkivanov.decompose.router.stack.ChildStack
import com.selrevan.app.integration.ui.navigation.BottomNavigationDestination
import com.selrevan.app.ui.navigation.bottommenu.BottomMenuNavigationComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CurrentStackChildCountMap(
    private val source: Flow<ChildStack<BottomNavigationDestination, BottomMenuNavigationComponent<*, *>>>
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(CurrentStackChildCountMapCollector(collector))
    }
}
