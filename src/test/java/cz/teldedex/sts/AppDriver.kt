package cz.teldedex.sts

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import cz.teldedex.sts.activity.KotlinSplashActivity
import com.selrevan.app.SharedRes
import cz.teldedex.sts.activity.MainActivity
import cz.teldedex.sts.fragment.RGLimitFragment
import dev.icerock.moko.resources.StringResource
import dev.icerock.moko.resources.desc.desc
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Drives the app as a user does under Robolectric: starts the manifest's launcher, follows it to
 * MainActivity, reads what the screen shows (views and Compose text) and taps or types by text.
 */
object AppDriver {

    /** Lets the UI thread run for a while and gives network threads real time. */
    fun idle(ms: Long = 200) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(40)
    }

    fun <T : Any> waitFor(what: String, seconds: Int = 40, probe: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            probe()?.let { return it }
            idle()
        }
        fail("not seen within $seconds s: $what")
        error("unreachable")
    }

    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /** Ends the activities a test started (their fragments leave the app's static listeners), newest first. */
    fun finish() {
        started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        started.clear()
    }

    /**
     * Launcher -> KotlinSplashActivity (configuration from the stand-in) -> MainActivity showing its first screen;
     * [configured] runs between the two (e.g. to take a remote-config variant).
     */
    fun start(configured: () -> Unit = {}): MainActivity {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        ManifestProviders.install(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(KotlinSplashActivity::class.java, launch).also { started += it }.setup().visible().get()
        val next = waitFor("the splash starting MainActivity", 60) { shadowOf(splash).nextStartedActivity }
        configured()
        return open(MainActivity::class.java, next)
    }

    /** Starts an activity as the host does (ended by finish()). */
    fun <A : Activity> open(cls: Class<A>, intent: android.content.Intent? = null): A =
        Robolectric.buildActivity(cls, intent).also { started += it }.setup().visible().get()

    /** The legacy screen of class [c] once MainActivity shows it. */
    fun <T> current(a: MainActivity, c: Class<T>) = waitFor("${c.simpleName} open") { a.contentGetCurrent()?.takeIf { c.isInstance(it) && it.view != null } }

    /** Android hands [intent] to [a], a singleTask activity already running (onNewIntent). */
    fun deliver(a: Activity, intent: android.content.Intent) {
        started.last { it.get() === a }.newIntent(intent)
        idle()
    }

    /** The user leaves MainActivity and comes back [minutes] later (the app's lock time moved back by as much). */
    fun leaveAndReturn(minutes: Long) {
        started.last().pause().stop()
        App.setting.saveLong("lastactivitytime", System.currentTimeMillis() - minutes * 60_000)
        started.last().restart().resume()
        idle()
    }

    /** [v] and the views under it: the shown ones, or all of them with [hidden] (a web view stays hidden while its page loads). */
    fun views(v: View, hidden: Boolean = false): Sequence<View> =
        if (!hidden && v.visibility != View.VISIBLE) emptySequence()
        else sequenceOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it), hidden) } } ?: emptySequence())

    /** The activity's window, its shown dialogs' windows and its Compose popups (menus). */
    private fun windows(a: Activity) = sequenceOf(a.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView } +
        (android.view.WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(android.view.WindowManagerGlobal.getInstance()) as List<*>).filterIsInstance<View>()
            .filter { it.javaClass.name.endsWith("PopupLayout") && it.context === a }

    /** Every view shown in the activity's window and its dialogs. */
    fun allViews(a: Activity) = windows(a).flatMap { views(it) }

    fun nodes(a: Activity): Sequence<SemanticsNode> {
        // a screen's pending Compose layout (lazy lists place their items there), as a frame does on a device
        return allViews(a).filterIsInstance<ViewRootForTest>()
            .flatMap { it.measureAndLayoutForTest(); it.semanticsOwner.unmergedRootSemanticsNode.all() }
    }

    /** The node and every node under it. */
    fun SemanticsNode.all(): Sequence<SemanticsNode> = sequenceOf(this) + children.asSequence().flatMap { it.all() }

    fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
        ?: config.getOrNull(SemanticsProperties.EditableText)?.text

    /** Every text the screen shows (views and Compose, the activity's window and its shown dialogs). */
    fun texts(a: Activity): List<String> =
        allViews(a).mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotBlank() }.toList() +
            nodes(a).mapNotNull { it.text() }.toList()

    fun shows(a: Activity, text: String) = texts(a).any { it.contains(text) }

    /** Fails telling what the screen shows at the end of the wait (not at its start). */
    fun waitForText(a: Activity, text: String, seconds: Int = 40) =
        runCatching { waitFor("\"$text\" on screen", seconds) { if (shows(a, text)) true else null } }
            .getOrElse { throw AssertionError("${it.message} (shows: ${texts(a).take(60)})") }

    /** Taps the view or Compose element showing [text] (or its nearest clickable parent). */
    fun tap(a: Activity, text: String) {
        waitForText(a, text)
        val shown = allViews(a).filterIsInstance<TextView>().toList()
        (shown.firstOrNull { it.text.toString() == text } ?: shown.firstOrNull { it.text.contains(text) })?.let { v ->
            generateSequence<View>(v) { it.parent as? View }.first { it.isClickable || it.parent !is View }.performClick()
            idle(); return
        }
        val node = nodes(a).first { it.text()?.contains(text) == true }
        val target = generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Scrolls the screen's list down until [text] shows (a home feed's tile under the sections above it). */
    fun scrollTo(a: Activity, text: String) = waitFor("\"$text\" scrolled to") {
        if (shows(a, text)) true else null.also { scrollDown(nodes(a)) }
    }

    /** Scrolls the first list among [nodes] down by one step. */
    private fun scrollDown(nodes: Sequence<SemanticsNode>) {
        nodes.firstOrNull { SemanticsProperties.VerticalScrollAxisRange in it.config && SemanticsActions.ScrollBy in it.config }
            ?.let { list -> list.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 300f) }
    }

    /** Taps the topmost Compose element whose text is exactly [text] (a keypad's key; the screen under it may show the digit too). */
    fun tapExactly(a: Activity, text: String) {
        val target = waitFor("\"$text\" exactly on screen") {
            nodes(a).filter { it.text() == text }.mapNotNull { n -> generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }.lastOrNull()
        }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Taps the last enabled Compose element showing exactly [text] (a menu's toggle beside a disabled header of the same text). */
    fun tapEnabled(a: Activity, text: String) {
        val target = waitFor("\"$text\" enabled on screen") {
            nodes(a).filter { it.text() == text }.mapNotNull { n -> generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
                .lastOrNull { SemanticsProperties.Disabled !in it.config }
        }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Whether the Compose element showing [text] is enabled (a disabled one has no click of its own). */
    fun enabled(a: Activity, text: String) = nodes(a)
        .firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }
        ?.let { n -> generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config || SemanticsProperties.Disabled in it.config } }
        ?.let { SemanticsProperties.Disabled !in it.config } ?: false

    /** Taps the shown view [button], then its popup menu's item [item] (the item's text, tapped at its nearest clickable parent). */
    fun fromPopup(a: Activity, button: Int, item: Int) {
        allViews(a).first { it.id == button }.performClick()
        idle()
        val menu = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        val label = views(menu, hidden = true).filterIsInstance<TextView>().first { it.text.toString() == a.getString(item) }
        generateSequence<View>(label) { it.parent as? View }.first { it.isClickable }.performClick()
        idle()
    }

    /** Taps the Compose element described as [description] (an icon button: the betslip's "dots"). */
    fun tapDescribed(a: Activity, description: String) {
        val node = waitFor("\"$description\" on screen") { nodes(a).firstOrNull { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(description) == true } }
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Picks [count] odds showing [odd] not picked yet (a league's list, scrolled on when the shown ones are all picked), each once it shows picked. */
    fun pickOdds(a: Activity, odd: String, count: Int): Unit = repeat(count) {
        fun tiles() = nodes(a).filter { it.text() == odd }
            .mapNotNull { n -> generateSequence(n) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }.filter { SemanticsProperties.Selected in it.config }
        val tile = waitFor("$odd not picked yet") {
            tiles().firstOrNull { !it.config[SemanticsProperties.Selected] } ?: null.also { scrollDown(generateSequence(tiles().lastOrNull()) { it.parent }) }
        }
        tile.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor("$odd picked") { nodes(a).firstOrNull { it.id == tile.id }?.config?.getOrNull(SemanticsProperties.Selected)?.takeIf { it } }
        Unit
    }

    /** The node holding [key] nearest to [text]: a check box or radio beside its label. */
    private fun <T> near(a: Activity, text: String, key: androidx.compose.ui.semantics.SemanticsPropertyKey<T>): SemanticsNode {
        return generateSequence(nodes(a).first { it.text()?.contains(text) == true }) { it.parent }
            .firstNotNullOf { p -> p.all().drop(1).firstOrNull { key in it.config } ?: p.takeIf { key in it.config } }
    }

    /** Whether the Compose check box or radio labelled [text] is on. */
    fun checked(a: Activity, text: String) = near(a, text, SemanticsProperties.Selected).config[SemanticsProperties.Selected]

    /** Taps the check box or radio labelled [text]. */
    fun toggle(a: Activity, text: String) {
        near(a, text, SemanticsProperties.Selected).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types into the Compose text field labelled [label]. */
    fun type(a: Activity, label: String, value: String) {
        waitForText(a, label)
        val node = nodes(a).first { it.text() == label }
        val field = generateSequence(node) { it.parent }.first { SemanticsActions.SetText in it.config }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** Types into the view EditText with the given id. */
    fun type(a: Activity, id: Int, value: String) {
        a.findViewById<EditText>(id)!!.apply { performClick(); setText(value) }
        idle()
    }

    /**
     * The stand-in backend (stubs/server) for a test class: `@JvmField @ClassRule val backend = AppDriver.Backend()` in its companion;
     * [settings] its own for this class (StandInBackend.start).
     */
    class Backend(private vararg val settings: String) : ExternalResource() {
        private var process: Process? = null
        override fun before() { process = StandInBackend.start(*settings) }
        override fun after() { process?.destroy(); process?.waitFor() } // the next class's JVM binds port 443 again
    }

    /** A shared (moko) string as the activity shows it. */
    fun shared(a: Activity, r: StringResource) = r.desc().toString(a)

    /** Taps the keypad's keys of [digits] (Compose keys with exactly that text). */
    fun keys(a: Activity, digits: String) = digits.forEach { d ->
        fun SemanticsNode.isKeypad() = all().mapNotNull { it.text() }.toSet().containsAll(('0'..'9').map { "$it" })
        val key = waitFor("the keypad's $d") { // the keypad's own key: a digit shown elsewhere (a count, a score) is not it
            nodes(a).filter { it.text() == "$d" && generateSequence(it) { n -> n.parent }.take(4).any { n -> n.isKeypad() } }.lastOrNull()
        }
        generateSequence(key) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** The top bar's login button opens the login screen (unless it is shown: after a refusal the user stays on it); types and sends. */
    fun login(a: Activity, email: String, password: String) {
        if (!shows(a, shared(a, SharedRes.strings.login_btn_login))) a.findViewById<View>(R.id.loginButton)!!.performClick()
        type(a, shared(a, SharedRes.strings.login_text_mail), email)
        type(a, shared(a, SharedRes.strings.login_text_password), password)
        tap(a, shared(a, SharedRes.strings.login_btn_login))
    }

    /** The set-PIN screen: [pin] typed twice, set; the fingerprint sheet that follows: not now. */
    fun setPin(a: Activity, pin: String) {
        waitForText(a, shared(a, SharedRes.strings.set_pin_title))
        keys(a, pin + pin)
        tap(a, shared(a, SharedRes.strings.set_pin_btn_set))
        tap(a, a.getString(R.string.biometric_sheet_dismiss))
    }

    /**
     * The App 3.0 windows' compositions run without infinite animations (the shimmer while a list loads), as
     * Compose's own test rule has them: under Robolectric's paused looper they never let a frame end.
     */
    @OptIn(androidx.compose.ui.InternalComposeUiApi::class)
    fun noInfiniteAnimations() = androidx.compose.ui.platform.WindowRecomposerPolicy.setFactory {
        it.createLifecycleAwareWindowRecomposer(object : androidx.compose.ui.platform.InfiniteAnimationPolicy {
            override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = kotlinx.coroutines.awaitCancellation()
        })
    }

    /** The top bar's menu button, then the side menu's row showing [item] (the list handles the tap). */
    fun sideMenu(main: MainActivity, item: String) {
        main.findViewById<View>(R.id.bettingCountButton)!!.performClick()
        fun labels(v: View): Sequence<String> = sequenceOf((v as? TextView)?.text?.toString().orEmpty()) +
            ((v as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { labels(g.getChildAt(it)) } } ?: emptySequence())
        // the menu's own row (the screen beneath may show the same text, e.g. settings its title)
        val list = waitFor("the side menu's \"$item\"") {
            main.findViewById<android.widget.ExpandableListView>(R.id.listView)?.takeIf { l -> (0 until l.childCount).any { item in labels(l.getChildAt(it)) } }
        }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { item in labels(it) }
        val position = list.getPositionForView(row)
        list.performItemClick(row, position, list.getItemIdAtPosition(position))
        idle()
    }

    /** The legacy betslip holding Legia - Lech's home win at [stake], its sheet open. */
    fun legacyBetslipWithLegia(main: MainActivity, stake: Double) {
        val match = waitFor("Legia - Lech in the prematch offer") { App.server.prem.selectMatch(1000101) } // the legacy offer keys a match by its main market (stand-in: match id * 100 + market)
        cz.teldedex.sts.tool.togglePrematchOdd(match.mainOppty.odds.first())
        App.data.couponPrem.betValue.set(stake)
        openLegacyBetslip(main)
    }

    /** The legacy betslip's sheet opened (its header tapped when it stays collapsed). */
    fun openLegacyBetslip(main: MainActivity) {
        main.couponDialogNew.showCouponPanel()
        idle(500)
        if (main.couponDialogNew.behavior.isCollapsed()) tap(main, main.getString(R.string.coupon_premL))
    }

    /** The legacy login of a client with no RG limits: the RG limits screen that opens is left, [pin] set, the RG limits screen left again; home shows. */
    fun legacyLogin(a: MainActivity, email: String, password: String, pin: String) {
        login(a, email, password)
        current(a, RGLimitFragment::class.java)
        a.onBackPressed()
        setPin(a, pin)
        current(a, RGLimitFragment::class.java)
        a.onBackPressed()
        waitForText(a, "Piłka nożna")
    }

    /** App 3.0's header login; the set-PIN offer that follows is declined unless [keepPin] (the hidden fingerprint sheet's not-now: a short cut no user has). */
    fun app3Login(a: Activity, email: String, password: String, keepPin: Boolean = false) {
        tap(a, "Header v2 log in")
        login(a, email, password)
        if (keepPin) return
        waitForText(a, "Set pin title")
        tap(a, "Biometric sheet dismiss")
        waitFor("set PIN closed") { if (shows(a, "Set pin title")) null else true }
    }

    /** App 3.0's home: Legia's home win (1.95, prematch: its odds stay), 2 zł, placed from the betslip; jan's first ticket of the run. */
    fun app3LegiaBet(a: Activity) {
        tap(a, "Bottom nav home")
        scrollTo(a, "1.95") // under home's sections
        tap(a, "1.95")
        waitFor("the bet button enabled") { enabled(a, "Betslip bet button place bet").takeIf { it } }
        tap(a, "Betslip bet button place bet")
        waitForText(a, "Betslip result ticket number 4100000001", 60)
    }

    /** App 3.0's developer settings, opened by the header's own action (its long press works in debug builds only). */
    fun app3DevSettings(a: Activity) = (com.selrevan.app.App3Activity::class.java.getDeclaredField("applicationComponent")
        .apply { isAccessible = true }.get(a) as com.selrevan.app.ui.application.ApplicationComponent).rootNavigationComponent.headerComponent.actions.onDevSettingsClick()

    /** jan's e-ticket on Legia - Lech (home win at 1.95, 2.00 PLN), made and cashed out at once through the stand-in's REST calls as the app's betting layer makes them: its number. */
    fun cashedOutTicket(): String {
        fun rest(path: String, body: String, token: String? = null): JSONObject =
            (URL("https://api.bookmaker.example/$path").openConnection() as HttpURLConnection).run {
                requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
                token?.let { setRequestProperty("Authorization", "Bearer $it") }
                outputStream.use { it.write(body.toByteArray()) }
                getHeaderField("Location")?.let { JSONObject().put("request_id", it.substringAfter("request_id=")) }
                    ?: JSONObject(inputStream.reader().readText().ifBlank { "{}" })
            }
        var number = ""
        Thread {
            val token = rest("mobile/v1/auth/login", "{\"email\":\"jan\",\"password\":\"Tajne123\"}").getString("access_token")
            val request = rest("mobile/v1/ticket/create/prematch/ako",
                "{\"items\":[{\"id_odds\":\"10001011\",\"odds_value\":\"1.95\"}],\"verify\":{\"total_stake\":\"2.00\"},\"e_ticket\":true}", token)
            number = rest("mobile/v1/ticket/get-status", request.toString(), token).getString("ticket_number")
            rest("v1/ticket/cashout/$number", "{}", token)
        }.apply { start(); join(30000) }
        return number
    }
}
