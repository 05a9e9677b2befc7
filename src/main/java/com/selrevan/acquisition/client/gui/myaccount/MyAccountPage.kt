/*
 * Renders the my-account view either as the drawer of a Material Scaffold that wraps page content
 * supplied by the caller, or on its own inside a Surface, plus previews. Both page functions
 * subscribe to the screen component's view state, so each new state recomposes the shared
 * MyAccount.Content, and pass it the component's actions. The drawer variant switches layout
 * direction to right-to-left around the Scaffold, then restores the direction separately for the
 * drawer and for the page content. The previews pass fixed view states and an Actions object with
 * no overrides.
 */
package com.selrevan.acquisition.client.gui.myaccount

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.LayoutDirection
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.acquisition.client.integration.domain.model.MyAccountActiveAccountType
import com.selrevan.acquisition.client.ui.bonusserie.BonusSerieViewState
import com.selrevan.acquisition.client.ui.myaccount.MyAccountScreen
import com.selrevan.acquisition.client.ui.myaccount.MyAccountViewState
import com.selrevan.app.SharedRes
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountItem
import com.selrevan.core.domain.model.configuration.valueObject.menus.AccountStaticItem
import com.selrevan.core.domain.model.configuration.valueObject.menus.LinkType
import com.selrevan.core.domain.model.configuration.valueObject.menus.Visibility
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.overlay

@Composable
fun MyAccountPage(
    component: MyAccountScreen,
    modifier: Modifier = Modifier,
    state: ScaffoldState = rememberScaffoldState(),
    content: @Composable (PaddingValues) -> Unit
) {
    // subscribeAsState turns the component's Decompose Value into Compose State, so reading
    // uiState through the delegate recomposes on every new view state.
    val uiState by component.viewState.subscribeAsState()
    // Keyed on component, so the same actions instance is kept across recompositions and is read
    // again only when a different component is passed in.
    val actions = remember(component) { component.actions }

    StsTheme {
        // RTL places the drawer on the right side; its content is switched back to LTR
        val callerLayoutDirection = LocalLayoutDirection.current
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            // The caller's content gets back the layout direction it was composed with.
            Scaffold(
                modifier = modifier,
                scaffoldState = state,
                drawerContent = {
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        // The caller's modifier is applied to the Scaffold, so the drawer content
                        // gets a plain Modifier.
                        MyAccount.Content(
                            uiState = uiState,
                            actions = actions,
                            modifier = Modifier
                        )
                    }
                },
                content = { padding ->
                    CompositionLocalProvider(LocalLayoutDirection provides callerLayoutDirection) {
                        content(padding)
                    }
                },

                drawerScrimColor = overlay
            )
        }
    }
}

/**
 * This standalone overload has no drawer, and here the caller's modifier goes to the content
 * rather than to the Surface.
 */
@Composable
fun MyAccountPage(
    component: MyAccountScreen,
    modifier: Modifier = Modifier
) {
    val uiState by component.viewState.subscribeAsState()
    val actions = remember(component) { component.actions }

    StsTheme {
        // The Surface gives the content its background and content colour from the MaterialTheme
        // colours.
        Surface(
            content = {
                MyAccount.Content(
                    uiState = uiState,
                    actions = actions,
                    modifier = modifier
                )
            }
        )
    }
}

@Preview
@Composable
fun MyAccountContentInitialPreview() {
    // The previews call Content directly, without a component, and outside StsTheme.
    MyAccount.Content(
        uiState = MyAccountViewState.INITIAL,
        actions = object : MyAccountScreen.Actions {},
        modifier = Modifier
    )
}

@Preview
@Composable
fun MyAccountContentPreview() {
    val bonusSerie = BonusSerieViewState(
        day = 0,
        text = SharedRes.strings.bonus_serie_launch,
        phase = BonusSerieViewState.Phase.FINISHED
    )
    val activeAccountType = MyAccountActiveAccountType.DEPOSIT
    // There are two visible in-app items, and the second also carries a url, which is passed by
    // name after the positional arguments.
    val items =
        listOf(
            AccountItem("Item 1", "Description 1", Visibility.Visible, "icon1", LinkType.App, "item_1"),
            AccountItem(
                "Item 2",
                "Description 2",
                Visibility.Visible,
                "icon2",
                LinkType.App,
                "item_2",
                url = "https://example.com"
            )
        )
    // With no static items and a null profileMenuItem, this preview shows only the configurable
    // items.
    val staticItems: List<AccountStaticItem> = emptyList()
    MyAccount.Content(
        uiState = MyAccountViewState(
            name = "Moje konto",
            depositValue = "420,69 zl",
            bonusSerie = bonusSerie,
            bonusValue = "21,37",
            activeAccount = activeAccountType,
            newsCount = "4",
            remainingDays = 1,
            sessionTime = "00:00:32",
            appVersionCode = "1",
            appVersionName = "1.0.0",
            profileMenuItem = null,
            items = items,
            staticItems = staticItems,
            logoutDialogVisible = false,
            isAccountIncomplete = false
        ),
        actions = object : MyAccountScreen.Actions {},
        modifier = Modifier
    )
}

@Preview
@Composable
fun MyAccountLogoutDialogPreview() {
    MyAccount.Content(
        uiState = MyAccountViewState.INITIAL.copy(logoutDialogVisible = true),
        actions = object : MyAccountScreen.Actions {},
        modifier = Modifier
    )
}
