/*
 * Implements the detail screen and also serves as its own Actions. It wraps the constructor
 * argument in a fixed view state. Each button click pushes another detail destination onto the
 * given stack navigator.
 */
package com.selrevan.app.ui.menu.detail

import com.arkivanov.decompose.router.stack.StackNavigator
import com.arkivanov.decompose.router.stack.push
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import com.selrevan.app.integration.ui.navigation.MenuNavigationDestination
import kotlinx.datetime.Clock

class MenuDetailScreenImpl(
    private val argument: String,
    private val navigation: StackNavigator<MenuNavigationDestination>,
) : MenuDetailScreen, MenuDetailScreen.Actions {

    /**
     * Created once and never updated in this class, so observers only ever see this single value.
     */
    override val viewState: Value<MenuDetailViewState> = MutableValue(
        MenuDetailViewState(
            argument = argument
        )
    )

    override val actions: MenuDetailScreen.Actions = this

    /**
     * The epoch-millisecond timestamp usually makes each pushed argument different. For example,
     * two clicks one second apart produce values that differ by about 1000.
     */
    override fun onButtonClick() {
        navigation.push(
            MenuNavigationDestination.MenuDetail(
                argument = "This is another detail screen launched from detail screen " +
                    "(${Clock.System.now().toEpochMilliseconds()})"
            )
        )
    }
}
