package cz.teldedex.sts

import android.app.Activity
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import cz.teldedex.sts.AppDriver.all
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.nio.file.Path
import stubs.backend.StubBackend
import kotlin.system.exitProcess

/**
 * Starts the app under Robolectric outside the test suite (README: `mvn -q -Pstart -DskipTests test`):
 * brings up the stand-in backend from stubs/server, boots the Application from the manifest, starts its LAUNCHER activity, prints what the screen
 * shows and saves a PNG screenshot in app/target/run/.
 */
object StartApp {
    @JvmStatic fun main(args: Array<String>) {
        val backend = StandInBackend.start()
        val result = try { JUnitCore().run(AppLauncher::class.java) } finally { backend.destroy() }
        result.failures.forEach { System.err.println(it.trace) }
        println("StartApp: ${if (result.wasSuccessful()) "OK" else "FAILED"}")
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

/**
 * The stand-in backend (stubs/server) in a process of its own on port 443 (TLS inside the Robolectric JVM
 * fails); the app's hosts reach it through the JVM's host file and trust store, set here.
 */
object StandInBackend {
    /** [settings]: this run's own, e.g. "stub.appinfo={...}" (JSON merged over data/appinfo.json; stub.remoteconfig likewise). */
    fun start(vararg settings: String): Process {
        val tls = Path.of(System.getProperty("stub.tls.dir", "target/stub-tls")).toAbsolutePath()
        val java = Path.of(System.getProperty("java.home"), "bin", "java").toString()
        val process = ProcessBuilder(listOf(java, "-Dstub.net=${System.getProperty("stub.net", "127.0.0")}", *settings.map { "-D$it" }.toTypedArray(),
            "-cp", System.getProperty("java.class.path"), "stubs.backend.StubBackend",
            "443", Path.of("../stubs/server/data").toAbsolutePath().toString(), tls.toString()))
            .redirectErrorStream(true).start()
        val out = process.inputStream.bufferedReader()
        while (true) {
            val line = out.readLine() ?: error("stand-in backend did not start")
            println("backend: $line")
            if (line.startsWith("JVM options")) break
        }
        Thread { out.forEachLine { } }.apply { isDaemon = true }.start()
        StubBackend.systemProperties(tls).forEach { (k, v) -> System.setProperty(k, v) }
        return process
    }
}

/**
 * What Android does when the process starts and Robolectric leaves out: create the content providers the
 * manifest declares (Firebase's start-up provider, the app-context provider, the file provider).
 */
object ManifestProviders {
    fun install(app: android.app.Application) {
        val providers = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
        providers.forEach { p ->
            @Suppress("UNCHECKED_CAST")
            runCatching { Robolectric.buildContentProvider(Class.forName(p.name) as Class<ContentProvider>).create(p) }
                .onFailure { System.err.println("provider ${p.name} not created: $it") }
        }
        // Crashlytics (started by its provider) ends the process on a background thread's exception, as on a
        // device; in the JVM that ends every test at once: print such an exception instead.
        Thread.setDefaultUncaughtExceptionHandler { t, e -> System.err.println("uncaught in ${t.name}: ${e.stackTraceToString()}") }
    }
}

// Not named *Test: surefire leaves it alone.
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class AppLauncher {
    private val out = File(System.getProperty("sts.out", "target/run"))

    @Test fun run() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        println("Application: ${app.javaClass.name}")
        ManifestProviders.install(app)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("LAUNCHER: ${launch.component!!.className}")
        // the launcher, then each activity it starts (the splash starts the main screen), as a user sees them
        var intent: android.content.Intent? = launch
        lateinit var activity: Activity
        var started = 0
        while (intent != null && started++ < 3) {
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<out Activity>
            activity = Robolectric.buildActivity(cls, intent).setup().visible().get()
            intent = null
            for (i in 1..240) { // up to a minute: the splash waits for the configuration from the stand-in
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(250)); Thread.sleep(20)
                intent = shadowOf(activity).nextStartedActivity
                if (intent != null || (!activity.isFinishing && i >= 20 && cls.name != launch.component!!.className)) break
            }
            if (intent != null) println("started next: ${intent.component?.className}")
        }
        dump(activity.window.decorView, 0)
        composeTexts(activity.window.decorView).forEach { println("text: $it") }
        capture(activity, File(out, "01-start.png"))
        println("screenshot: ${File(out, "01-start.png").absolutePath}")
    }

    private fun dump(v: View, depth: Int) {
        val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val txt = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        if (v.visibility == View.VISIBLE) println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + txt)
        if (v is ViewGroup && v.visibility == View.VISIBLE) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    private fun composeTexts(v: View): List<String> {
        val roots = mutableListOf<ViewRootForTest>()
        fun find(x: View) { if (x is ViewRootForTest) roots += x; if (x is ViewGroup) for (i in 0 until x.childCount) find(x.getChildAt(i)) }
        find(v)
        return roots.flatMap { r -> r.semanticsOwner.unmergedRootSemanticsNode.all()
            .mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } }.toList() }
    }

    private fun capture(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width.takeIf { it > 0 } ?: 1080, root.height.takeIf { it > 0 } ?: 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
