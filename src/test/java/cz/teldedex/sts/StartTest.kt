package cz.teldedex.sts

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cz.teldedex.lib.model.AppInfoLinks
import com.google.firebase.FirebaseApp
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The start: launcher -> splash with the configuration from the stand-in backend -> MainActivity's home. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    // App.onCreate starts Koin, the manifest providers the default FirebaseApp: once per Application
    @After fun tearDown() { AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest() }

    @Test fun launcherSplashToHome() {
        // a first start is an update start (its settings migrated): the splash still initialises the API before MainActivity
        val main = AppDriver.start { assertNotNull("the API initialised by the splash", App.server.prem) }
        // the links came from the stand-in's app info (stubs/server/data/appinfo.json)
        assertNotSame(AppInfoLinks.INITIAL, App.data.appInfo.links)
        // home: one tile a sport of the stand-in's offer, and the bottom navigation
        AppDriver.waitForText(main, "Piłka nożna")
        assertTrue(AppDriver.shows(main, "Koszykówka"))
        assertTrue(AppDriver.shows(main, main.getString(R.string.bottom_nav_live)))
        // the legacy content has room beside the bottom navigation: home's first tile lies inside the window, above it
        fun View.box() = IntArray(2).also { getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + width, it[1] + height) }
        val nav = main.findViewById<View>(R.id.bottomNavigation).box()
        assertTrue("content ${main.findViewById<View>(R.id.content_pager).box()}, navigation $nav", main.findViewById<View>(R.id.content_pager).height > 0 && nav.height() > 0)
        val tile = main.findViewById<RecyclerView>(R.id.tilesRecycleView).getChildAt(0)?.box()
        assertTrue("first tile $tile, navigation $nav", tile != null && !tile.isEmpty && Rect(0, 0, main.window.decorView.width, nav.top).contains(tile))
    }
}
