package cz.teldedex.sts

import android.view.View
import android.webkit.WebView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The legacy live match detail's tabs for Denver Nuggets - Phoenix Suns (stubs/server/data: a stream and a tracker):
 * track (its tracker page), video (a guest is asked to log in: the sport's streams are not public), chat (the match's room;
 * the configuration's allowedChat, on here; with allowedChat02 on, its room tabs show), and video again for jan logged in (the stream's page).
 */
class LiveDetailTabsTest : OfferJob() {
    override fun configured() { App.data.appInfo.allowedChat = true; App.data.appInfo.allowedChat02 = true }

    private fun tab(id: Int) { main.findViewById<View>(id)!!.performClick(); AppDriver.idle(700) }
    /** The address a web view of the screen loaded, holding [part] (the pages stay hidden until they finish, which here they never do). */
    private fun loaded(part: String) = AppDriver.waitFor("a page with \"$part\"") {
        AppDriver.views(main.window.decorView, hidden = true).filterIsInstance<WebView>().mapNotNull { shadowOf(it).lastLoadedUrl }.firstOrNull { part in it }
    }

    @Test fun liveDetailTabs() {
        AppDriver.tap(main, main.getString(R.string.bottom_nav_live))
        tapRow("Denver Nuggets")
        AppDriver.waitForText(main, "2. kwarta")
        tab(R.id.detailLiveTabTrackButton)
        assertTrue(loaded("event=7030002").contains("softnet/tracker"))
        tab(R.id.detailLiveTabVideoButton)
        AppDriver.waitForText(main, main.getString(R.string.stream_info_text))
        tab(R.id.detailLiveTabChatMainButton)
        assertTrue(loaded("chat.bookmaker.example").contains("30002"))
        assertTrue(main.findViewById<View>(R.id.chat_dual_panel)!!.isShown)
        // jan logged in: the video tab plays the match's stream in its web player
        AppDriver.login(main, "jan@mail.example", "Tajne123")
        AppDriver.waitForText(main, main.getString(R.string.rglimits_title)); main.onBackPressed()
        AppDriver.setPin(main, "1357")
        AppDriver.waitForText(main, main.getString(R.string.rglimits_title)); main.onBackPressed()
        AppDriver.tap(main, main.getString(R.string.bottom_nav_live))
        tapRow("Denver Nuggets")
        tab(R.id.detailLiveTabVideoButton)
        loaded("custom-video/?id=30002")
    }
}
