package cz.teldedex.sts.activity

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.WindowCompat
import com.arkivanov.decompose.defaultComponentContext
import com.selrevan.app.ui.application.ApplicationComponent
import com.selrevan.app.ui.application.ApplicationComponentFactory
import com.selrevan.app.ui.application.ApplicationEvent
import com.selrevan.app.ui.application.BrowseEvent
import com.selrevan.app.ui.application.RestartAppEvent
import com.selrevan.core.domain.tools.BiometricAuthenticator
import com.selrevan.core.platform.BiometricAuthenticatorImpl
import com.selrevan.design.theme.StsTheme
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AiRecommendationsActivity : AppCompatActivity(), KoinComponent {

    private val koinBiometricAuthenticator: BiometricAuthenticator by inject()
    private val biometricAuthenticator by lazy {
        // Cast to the implementation so bind() can be called; lazy delays the cast until onCreate
        // first uses it.
        koinBiometricAuthenticator as BiometricAuthenticatorImpl
    }

    private lateinit var applicationComponent: ApplicationComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applicationComponent =
            ApplicationComponentFactory.create(
                defaultComponentContext(),
                ::onApplicationEvent,
            )

        // Ties the authenticator to this activity's lifecycle and fragment manager.
        biometricAuthenticator.bind(lifecycle, supportFragmentManager)

        // Content draws behind the system bars, edge to edge.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            StsTheme {
                AiRecommendationsScreen(
                    onLike = {
                        trackAndClose("fdrt_reco_ai_like_click", success = true)
                    },
                    onDislike = {
                        trackAndClose("fdrt_reco_ai_dislike_click", success = true)
                    },
                    onExit = {
                        trackAndClose("fdrt_reco_ai_exit_click")
                    }
                )
            }
        }
        // Back press takes the exit button's path, so it is tracked too and closes with the same
        // animation and no OK result.
        onBackPressedDispatcher.addCallback(this) {
            trackAndClose("fdrt_reco_ai_exit_click")
        }
    }

    private fun trackAndClose(eventName: String, success: Boolean = false) {
        App.tracking.logEvent(eventName)
        // Only like and dislike report RESULT_OK; exit and back leave the default cancelled
        // result.
        if (success) {
            setResult(Activity.RESULT_OK)
        }
        finish()
        // Called right after finish() so the slide animation applies to this activity closing.
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
    }

    private fun onApplicationEvent(event: ApplicationEvent) {
        when (event) {
            is RestartAppEvent -> App.restartApp()
            is BrowseEvent -> {
                val customTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.launchUrl(this, Uri.parse(event.url))
            }
            else -> Unit
        }
    }

}
