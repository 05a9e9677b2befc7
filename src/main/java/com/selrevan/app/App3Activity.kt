/*
 * Hosts the Compose UI and receives events from the application component. onCreate builds the
 * ApplicationComponent with onApplicationEvent as its output callback and binds the biometric
 * authenticator to this activity. It then passes any launch-intent URI to the component as a deep
 * link and renders the root navigation inside StsTheme. onApplicationEvent maps each event to a
 * platform action: restarting the app, logging out, captcha verification, opening a custom tab or
 * creating OneTrust. The hCaptcha client is built on the first captcha event and reused
 * afterwards.
 */
package com.selrevan.app

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import co.touchlab.kermit.Logger
import com.arkivanov.decompose.defaultComponentContext
import com.selrevan.app.gui.navigation.RootNavigationUi
import com.selrevan.app.ui.application.ApplicationComponent
import com.selrevan.app.ui.application.ApplicationComponentFactory
import com.selrevan.app.ui.application.ApplicationEvent
import com.selrevan.app.ui.application.BrowseEvent
import com.selrevan.app.ui.application.LoggedOutEvent
import com.selrevan.app.ui.application.OneTrustEnabledEvent
import com.selrevan.app.ui.application.RestartAppEvent
import com.selrevan.app.ui.application.VerifyCaptchaEvent
import com.selrevan.app.ui.navigation.root.RootNavigationComponent
import com.selrevan.core.domain.tools.BiometricAuthenticator
import com.selrevan.core.platform.BiometricAuthenticatorImpl
import com.selrevan.design.theme.StsTheme
import com.selrevan.tool.OneTrust
import com.hcaptcha.sdk.HCaptcha
import com.hcaptcha.sdk.HCaptchaConfig
import com.hcaptcha.sdk.HCaptchaSize
import com.hcaptcha.sdk.HCaptchaTheme
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.activity.KotlinSplashActivity
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.system.exitProcess

class App3Activity : AppCompatActivity(), KoinComponent {

    private val authenticator: BiometricAuthenticator by inject()
    /**
     * The cast runs on first access, which is the bind call in onCreate; it throws
     * ClassCastException if the injected authenticator is not a BiometricAuthenticatorImpl.
     */
    private val biometricAuthenticator: BiometricAuthenticatorImpl by lazy {
        authenticator as BiometricAuthenticatorImpl
    }

    private lateinit var applicationComponent: ApplicationComponent

    private var hCaptcha: HCaptcha? = null

    private var oneTrust: OneTrust? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be assigned before checkIntentForDeepLink and setContent, since both read this
        // lateinit field and would otherwise throw UninitializedPropertyAccessException.
        applicationComponent = ApplicationComponentFactory.create(
            componentContext = defaultComponentContext(),
            output = ::onApplicationEvent
        )
        biometricAuthenticator.bind(
            lifecycle = lifecycle, fragmentManager = supportFragmentManager
        )

        checkIntentForDeepLink()

        // Lets the content draw behind the system bars, so the Compose content handles the insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            StsTheme {
                Content(
                    component = applicationComponent.rootNavigationComponent,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }

    private fun onApplicationEvent(event: ApplicationEvent) {
        when (event) {

            is RestartAppEvent -> App.restartApp()

            is LoggedOutEvent -> {
                Logger.d(Logger.tag) { "[LOGIN] onApplicationEvent: CLIENT_LOGOUT" }
                App.screen.startAction(Const.Action.CLIENT_LOGOUT)
            }

            is VerifyCaptchaEvent -> {
                if (hCaptcha == null) { setupHCaptcha(event.isUat) } // setup on first verifyCaptchaEvent
                hCaptcha?.run {
                    // Clears the callbacks registered by an earlier captcha event, so only the
                    // current event's success, failure and open callbacks fire for this
                    // verification.
                    removeAllListeners()
                    addOnSuccessListener { event.onSuccessListener(it.tokenResult) }
                    addOnFailureListener { event.onFailureListener(it.hCaptchaError.message) }
                    addOnOpenListener { event.onOpenListener() }
                    verifyWithHCaptcha()
                }
            }

            is BrowseEvent -> {
                // Opens the event's URL in a custom tab with default settings.
                val intentBuilder = CustomTabsIntent.Builder().build()
                intentBuilder.launchUrl(this, Uri.parse(event.url))
            }

            is OneTrustEnabledEvent -> {
                // Each OneTrustEnabledEvent creates a new OneTrust instance, which replaces any
                // earlier one.
                oneTrust = OneTrust(this@App3Activity)
            }

            // The navigation events are handled by the application component itself.
            else -> Unit
        }
    }

    private fun checkIntentForDeepLink() {
        with(intent.data) {
            // Only the data URI of the intent that started this activity is read, and only during
            // onCreate; when the intent has no data, nothing is parsed.
            if(this != null) applicationComponent.actions.parseDeepLink(this.toString())
        }
    }

    private fun setupHCaptcha(isUat: Boolean) {
        // Because this runs only when hCaptcha is null, the isUat value of the first captcha event
        // chooses the site key for the rest of this activity's life.
        hCaptcha = HCaptcha.getClient(this).apply {
            setup(
                HCaptchaConfig.builder()
                    .siteKey(if(isUat) "YOUR_HCAPTCHA_UAT_SITE_KEY" else "YOUR_HCAPTCHA_PROD_SITE_KEY")
                    .locale("pl")
                    .loading(false)
                    .size(HCaptchaSize.INVISIBLE)
                    .theme(HCaptchaTheme.LIGHT)
                    .build()
            )
        }
    }

    @Composable
    private fun Content(
        component: RootNavigationComponent,
        modifier: Modifier = Modifier
    ) {
        RootNavigationUi(component, modifier)
    }

    /**
     * Starts the splash activity from the application context, where FLAG_ACTIVITY_NEW_TASK is
     * needed. CLEAR_TASK removes the existing task, and exitProcess(0) then ends the process, so
     * the app comes back in a fresh process.
     */
    fun restart() {
        applicationContext.startActivity(
            Intent(this, KotlinSplashActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
        )
        exitProcess(0)
    }

}
