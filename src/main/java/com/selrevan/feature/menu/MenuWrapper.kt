/*
 * Hosts the menu page inside an Android View hierarchy. Content() subscribes to the component's
 * view state and redraws MenuPage on each change, passing the component's actions through.
 */
package com.selrevan.feature.menu

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.AbstractComposeView

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.ui.menu.dashboard.MenuDashboardComponentStub
import com.selrevan.app.ui.menu.dashboard.MenuDashboardScreen
import com.selrevan.app.ui.menu.dashboard.MenuDashboardViewState

/**
 * JvmOverloads generates the constructor overloads that XML layout inflation calls.
 */
class MenuWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {
    @Composable
    override fun Content() {
        val viewState by component.viewState.subscribeAsState()
        MenuPage(
            state = viewState,
            onActions = component.actions,
        )
    }

    /**
     * Built from a mock view state, so the page shows fixed data.
     */
    private val component: MenuDashboardScreen = MenuDashboardComponentStub(MenuDashboardViewState.MOCK)
}
