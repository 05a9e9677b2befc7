/*
 * Renders the active child of the sports prematch stack inside a full-size surface painted with
 * the theme background. The child's runtime type picks the page for the all-sports, sport, region,
 * league or event detail component, or a general web view.
 */
package com.selrevan.app.gui.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.Child
import com.selrevan.app.gui.generalWebView.GeneralWebViewPage
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.app.integration.ui.navigation.SportsNavigationDestination
import com.selrevan.design.theme.StsTheme
import com.selrevan.sportsbook.choice.gui.prematch.AllSportsPage
import com.selrevan.sportsbook.choice.gui.prematch.PrematchEventDetailPage
import com.selrevan.sportsbook.choice.gui.prematch.PrematchLeaguePage
import com.selrevan.sportsbook.choice.gui.prematch.PrematchRegionPage
import com.selrevan.sportsbook.choice.gui.prematch.PrematchSportPage
import com.selrevan.sportsbook.choice.ui.prematch.PrematchScreen
import com.selrevan.sportsbook.choice.ui.prematch.allsports.PrematchAllSportsComponent
import com.selrevan.sportsbook.choice.ui.prematch.eventdetail.PrematchEventDetailComponent
import com.selrevan.sportsbook.choice.ui.prematch.league.PrematchLeagueComponent
import com.selrevan.sportsbook.choice.ui.prematch.region.PrematchRegionComponent
import com.selrevan.sportsbook.choice.ui.prematch.sport.PrematchSportComponent

@Composable
internal fun SportsNavigationContent(
    child: Child.Created<SportsNavigationDestination, PrematchScreen>
) {
    // The surface wraps every branch, so each page is drawn over the theme's background colour
    // across the whole slot.
    Surface(
        modifier = Modifier.fillMaxSize(),
        color = StsTheme.colors.background
    ) {
        when (val screen = child.instance) {
            is PrematchAllSportsComponent -> AllSportsPage(component = screen)
            is PrematchSportComponent -> PrematchSportPage(component = screen)
            is PrematchRegionComponent -> PrematchRegionPage(component = screen)
            is PrematchLeagueComponent -> PrematchLeaguePage(component = screen)
            is PrematchEventDetailComponent -> PrematchEventDetailPage(component = screen)
            is WebViewComponent -> GeneralWebViewPage(screen)
        }
    }
}
