/*
 * Renders the my-bets dashboard. MyBetsPage observes the component's view state, wraps the content
 * in the app theme and a background surface, and hands the state, the actions and the three child
 * screens to MyBetsContent. MyBetsContent draws a heading, a three-tab row and, below it, the
 * child UI for the selected tab. Both the highlighted tab and the screen shown are read from the
 * view state, so a tab change appears only once that state changes. The preview feeds the same
 * content from a stub, so it renders without a live component.
 */
package com.selrevan.sportsbook.postbetting.ui.myBets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.design.components.layout.TextTabRow
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.superMolotNeueExp
import com.selrevan.gui.components.tooling.Showcase
import com.selrevan.sportsbook.postbetting.ui.activetickets.ActiveTicketsScreen
import com.selrevan.sportsbook.postbetting.ui.ecoupons.ECouponsScreen
import com.selrevan.sportsbook.postbetting.ui.myBets.activetickets.ActiveTicketsUi
import com.selrevan.sportsbook.postbetting.ui.myBets.ecoupons.ECouponsUi
import com.selrevan.sportsbook.postbetting.ui.myBets.settledtickets.SettledTicketsUi
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsDashBoardComponent
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsDashBoardScreen
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsDashBoardScreenStub
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsViewState
import com.selrevan.sportsbook.postbetting.ui.mybets.MyBetsViewState.Tab
import com.selrevan.sportsbook.postbetting.ui.settledtickets.SettledTicketsScreen
import cz.teldedex.sts.R

@Composable
fun MyBetsPage(
    component: MyBetsDashBoardComponent,
    modifier: Modifier = Modifier,
) {
    // subscribeAsState turns the component's observable value into Compose state, so each new view
    // state recomposes the page.
    val viewState: MyBetsViewState by component.viewState.subscribeAsState()
    // remember keyed on component keeps one actions object across recompositions and fetches it
    // again only when a different component is passed in.
    val actions: MyBetsDashBoardScreen.Actions = remember(component) { component.actions }

    StsTheme {
        Surface(
            modifier = modifier,
            color = StsTheme.colors.background,
        ) {
            // The caller's modifier goes to the Surface, while the content always fills whatever
            // space the Surface gets.
            MyBetsContent(
                viewState = viewState,
                actions = actions,
                activeTicketsScreen = component.activeTicketsScreen,
                settledTicketsScreen = component.settledTicketsScreen,
                eCouponsScreen = component.eCouponsScreen,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}

@Composable
private fun MyBetsContent(
    viewState: MyBetsViewState,
    actions: MyBetsDashBoardScreen.Actions,
    activeTicketsScreen: ActiveTicketsScreen,
    settledTicketsScreen: SettledTicketsScreen,
    eCouponsScreen: ECouponsScreen,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Page heading
        Text(
            text = stringResource(id = R.string.my_tickets),
            modifier = Modifier
                .padding(start = 24.dp, top = 16.dp, end = 16.dp, bottom = 16.dp)
                .fillMaxWidth(),
            color = neutral100,
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = superMolotNeueExp,
                letterSpacing = 0.5.sp,
                lineHeight = 32.sp,
            ),
        )

        // The labels are in a fixed order, so selectedTabIndex must index into this three-item
        // list. For example, with five tickets in the list and the active tab selected,
        // activeListCount is 5. On either other tab it is 0.
        TextTabRow(
            tabs = listOf(
                stringResource(id = R.string.unresolved),
                stringResource(id = R.string.resolved),
                stringResource(id = R.string.etickets),
            ),
            selectedTabIndex = viewState.selectedTabIndex,
            modifier = Modifier.fillMaxWidth(),
            isScrollable = false,
            onSelect = actions::onTabSelected,
            // Ticket count is only shown while the active tickets tab is selected
            activeListCount = if (viewState.selectedTab == Tab.ActiveTickets) viewState.ticketList.size else 0
        )

        // weight(1f) gives this box all the column height left after the heading and the tab row,
        // and each child UI fills that area.
        Box(
            Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only the selected tab's UI is composed, so switching tabs removes the previous child
            // UI from composition. Any Tab value other than these three leaves the box empty.
            when (viewState.selectedTab) {
                Tab.ActiveTickets -> {
                    ActiveTicketsUi(
                        component = activeTicketsScreen,
                        modifier = Modifier.fillMaxSize()
                    )
                }

                Tab.SettledTickets -> {
                    SettledTicketsUi(
                        component = settledTicketsScreen,
                        modifier = Modifier.fillMaxSize()
                    )
                }

                Tab.ECoupons -> {
                    ECouponsUi(
                        component = eCouponsScreen,
                        modifier = Modifier.fillMaxSize()
                    )
                }

                else -> {}
            }
        }
    }
}

@Composable
@Preview
private fun MyBetsScreenContentPreview() {
    // The stub provides the view state, the actions and all three child screens, so the content
    // can be drawn in a preview without a real dashboard component.
    val stub = MyBetsDashBoardScreenStub()
    val viewState: MyBetsViewState by stub.viewState.subscribeAsState()
    val actions: MyBetsDashBoardScreen.Actions = stub.actions

    // Showcase stands in for the StsTheme and Surface wrapping that MyBetsPage adds, and
    // MyBetsContent is called directly with the stub's values.
    Showcase {
        MyBetsContent(
            viewState = viewState,
            actions = actions,
            activeTicketsScreen = stub.activeTicketsScreen,
            settledTicketsScreen = stub.settledTicketsScreen,
            eCouponsScreen = stub.eCouponsScreen,
            modifier = Modifier.fillMaxSize(),
        )
    }
}
