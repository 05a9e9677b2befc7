/*
 * Fills a lazy list scope with the home screen: a sticky product menu header, then one body chosen
 * by the menu's selected product. The view state, actions and advertisement component are fixed
 * when the object is built, so a changed state needs a new instance.
 */
package com.selrevan.sportsbook.choice.gui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.app.gui.generalWebView.GeneralWebViewPage
import com.selrevan.app.integration.ui.components.webview.WebViewComponent
import com.selrevan.design.theme.stsDarkColors
import com.selrevan.sportsbook.choice.ui.home.HomeProductMenuType
import com.selrevan.sportsbook.choice.ui.home.HomeScreen
import com.selrevan.sportsbook.choice.ui.home.HomeViewState

class HomeContentLazyColumn(
    private val viewState: HomeViewState,
    private val actions: HomeScreen.Actions,
    private val advertisementComponent: WebViewComponent
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        // The header goes in first under a constant key, so it stays pinned above whichever body
        // follows and keeps its identity when the body changes.
        lazyColumn.stickyHeader(
            key = "header",
        ) {
            ProductMenu(
                productMenu = viewState.productsMenu,
                onProductMenuSelect = actions::onProductMenuSelect,
                onScrollToTop = actions::onScrollToTop,
                onSearch = actions::onSearch,
                modifier = Modifier
                    .background(stsDarkColors.background)
                    .padding(top = 8.dp),
            )
        }
        // Each call adds only one body. For example, PROMOCJE adds a single web view item and no
        // home sections, and any product type not listed adds nothing below the header.
        when (viewState.productsMenu.selectedProduct) {
            HomeProductMenuType.DLA_CIEBIE -> lazyColumn.HomeSections(
                viewState = viewState,
                actions = actions
            )

            HomeProductMenuType.PROMOCJE -> lazyColumn.item(key = HomeProductMenuType.PROMOCJE) {
                GeneralWebViewPage(
                    component = advertisementComponent,
                )
            }

            HomeProductMenuType.STREFA_INSPIRACJI -> lazyColumn.item(key = HomeProductMenuType.STREFA_INSPIRACJI) {
                InspirationZoneContent()
            }

            else -> Unit
        }
    }
}
