/*
 * Drives the app from its launcher through the entries only the legacy side menu reaches, against
 * the backend the class rule serves. A single test runs the steps in order on one started app: all
 * sports as a guest, then jan's login, his watched e-coupons for his cashed-out ticket, and the
 * update info. Each step backs out to the main screen so the next starts there.
 */
package cz.teldedex.sts

import android.widget.ListView
import android.widget.TextView
import com.google.firebase.FirebaseApp
import cz.teldedex.lib.model.SportItem
import cz.teldedex.lib.model.TicketItem
import cz.teldedex.sts.activity.MainActivity
import cz.teldedex.sts.fragment.ECouponFragment
import cz.teldedex.sts.fragment.SportDetailFragment
import cz.teldedex.sts.fragment.SportsListFragment
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The legacy side menu's entries that only it reaches (stubs/server/data/appinfo.json's sideMenu), from the launcher:
 * all sports (a sport opens), jan's watched e-coupons, the update info.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class LegacySideMenuJobsTest {
    /**
     * The class rule starts the backend once for the whole class, before the app starts.
     */
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private lateinit var main: MainActivity

    /**
     * The steps share one app and their order matters: allSports needs no login, watchedCoupons
     * needs jan logged in.
     */
    @Test fun sideMenuOnlyEntries() {
        try {
            main = AppDriver.start().also { AppDriver.waitForText(it, "Piłka nożna") }
            allSports()
            AppDriver.legacyLogin(main, "jan@mail.example", "Tajne123", "1357")
            watchedCoupons(AppDriver.cashedOutTicket())
            updateInfo()
        } finally {
            // Runs even when a step fails, so Koin and Firebase don't carry this app into the next
            // test class.
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** All sports: the stand-in's sports (offer.json) are listed; tennis opens with its league. */
    private fun allSports() {
        AppDriver.sideMenu(main, "Wszystkie sporty")
        val list = AppDriver.current(main, SportsListFragment::class.java).view!!.findViewById<ListView>(R.id.dataListView)
        // Rows that are not SportItem are skipped, and the set ignores their order.
        fun names() = (0 until list.adapter.count).mapNotNull { (list.adapter.getItem(it) as? SportItem)?.name }.toSet()
        // Waits until at least one sport is listed, as the list fills after the fragment opens.
        AppDriver.waitFor("the sports listed") { names().takeIf { it.isNotEmpty() } }
        assertEquals(setOf("Piłka nożna", "Tenis", "Koszykówka", "Esport"), names())
        val tennis = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? SportItem)?.name == "Tenis" }
        // ListView children cover only the visible rows, so the child index is the adapter
        // position minus the first visible one: row 5 with row 3 first visible is child 2.
        list.performItemClick(list.getChildAt(tennis - list.firstVisiblePosition), tennis, list.adapter.getItemId(tennis))
        AppDriver.current(main, SportDetailFragment::class.java)
        AppDriver.waitForText(main, "ATP Wiedeń")
        main.onBackPressed()
        // One back press leaves the sport detail, the second the sports list.
        main.onBackPressed()
    }

    /** The watched e-coupons: jan's e-ticket is listed. */
    private fun watchedCoupons(ticket: String) {
        AppDriver.sideMenu(main, "Obserwowane e-kupony")
        val list = AppDriver.current(main, ECouponFragment::class.java).view!!.findViewById<ListView>(R.id.dataListView)
        // Gives the matching row's index, so waitFor keeps waiting while no TicketItem has this
        // ID.
        AppDriver.waitFor("the e-ticket $ticket listed") { (0 until list.adapter.count).firstOrNull { (list.adapter.getItem(it) as? TicketItem)?.ticketID == ticket } }
        AppDriver.waitForText(main, "2,00 zł")
        main.onBackPressed()
    }

    /** The update info: the stand-in's changelog shows; OK closes it. */
    private fun updateInfo() {
        AppDriver.sideMenu(main, "Informacje o wersji")
        val changes = AppDriver.waitFor("the update info") { AppDriver.allViews(main).firstOrNull { it.id == R.id.versionInfoListView } as ListView? }
        assertEquals(2, changes.adapter.count) // the header, version 1.0.0 with its change
        // Position 1 is the change row, position 0 the header, so the adapter builds it here
        // without scrolling.
        val change = changes.adapter.getView(1, null, changes).findViewById<TextView>(R.id.text_new_version_info_row)
        assertEquals("Wybór startu transmisji na żywo w ustawieniach", change.text.toString())
        AppDriver.tap(main, main.getString(R.string.ok))
        // waitFor stops on a non-null result: null while the list view is still shown, true once
        // it is gone.
        AppDriver.waitFor("the update info closed") { if (AppDriver.allViews(main).any { it.id == R.id.versionInfoListView }) null else true }
    }
}
