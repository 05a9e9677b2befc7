package cz.teldedex.sts

import android.view.View
import android.widget.TextView
import cz.teldedex.lib.model.CustomBetOddItem
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * The legacy prematch match detail's bet builder tab: two selections of Legia - Lech (the draw, over 2.5 goals; the tab
 * lists their tips without single odds) priced together by the stand-in's custom bet: 0.92 of 3.40 x 1.85, 5.78.
 * A single odd of that match (tapped twice quickly) then replaces the builder once the user confirms, also after the screen was made anew.
 */
class BetBuilderJobsTest : OfferJob() {
    private fun builder() = App.data.couponPrem.odds.singleOrNull() as CustomBetOddItem?

    @Test fun betBuilder() {
        AppDriver.tap(main, "Piłka nożna")
        tapRow("Ekstraklasa")
        tapRow("Legia Warszawa")
        AppDriver.tapExactly(main, main.getString(R.string.prematch_tab_betbuilder)) // (its tooltip holds the same words)
        AppDriver.tapExactly(main, "X")
        // one selection is too few to price; the tab takes the next tap once it is in (its overlay holds taps till then)
        AppDriver.waitFor("the draw in the bet builder") { builder()?.takeIf { it.oddItems.size == 1 } }
        AppDriver.tapExactly(main, "Powyżej 2.5")
        AppDriver.waitFor("the two selections priced in the betslip") { builder()?.takeIf { it.oddItems.size == 2 && it.value == 5.78 } }
        // a single odd of the same match asks to replace the builder; the phone turns, then the user confirms
        main.onBackPressed(); AppDriver.idle()
        AppDriver.waitForText(main, "1.95")
        val odd = AppDriver.allViews(main).filterIsInstance<TextView>().first { it.text.toString() == "1.95" } // Legia - Lech, home win
        generateSequence<View>(odd) { it.parent as? View }.first { it.isClickable }.run { performClick(); performClick() }
        AppDriver.idle()
        AppDriver.waitForText(main, main.getString(R.string.custombet_conflict_replace_header))
        main.recreate(); AppDriver.idle()
        AppDriver.tap(main, main.getString(R.string.custombet_conflict_replace_confirm))
        AppDriver.waitFor("the home win in the betslip instead") { App.data.couponPrem.odds.singleOrNull()?.takeIf { it !is CustomBetOddItem && it.value == 1.95 } }
        assertFalse(AppDriver.shows(main, main.getString(R.string.custombet_conflict_replace_header)))
    }
}
