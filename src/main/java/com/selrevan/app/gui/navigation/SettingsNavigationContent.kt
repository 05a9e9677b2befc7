/*
 * Draws the active child of the general navigation stack by its runtime type. It chooses among the
 * settings page, the RG limits page, a general web view, the financial operations page and the my
 * bets page.
 */
package com.selrevan.app.gui.navigation

import androidx.compose.runtime.Composable
import com.arkivanov.decompose.Child
import com.selrevan.acquisition.client.gui.rgLimits.RGLimitsPage
import com.selrevan.acquisition.client.ui.rgLimits.RGLimitsScreen
import com.selrevan.app.gui.generalWebView.GeneralWebViewPage
import com.selrevan.app.gui.settings.SettingsPage
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.app.integration.ui.components.webview.WebViewScreen
import com.selrevan.app.integration.ui.navigation.GeneralNavigationChild
import com.selrevan.app.integration.ui.navigation.GeneralNavigationDestination
import com.selrevan.app.ui.settings.SettingsComponent
import com.selrevan.app.ui.settings.SettingsScreen
import com.selrevan.sportsbook.postbetting.ui.financeOperations.FinancialOperationsPage
import com.selrevan.sportsbook.postbetting.ui.finaoperations.FinOperationsComponent
import com.selrevan.sportsbook.postbetting.ui.finaoperations.FinanceOperationsScreen
import com.selrevan.sportsbook.postbetting.ui.myBets.MyBetsPage
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsDashBoardComponent
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsDashBoardScreen

@Composable
internal fun SettingsNavigationContent(
    child: Child.Created<GeneralNavigationDestination, GeneralNavigationChild>
) {
    val screen = child.instance
    // Four of the five branches match a screen type and then cast the instance to the component
    // type their page takes, while the RG limits screen is passed as is. Unmatched child types
    // draw nothing.
    when (screen) {
        is SettingsScreen -> SettingsPage(screen as SettingsComponent)
        is RGLimitsScreen -> RGLimitsPage(screen)
        is WebViewScreen -> GeneralWebViewPage(screen as WebViewComponent)
        is FinanceOperationsScreen -> FinancialOperationsPage(screen as FinOperationsComponent)
        is MyBetsDashBoardScreen -> MyBetsPage(screen as MyBetsDashBoardComponent)
    }
}
