package cz.teldedex.sts

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.BatteryManager
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import com.google.firebase.FirebaseApp
import cz.teldedex.sts.activity.MainActivity
import cz.teldedex.sts.fragment.ECouponFragmentNew
import cz.teldedex.sts.fragment.ScanCouponFragment
import cz.teldedex.sts.shop.util.KioskTool
import cz.teldedex.sts.vsport.VsportFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** A shop's kiosk tablet on its charger: the kiosk package (cz.teldedex.sts.shop, the tablet's home screen) is installed before the app starts. */
class KioskTablet : App() {
    override fun onCreate() {
        val pm = shadowOf(packageManager)
        pm.installPackage(PackageInfo().apply {
            packageName = "cz.teldedex.sts.shop"
            applicationInfo = ApplicationInfo().also { it.packageName = packageName }
        })
        val home = ComponentName("cz.teldedex.sts.shop", "cz.teldedex.sts.shop.Home")
        pm.addActivityIfNotPresent(home)
        pm.addIntentFilterForActivity(home, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT) })
        sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
            .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
        super.onCreate()
    }
}

/**
 * The legacy app in kiosk mode (a shop's tablet, stand-in kiosk server stubs/server): the kiosk screen with its ping,
 * a coupon read by the barcode scanner (key events), virtual sports with the kiosk's configuration and the service PIN dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KioskTablet::class, qualifiers = "w1280dp-h800dp-land-mdpi")
class KioskJobsTest {
    companion object { @JvmField @ClassRule val backend = AppDriver.Backend() }

    private lateinit var main: MainActivity

    private fun key(code: Int, flags: Int = 0, repeat: Int = 0) =
        main.dispatchKeyEvent(KeyEvent(0, 0, KeyEvent.ACTION_DOWN, code, repeat, 0, -1, 0, flags))

    /** One start of the kiosk (as in a shop: the app starts once): its screen and ping, a scanned coupon, virtual sports, the service PIN dialog. */
    @Test fun kioskJobs() {
        try {
            main = AppDriver.start()
            kioskScreenAndPing()
            scannedCoupon()
            virtualSports()
            servicePin()
        } finally {
            AppDriver.finish(); stopKoin(); FirebaseApp.clearInstancesForTest()
        }
    }

    /** The kiosk's top panel replaces the phone's top bar, and the kiosk server's ping gives the service PIN. */
    private fun kioskScreenAndPing() {
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.topBarKioskPanel)!!.visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.topBarPanel)!!.visibility)
        AppDriver.waitFor("the ping's service PIN") { KioskTool.pin?.takeIf { it == "4826" } }
    }

    /** The barcode scanner types a number no ticket has: the check screen tells so; then a coupon's number and Enter: the e-coupon opens. */
    private fun scannedCoupon() {
        "999".forEach { key(KeyEvent.KEYCODE_0 + (it - '0')) } // a number no ticket has: the check screen tells so
        key(KeyEvent.KEYCODE_ENTER)
        val notice = AppDriver.current(main, ScanCouponFragment::class.java).view!!.findViewById<TextView>(R.id.text_wron_number_ticket)
        assertTrue(notice.isShown && notice.text.isNotBlank())
        val ticket = AppDriver.cashedOutTicket()
        ticket.forEach { key(KeyEvent.KEYCODE_0 + (it - '0')) }
        key(KeyEvent.KEYCODE_ENTER)
        val coupon = AppDriver.current(main, ECouponFragmentNew::class.java).view!!
        AppDriver.waitFor("the e-coupon's number") { coupon.findViewById<TextView>(R.id.text_coupon_number).text.toString().replace(" ", "").takeIf { it == ticket } }
    }

    /**
     * The kiosk panel's virtual sports: the screen takes its settings from the kiosk server's configuration. The
     * stand-in serves no offer at that address: the screen shows the empty offer and stops loading it.
     */
    private fun virtualSports() {
        main.findViewById<View>(R.id.topbarkiosk_vsportstat_panel)!!.performClick()
        val vsport = AppDriver.current(main, VsportFragment::class.java) as VsportFragment
        AppDriver.waitFor("the kiosk's virtual sports settings") { KioskTool.vsport_url?.takeIf { it == "https://www.kiosk-server.example/vsport/" } }
        AppDriver.waitFor("the empty offer shown, no load running") { vsport.takeIf { it.mDataListEmpty.isShowed && !it.isVirtualLeagueDataLoad } }
    }

    /** A long key press opens the service PIN dialog (it shows the address's last part): a wrong PIN is refused, the ping's PIN unlocks the screen. */
    private fun servicePin() {
        key(KeyEvent.KEYCODE_BACK)
        key(KeyEvent.KEYCODE_BACK, KeyEvent.FLAG_LONG_PRESS, 1)
        val dialog = AppDriver.waitFor("the PIN dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(" 0", dialog.findViewById<TextView>(R.id.textview_ip)!!.text.toString()) // the last part of the tablet's address (0.0.0.0 without Wi-Fi)
        val keypad = listOf(R.id.keynumNum00Button, R.id.keynumNum01Button, R.id.keynumNum02Button, R.id.keynumNum03Button, R.id.keynumNum04Button,
            R.id.keynumNum05Button, R.id.keynumNum06Button, R.id.keynumNum07Button, R.id.keynumNum08Button, R.id.keynumNum09Button)
        fun enter(pin: String) = pin.forEach { dialog.findViewById<View>(keypad[it - '0'])!!.performClick() }
        val message = dialog.findViewById<TextView>(R.id.text_kiosk_pindialog_message)!!
        enter("1111")
        dialog.findViewById<View>(R.id.kiosk_pin_dialog_ok_button)!!.performClick()
        assertEquals(main.getString(R.string.invalid_pin), message.text.toString())
        repeat(4) { dialog.findViewById<View>(R.id.keynumBackButton)!!.performClick() }
        enter("4826")
        dialog.findViewById<View>(R.id.kiosk_pin_dialog_ok_button)!!.performClick()
        assertEquals(main.getString(R.string.screen_unlocked), message.text.toString())
    }
}
