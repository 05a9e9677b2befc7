package cz.teldedex.sts

import android.net.Uri
import android.webkit.WebResourceRequest
import co.touchlab.kermit.CommonWriter
import co.touchlab.kermit.Logger
import com.selrevan.acquisition.client.integration.domain.usecase.GetPinAttemptCounterUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.IncreasePinAttemptCounterUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.LogoutUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.SetPinAttemptCounterUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.ValidateNewPinUseCase
import com.selrevan.app.domain.usecase.NotifyAppInForegroundUseCase
import com.selrevan.app.gui.generalWebView.GeneralWebViewClient
import com.selrevan.app.domain.usecase.webview.GetWebLinkArgs
import com.selrevan.app.domain.usecase.webview.GetWebLinkUseCase
import com.selrevan.app.infrastructure.operation.NotifyAppInForegroundOperationImpl
import com.selrevan.app.infrastructure.persistence.SessionStoreImpl
import com.selrevan.app.integration.domain.entity.WebViewType
import com.selrevan.app.integration.domain.usecase.GetSettingsUseCase
import com.selrevan.app.integration.domain.usecase.UpdateUseFingerPrintUseCase
import com.selrevan.app.ui.authentication.AuthenticationViewModel
import com.selrevan.core.domain.firebase.Analytics
import com.selrevan.core.domain.firebase.LoginAnalytics
import com.selrevan.core.domain.model.configuration.tools.AppInfoUrlsTool
import com.selrevan.core.domain.model.configuration.valueObject.Link
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig
import com.selrevan.core.domain.model.configuration.valueObject.menus.AppLocation
import com.selrevan.core.domain.model.configuration.valueObject.menus.LinkType
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.AuthListener
import com.selrevan.core.domain.tools.BiometricAuthenticator
import com.selrevan.core.domain.tools.PlatformInfo
import com.selrevan.core.domain.tools.deeplink.DeepLinks
import com.selrevan.core.domain.tools.haptic.HapticPerformer
import com.selrevan.core.domain.tools.haptic.HapticStyle
import com.selrevan.core.domain.tools.haptic.HapticTool
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.StandardTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The rules under App3AuthJobsTest: when a return asks for the PIN, a wrong PIN counted once, which web view kinds have no
 * page, and a PDF link in the web view.
 */
class App3AuthRulesTest {

    /** ApplicationViewModel.onAppForeground shows the PIN screen only after more than 5 s in the background. */
    @Test fun pinAskedAfterMoreThan5sAway() = runBlocking {
        Logger.setLogWriters(CommonWriter()) // no Android log outside Robolectric
        var now = Instant.fromEpochSeconds(1_000_000)
        val store = SessionStoreImpl(object : Clock { override fun now() = now })
        val returned = NotifyAppInForegroundUseCase(NotifyAppInForegroundOperationImpl(store))
        assertFalse(returned.build(Unit)) // never in the background: the first start
        // The background time is taken from the clock here, and later returns are measured against
        // it.
        store.onAppPutToBackground()
        // Exactly 5 s away still gives false, so the threshold is strictly more than 5 s.
        now += 5.seconds
        assertFalse(returned.build(Unit))
        // 5 + 1 = 6 s away crosses the threshold, so this return asks for the PIN.
        now += 1.seconds
        assertTrue(returned.build(Unit))
    }

    /** AuthenticationViewModel: a fifth key pressed while a wrong PIN's counter update is pending checks nothing again. */
    @Test fun wrongPinCountedOnce() {
        Logger.setLogWriters(CommonWriter())
        // Work posted to Main only queues on this dispatcher until its scheduler runs it, so the
        // test decides when the view model's main-thread steps go ahead; it is set before the view
        // model is built.
        val main = StandardTestDispatcher().also { Dispatchers.setMain(it) }
        try {
            // Counts the calls to the increase use case, whether or not they have finished.
            var raised = 0
            // It is completed only near the end, so every increase call suspends in await until
            // then, which holds the wrong PIN's update pending.
            val updated = CompletableDeferred<Boolean>() // the stored counter's answer: the limit not reached
            // Validation returns false for any PIN, the stored counter reads 0, settings are null,
            // and the remaining collaborators do nothing.
            val vm = AuthenticationViewModel(
                object : BiometricAuthenticator {
                    override fun authenticate(authListener: AuthListener) {}; override fun isBiometrySupported() = false
                    override fun isDeviceSecure() = false; override fun openBiometricSettings() {}
                },
                object : ValidateNewPinUseCase() { override suspend fun build(args: String) = false },
                object : IncreasePinAttemptCounterUseCase() { override suspend fun build(args: Unit) = updated.also { raised++ }.await() },
                object : GetPinAttemptCounterUseCase() { override suspend fun build(args: Unit) = 0 },
                object : SetPinAttemptCounterUseCase() { override suspend fun build(args: Int) {} },
                object : GetSettingsUseCase() { override suspend fun build(args: Unit) = null },
                object : UpdateUseFingerPrintUseCase() { override suspend fun build(args: Boolean) {} },
                object : LogoutUseCase() { override suspend fun build(args: Unit) {} },
                HapticTool(object : HapticPerformer {
                    override fun createOneShot(durationMillis: Long, amplitude: Int, hapticStyle: HapticStyle) {}
                    override fun createWaveform(timings: LongArray, amplitudes: IntArray, repeatCount: Int, hapticStyle: HapticStyle) {}
                }),
                LoginAnalytics(object : Analytics {
                    override fun setUserId(userId: String) {}; override fun setUserProperty(propertyName: String, propertyValue: String?) {}
                    override fun logEvent(eventName: String) {}; override fun logEvent(eventName: String, params: Map<String, Any>) {}
                    override fun logFirebaseDeeplink(firebaseDeeplink: DeepLinks.FirebaseEvent) {}
                })
            )
            // runCurrent runs only the tasks that are due now without moving virtual time, and the
            // short sleeps let results posted back from Dispatchers.Default arrive, so twenty
            // rounds give each step a chance to finish.
            fun settle() = repeat(20) { main.scheduler.runCurrent(); Thread.sleep(5) } // the use cases run on Dispatchers.Default
            "0000".forEach(vm::onNumKeyPressed)
            settle() // the wrong PIN checked, its counter update pending
            // A fifth key while the increase call is still suspended.
            vm.onNumKeyPressed('0')
            settle()
            // Only the first entry reached the increase use case; the fifth key started no second
            // count.
            assertEquals(1, raised)
            // Answering false, meaning the limit is not reached, lets the pending update finish.
            updated.complete(false)
            settle()
            // After the update the view shows one failed attempt and an emptied input.
            assertEquals(1, vm.viewState.value.attemptCounter)
            assertEquals("", vm.viewState.value.inputText)
        } finally {
            // Restores the real Main so that later tests do not run on this test dispatcher.
            Dispatchers.resetMain()
        }
    }

    /** The kinds the general web view gets from other screens than the deep-link page, and those without a page. */
    @Test fun webLinkByKind() = runBlocking {
        // Every config-based lookup gives null, so only kinds whose address needs no configured
        // link can produce a page; a URL lookup returns the URL unchanged.
        val links = object : LinksProvider {
            override suspend fun provideLink(selector: (LinksConfig) -> Link?, tagValues: AppInfoUrlsTool.TagValues?): String? = null
            override suspend fun provideLinkByUrl(url: String, tagValues: AppInfoUrlsTool.TagValues?) = url
        }
        // Fixed platform values, with isApp30 true so the use case takes the App 3.0 path.
        val platform = object : PlatformInfo {
            override val pushToken = ""; override val buildVersion = "1767"; override val buildVersionName = ""; override val appInfoBuildVersion = "1767"
            override val buildEnvironment = PlatformInfo.BuildEnvironment.Release; override val channelName = "app"; override val platformName = "android"
            override val OSName = "android"; override val xPlatform = "android"; override val isApp30 = true
        }
        val link = GetWebLinkUseCase(links, platform, object : AppIdStore { override fun getAppId() = "id" })
        suspend fun url(type: WebViewType) = link.build(GetWebLinkArgs(type, null))
        // With a statistics id of 42 the page address ends in /match/42.
        assertEquals("https://s5.sir.sportradar.com/sts2/pl/match/42", url(WebViewType.PrematchStatistics(1, 42, isBackIconNeeded = true))?.value)
        // The same kind with isBackIconNeeded false still gives a link, but one whose name is
        // null.
        assertNull(url(WebViewType.PrematchStatistics(1, 42, isBackIconNeeded = false))!!.name) // no title inside the match detail
        assertNull(url(WebViewType.PrematchStatistics(1, null, isBackIconNeeded = true))) // no statistics id: no page
        assertNull(url(WebViewType.LiveStatistics(1, "7030002"))) // no matchStatistics link configured: no page
        // Twain yields no page here.
        assertNull(url(WebViewType.Twain))
        assertNull(url(WebViewType.AccountItemLink("Karta", LinkType.Url))) // a menu item without its address
        assertNull(url(WebViewType.AccountItemLink("Karta", LinkType.App, AppLocation.MyCardSts))) // an app screen, not a page
    }

    /** The general web view hands a tapped PDF link to the host as a PDF instead of loading it. */
    @Test fun pdfLinkOpensAsPdf() {
        // Collects whatever the client hands to its host callback.
        val actions = mutableListOf<GeneralWebViewClient.Action>()
        val pdf = "https://www.bookmaker.example/userdata/files/regulaminy/regulamin-bet-builder-pl.pdf"
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(pdf); override fun isForMainFrame() = true; override fun isRedirect() = false
            override fun hasGesture() = true; override fun getMethod() = "GET"; override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A null WebView is passed, so the result comes from the request alone; true means the
        // client claims the URL instead of letting the view load it.
        assertTrue(GeneralWebViewClient { actions += it }.shouldOverrideUrlLoading(null, request))
        // Exactly one action, a Pdf carrying the same URL.
        assertEquals(listOf(GeneralWebViewClient.Action.Pdf(pdf)), actions)
    }
}
