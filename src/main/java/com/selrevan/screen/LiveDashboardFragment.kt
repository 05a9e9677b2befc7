/*
 * Hosts the live dashboard in a fragment: getComponent builds the LiveDashboardComponent with an
 * event callback, and SetContent reads that component back and collects its events while composed.
 */
package com.selrevan.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.arkivanov.decompose.ComponentContext
import com.selrevan.core.anticorruption.AnticorruptionComponentFragment
import com.selrevan.sportsbook.choice.ui.live.dashboard.LiveDashboardComponent
import com.selrevan.sportsbook.choice.ui.live.dashboard.LiveDashboardEvent
import com.selrevan.sportsbook.choice.ui.live.dashboard.LiveDashboardScreen

class LiveDashboardFragment : AnticorruptionComponentFragment<LiveDashboardScreen>() {
    /**
     * Events reaching the trailing callback are matched by type, and anything other than
     * NavigateToDetail is ignored by the empty else branch.
     */
    override fun getComponent(componentContext: ComponentContext): LiveDashboardScreen =
        LiveDashboardComponent(
            componentContext = componentContext,
        ) { _event ->
            when (_event) {
                is LiveDashboardEvent.NavigateToDetail -> TODO()
                else -> {}
            }
        }


    @Composable
    override fun SetContent() {
        val component = this.component
        val events = component.events

        // Events are collected but not handled yet
        LaunchedEffect(events) {
            events.collect { }
        }

        TODO()
    }
}
