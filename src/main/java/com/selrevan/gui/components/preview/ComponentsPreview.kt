/*
 * Shows a tabbed gallery of UI component previews. A tab row built from the TabType titles updates
 * a remembered selected index, and the box below it renders the page mapped to that index. The
 * TabType declaration order sets both the tab order and which index opens which page, and
 * getByIndex turns an out-of-range index into Accordion. Most pages come from separate page
 * composables, while the Accordion and Chip pages are built in this object. ComponentsPreviewTitle
 * supplies section captions in the caption typography.
 */
package com.selrevan.gui.components.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.layout.TextTabRow
import com.selrevan.gui.components.preview.page.BadgePage
import com.selrevan.gui.components.preview.page.BetBoosterPage
import com.selrevan.gui.components.preview.page.BottomMenuPage
import com.selrevan.gui.components.preview.page.BreadcrumbsPage
import com.selrevan.gui.components.preview.page.ButtonPage
import com.selrevan.gui.components.preview.page.CheckBoxGroupPage
import com.selrevan.gui.components.preview.page.CheckBoxPage
import com.selrevan.gui.components.preview.page.ContentPage
import com.selrevan.gui.components.preview.page.DialogPage
import com.selrevan.gui.components.preview.page.HeaderPage
import com.selrevan.gui.components.preview.page.InlineNotificationPage
import com.selrevan.gui.components.preview.page.LiveMatchtilePage
import com.selrevan.gui.components.preview.page.MenuButtonPage
import com.selrevan.gui.components.preview.page.MenuPreviewPage
import com.selrevan.gui.components.preview.page.OddButtonPage
import com.selrevan.gui.components.preview.page.PrematchTilePage
import com.selrevan.gui.components.preview.page.RadioGroupPage
import com.selrevan.gui.components.preview.page.RadioPage
import com.selrevan.gui.components.preview.page.RecommendationsPage
import com.selrevan.gui.components.preview.page.ScoreboardPage
import com.selrevan.gui.components.preview.page.StatusFeedbackPage
import com.selrevan.gui.components.preview.page.SwitchPage
import com.selrevan.gui.components.preview.page.TabsPage
import com.selrevan.gui.components.preview.page.TimeFilterPage
import com.selrevan.gui.components.preview.page.ToastPage
import com.selrevan.gui.components.preview.page.ToggleGroupPage
import com.selrevan.sportsbook.choice.gui.betgames.TimeProgressBarPreview
import com.selrevan.sportsbook.choice.gui.virtual.ChipFilterPreview
import com.selrevan.sportsbook.choice.gui.virtual.ProductMenuPreview

import cz.teldedex.sts.gui.rglimits.RGTypography

object ComponentsPreview {
    /**
     * Root composable of the gallery. The caller's modifier applies only to the outer column, so
     * sizing it controls the whole gallery, including the tab row and the page area.
     */
    @Composable
    fun Content(modifier: Modifier = Modifier) {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The index starts at 0, which is Button because Button is the first TabType entry. It
            // is held with remember, so it lasts only while this composition is alive.
            var selectedTabIndex by remember { mutableStateOf(0) }
            // Titles are mapped from values() in declaration order, so position i in the tab row
            // matches TabType.values()[i]. For example, tab 4 is "Accordion", and the when below
            // resolves index 4 back to TabType.Accordion.
            val tabs = TabType.values().map { it.title }
            // onSelect writes the tapped index back into selectedTabIndex. That state change
            // recomposes this column and swaps the page shown below.
            TextTabRow(
                tabs,
                selectedTabIndex,
                Modifier.fillMaxWidth(),
                true,
                onSelect = {
                    selectedTabIndex = it
                },
            )
            // The 16dp top padding separates the page from the tab row, and every page is aligned
            // to the top-left corner.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 16.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Branches match on the enum value, not on position. Their order here differs from
                // the tab order, and this list does not set the tab order. Each of the 30 TabType
                // entries has exactly one branch, so a new entry needs both an enum constant and a
                // branch here.
                when (TabType.getByIndex(selectedTabIndex)) {
                    // Accordion and Chip are private pages defined in this object. All other
                    // branches call page composables imported from other packages.
                    TabType.Accordion -> AccordionPage()
                    TabType.Chip -> ChipPage()
                    TabType.Tabs -> TabsPage()
                    TabType.CheckBox -> CheckBoxPage()
                    TabType.CheckBoxGroup -> CheckBoxGroupPage()
                    TabType.Radio -> RadioPage()
                    TabType.RadioGroup -> RadioGroupPage()
                    TabType.Header -> HeaderPage()
                    TabType.TimeFilter -> TimeFilterPage()
                    TabType.Scoreboard -> ScoreboardPage()
                    TabType.Switch -> SwitchPage()
                    TabType.ToggleGroup -> ToggleGroupPage()
                    TabType.Dialog -> DialogPage()
                    TabType.Menu -> MenuPreviewPage()
                    TabType.Button -> ButtonPage()
                    TabType.MenuButton -> MenuButtonPage()
                    TabType.InlineNotification -> InlineNotificationPage()
                    TabType.Badge -> BadgePage()
                    TabType.Toast -> ToastPage()
                    TabType.OddButton -> OddButtonPage()
                    TabType.Breadcrumbs -> BreadcrumbsPage()
                    TabType.Betbooster -> BetBoosterPage()
                    TabType.BottomMenu -> BottomMenuPage()
                    TabType.Recommendations -> RecommendationsPage()
                    // ProductMenu, ChipFilter and TimeProgressBar render preview composables from
                    // the sportsbook packages rather than from the preview page package.
                    TabType.ProductMenu -> ProductMenuPreview()
                    TabType.PrematchMatchTile -> PrematchTilePage()
                    TabType.ChipFilter -> ChipFilterPreview()
                    TabType.StatusFeedback -> StatusFeedbackPage()
                    TabType.TimeProgressBar -> TimeProgressBarPreview()
                    TabType.LiveMatchtile -> LiveMatchtilePage()
                }
            }
        }
    }

    /**
     * Passes the prebuilt accordion preview content from ComponentsPreviewPageContents to
     * ContentPage, under the Accordion tab title.
     */
    @Composable
    private fun AccordionPage() {
        ContentPage(
            title = TabType.Accordion.title,
            content = ComponentsPreviewPageContents.accordionPreview,
        )
    }

    /**
     * The chip flags are remembered inside this page, so they are dropped when another tab is
     * selected and this branch leaves the composition. Returning to the Chip tab restores the
     * initial values.
     */
    @Composable
    private fun ChipPage() {
        ContentPage(
            title = TabType.Chip.title,
        ) {
            // Chips one and five start selected and the rest start unselected, so the selected and
            // unselected looks appear side by side when the page opens.
            var chipOneSelected by remember { mutableStateOf(true) }
            var chipTwoSelected by remember { mutableStateOf(false) }
            var chipThreeSelected by remember { mutableStateOf(false) }
            var chipFourSelected by remember { mutableStateOf(false) }
            var chipFiveSelected by remember { mutableStateOf(true) }

            Column(modifier = Modifier.fillMaxWidth()) {
                ComponentsPreviewTitle(title = "Standard")
                // The first positional argument is the click handler, which flips this chip's own
                // flag. Each chip toggles independently, so selecting one never clears another.
                Chip(
                    {
                        chipOneSelected = !chipOneSelected
                    }, "Drop Down", chipOneSelected,
                    items = arrayListOf("1", "2")
                )

                Spacer(modifier = Modifier.height(16.dp))

                ComponentsPreviewTitle(title = "Small")
                // Two small variants sit in a row with an 8dp spacer. One binds chipTwoSelected
                // and the other chipThreeSelected, and both start unselected.
                Row {
                    Chip(
                        {
                            chipTwoSelected = !chipTwoSelected
                        }, "Drop Down", chipTwoSelected, small = true,
                        items = arrayListOf("1", "2")
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    Chip(
                        {
                            chipThreeSelected = !chipThreeSelected
                        }, "Drop Down", chipThreeSelected,
                        small = true,
                        items = arrayListOf("1", "2")
                    )
                }

                Spacer(modifier = Modifier.height(16.dp))

                ComponentsPreviewTitle(title = "Link")
                // This row uses spacedBy(8dp), which puts gaps between the links, instead of the
                // explicit Spacer used in the small-chip row.
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {

                    // Both link chips share the same 20dp showAll icon and label. They differ only
                    // in the flag they toggle, and the fourth starts unselected while the fifth
                    // starts selected.
                    ContentLinkLeading(
                        onClick = {
                            chipFourSelected = !chipFourSelected
                        },
                        selected = chipFourSelected,
                        leadingIcon = {
                            STSIcon(
                                modifier = Modifier.size(20.dp),
                                icon = STSResource.Svg.showAll,
                                contentDescription = null,
                            )
                        }
                    ) {
                        Text("Show all")
                    }

                    ContentLinkLeading(
                        onClick = {
                            chipFiveSelected = !chipFiveSelected
                        },
                        selected = chipFiveSelected,
                        leadingIcon = {
                            STSIcon(
                                modifier = Modifier.size(20.dp),
                                icon = STSResource.Svg.showAll,
                                contentDescription = null,
                            )
                        }
                    ) {
                        Text("Show all")
                    }
                }

            }
        }
    }

    /**
     * This function is public, unlike the page functions, so code outside the object can reuse it
     * for captions. If no title is passed, it shows "Title".
     */
    @Composable
    fun ComponentsPreviewTitle(modifier: Modifier = Modifier, title: String = "Title") {
        Text(modifier = modifier, text = title, style = RGTypography.caption)
    }

    /**
     * Each entry's title is the label shown in the tab row and the heading passed to ContentPage.
     * Some titles differ from the constant names, such as PrematchMatchTile showing "Prematch
     * Tile". Reordering entries changes both the tab order and the starting tab.
     */
    enum class TabType(val title: String) {
        Button("Button"),
        MenuButton("Menu Button"),
        InlineNotification("Inline Notification"),
        Toast("Toast"),
        Accordion("Accordion"),
        Chip("Chip"),
        Tabs("Tabs"),
        CheckBox("CheckBox"),
        CheckBoxGroup("CheckBox Group"),
        Radio("Radio"),
        RadioGroup("Radio Group"),
        Header("Header"),
        TimeFilter("Time Filter"),
        Scoreboard("Scoreboard"),
        Switch("Switch"),
        ToggleGroup("Toggle Group"),
        Dialog("Dialog"),
        Menu("Menu"),
        Badge("Badge"),
        OddButton("OddButton"),
        Breadcrumbs("Breadcrumbs"),
        Betbooster("Betbooster"),
        BottomMenu("Bottom Menu"),
        Recommendations("Recommendations"),
        ProductMenu("Product Menu"),
        ChipFilter("Chip Filter"),
        PrematchMatchTile("Prematch Tile"),
        StatusFeedback("StatusFeedback"),
        TimeProgressBar("Time Progress Bar"),
        LiveMatchtile("Live Matchtile"),
        ;

        /**
         * getOrNull also returns null for negative indexes, so getByIndex(-1) and getByIndex(30)
         * both resolve to Accordion. An index from 0 to 29 returns the entry at that position.
         */
        companion object {
            // Out-of-range indices fall back to the Accordion tab
            fun getByIndex(index: Int): TabType =
                values().getOrNull(index) ?: Accordion
        }
    }
}
