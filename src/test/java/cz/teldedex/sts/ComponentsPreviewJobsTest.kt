package cz.teldedex.sts

import android.app.Activity
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.FirebaseApp
import com.selrevan.app.App3Activity
import com.selrevan.app.ui.devSettings.componentsPreview.ComponentsPreviewViewState.Tab
import com.selrevan.feature.menu.MenuWrapper
import com.selrevan.gui.components.preview.ComponentsPreview.TabType
import com.selrevan.gui.components.preview.ComponentsPreviewFragment
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/**
 * The components preview of App 3.0's developer settings (opened as App3JobsTest opens it): each tab,
 * picked in the preview's own tab row, draws its component kind; the ones that react answer one input.
 * Then the legacy preview (ComponentsPreviewFragment, which the legacy developer settings put on MainActivity) draws its pages; its dialog page opens its dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class ComponentsPreviewJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    /**
     * App 3.0's activity, set in previewTabs; every semantics lookup of the App 3.0 tabs reads it,
     * while the legacy part searches `main` instead.
     */
    private lateinit var a: Activity

    /** What each tab draws: a text it shows (MENU: its menu view, MenuWrapper, whose mock shows the texts of BOTTOM_MENU). */
    private val shows = mapOf(
        Tab.ACCORDION to "Accordion heading", Tab.BADGE to "9999+", Tab.BET_BOOSTER to "Single item", Tab.BOTTOM_MENU to "Moje kupony",
        Tab.BREADCRUMBS to "Show League", Tab.BUTTON to "Secondary Neutral button", Tab.CHECKBOX to "Checkbbox", Tab.CHECKBOX_GROUP to "Sub header",
        Tab.CHIP to "Chip - neutral", Tab.CHIP_FILTER to "Item 5 longer text", Tab.DIALOG to "Show dialog", Tab.HEADER to "Header v2 deposit label",
        Tab.INLINE_NOTIFICATIONS to "Inline notification message.", Tab.MENU_BUTTON to "Show notification badge", Tab.ODD_BUTTON to "name with very long text",
        Tab.PREMATCH to "Prematch badge hit day", Tab.PRODUCT_MENU to "Piłka Nożna 7", Tab.RADIO to "SubHeader", Tab.RADIO_GROUP to "Radio group",
        Tab.RECOMMENDATIONS to "add some prematch item", Tab.SCOREBOARD to "Sezon 2023", Tab.STATUS_FEEDBACK to "Info with horizontal buttons",
        Tab.SWITCH to "Is enabled", Tab.TABS to "Scrollable Tabs text only", Tab.TEXT_INPUT to "Enable input", Tab.TIME_FILTER to "Harbor United",
        Tab.TIME_PROGRESS to "Start", Tab.TOAST to "Show toast", Tab.TOGGLE_GROUP to "Toggle group compact",
    )

    /** What each page of the legacy preview draws. */
    private val legacyShows = mapOf(
        TabType.Button to "Secondary Neutral button", TabType.MenuButton to "Test", TabType.InlineNotification to "Inline notification message.",
        TabType.Toast to "Everything ok!", TabType.Accordion to "Accordion heading", TabType.Chip to "Drop Down", TabType.Tabs to "Scrollable Tabs text only",
        TabType.CheckBox to "Checkbox Example", TabType.CheckBoxGroup to "Group Text Example", TabType.Radio to "Subheader", TabType.RadioGroup to "Option 6",
        TabType.Header to "Header v2 deposit label", TabType.TimeFilter to "Time filter today", TabType.Scoreboard to "Sezon 2023", TabType.Switch to "Is enabled",
        TabType.ToggleGroup to "Toggle group compact", TabType.Dialog to "Show dialog", TabType.Menu to "Menu online help", TabType.Badge to "9999+",
        TabType.OddButton to "name with very long text", TabType.Breadcrumbs to "Show League", TabType.Betbooster to "Items list", TabType.BottomMenu to "Moje kupony",
        TabType.Recommendations to "add some prematch item", TabType.ProductMenu to "Piłka Nożna 7", TabType.ChipFilter to "Item 5 longer text",
        TabType.PrematchMatchTile to "Prematch badge hit day", TabType.StatusFeedback to "Info with horizontal buttons", TabType.TimeProgressBar to "Start", TabType.LiveMatchtile to "Wydarzenie trwa",
    )

    @Test fun previewTabs() {
        try {
            val main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            // Opened from main's context; main stays alive and is the activity the legacy preview
            // is put on later.
            a = AppDriver.open(App3Activity::class.java, android.content.Intent(main, App3Activity::class.java))
            // This text showing means App 3.0's screen is up before its developer settings are
            // opened.
            AppDriver.waitForText(a, "Header v2 log in")
            AppDriver.app3DevSettings(a)
            AppDriver.tap(a, "Dev settings components preview")
            // STATUS_FEEDBACK loops a Lottie animation forever; Robolectric's choreographer moves the clock itself on each frame
            // it schedules, so idling would never end there. Paused, frames come only as AppDriver.idle moves the clock (bounded).
            ShadowChoreographer.setPaused(true)
            // A Tab entry other than MENU with no key in `shows` makes getValue throw
            // NoSuchElementException and fails the test.
            for (tab in Tab.entries) {
                AppDriver.tapExactly(a, tab.name)
                // MENU has no text of its own to wait for, so the loop waits for any view in the
                // tree that is a MenuWrapper.
                if (tab == Tab.MENU) AppDriver.waitFor("the menu view") { AppDriver.allViews(a).firstOrNull { it is MenuWrapper } }
                else AppDriver.waitForText(a, shows.getValue(tab))
                react(tab)
            }
            // From here on taps and waits go to `main`, which holds this fragment, not to `a`.
            App.screen.contentSet(ComponentsPreviewFragment::class.java, null) // the legacy developer settings' button
            // mapOf keeps insertion order, so the pages are tapped in the order they are listed.
            for ((tab, text) in legacyShows) {
                AppDriver.tapExactly(main, tab.title)
                AppDriver.waitForText(main, text)
            }
            // The dialog page is picked again: its button opens a dialog, and Cancel showing
            // proves it opened.
            AppDriver.tapExactly(main, TabType.Dialog.title); AppDriver.tap(main, "Show dialog"); AppDriver.waitForText(main, "Cancel")
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /**
     * The first node whose texts, joined with ", ", equal `text`; then that node or its nearest
     * ancestor carrying OnClick, whose config holds states such as Disabled. Either `first` throws
     * when nothing matches.
     */
    private fun node(text: String) = AppDriver.nodes(a).first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == text }
        .let { n -> generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config } }

    /**
     * Only requires that the checked state change, so one helper serves check boxes, radios and a
     * group's option.
     */
    private fun flips(label: String) {
        val before = AppDriver.checked(a, label)
        AppDriver.toggle(a, label)
        // Returning null keeps waitFor polling; true ends it once the state differs from the one
        // read before the toggle.
        AppDriver.waitFor("\"$label\" answering the click") { if (AppDriver.checked(a, label) != before) true else null }
    }

    /** One input for each component kind that answers one, and what it changes. */
    private fun react(tab: Tab) = when (tab) {
        Tab.BUTTON -> { // the options' check box disables the primary buttons
            // The primary button labelled "Small" must start enabled, or the later wait would pass
            // without the check box doing anything.
            assertEquals(false, SemanticsProperties.Disabled in node("Small").config)
            AppDriver.toggle(a, "Is primary button enabled")
            AppDriver.waitFor("the primary button disabled") { if (SemanticsProperties.Disabled in node("Small").config) true else null }
        }
        // Both tabs label their single control "Text".
        Tab.CHECKBOX, Tab.RADIO -> flips("Text")
        Tab.CHECKBOX_GROUP -> flips("Option 2")
        // Read at once with no wait: picking option 2 must leave option 1 unchecked, i.e. one
        // choice at a time.
        Tab.RADIO_GROUP -> { AppDriver.toggle(a, "Option 2"); assertEquals(listOf(false, true), listOf("Option 1", "Option 2").map { AppDriver.checked(a, it) }) }
        Tab.SWITCH -> {
            // A lambda, so every read looks the switch up again and the wait sees the tree's state
            // at that moment.
            val switch = { AppDriver.nodes(a).first { it.config.getOrNull(SemanticsProperties.Role) == Role.Switch } }
            val before = switch().config[SemanticsProperties.Selected]
            // The click action is run directly rather than by a tap; `!!` fails if the action
            // carries no lambda.
            switch().config[SemanticsActions.OnClick].action!!.invoke()
            AppDriver.waitFor("the switch answering the click") { if (switch().config[SemanticsProperties.Selected] != before) true else null }
        }
        Tab.TABS -> { AppDriver.tap(a, "Tab label 2"); assertEquals(true, AppDriver.checked(a, "Tab label 2")) }
        Tab.TOGGLE_GROUP -> { AppDriver.tap(a, "Label 2"); assertEquals(true, AppDriver.checked(a, "Label 2")) }
        // The tab mirrors the typed text into a second input, so exactly two texts must read
        // "Kupon 7".
        Tab.TEXT_INPUT -> { AppDriver.type(a, "Label", "Kupon 7"); AppDriver.waitFor("the typed text in both inputs") { if (AppDriver.texts(a).count { it == "Kupon 7" } == 2) true else null } }
        Tab.DIALOG -> {
            AppDriver.tap(a, "Show dialog"); AppDriver.waitForText(a, "Cancel")
            org.robolectric.shadows.ShadowDialog.getLatestDialog().onBackPressed() // the dialog's back: its dismiss request
            // Null while Cancel still shows keeps waiting until the dialog is gone.
            AppDriver.waitFor("the dialog closed") { if (AppDriver.shows(a, "Cancel")) null else true }
        }
        // The first toast shown carries the number 0.
        Tab.TOAST -> { AppDriver.tap(a, "Show toast"); AppDriver.waitForText(a, "Toast message 0") }
        // Once started, the button's label turns from Start to Stop.
        Tab.TIME_PROGRESS -> { AppDriver.tap(a, "Start"); AppDriver.waitForText(a, "Stop") }
        else -> Unit
    }
}
