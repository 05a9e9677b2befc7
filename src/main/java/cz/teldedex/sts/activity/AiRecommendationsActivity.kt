/*
 * Shows a full-screen Compose screen that asks the user to rate an AI recommendation, logs a
 * tracking event for the choice, and closes with a slide animation. onCreate builds the
 * application component with onApplicationEvent as its event sink, binds the biometric
 * authenticator, and lets content draw behind the system bars. It then sets the screen, whose
 * like, dislike and close callbacks, along with the back button, all go through trackAndClose.
 * Only like and dislike set RESULT_OK; close and back finish without a result, so the caller
 * receives Android's default RESULT_CANCELED. AiRecommendationsScreen draws its content column
 * over a background video and pads it by the system bar insets.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.components.layout.VideoPlayer
import com.selrevan.design.components.layout.VideoType
import com.selrevan.design.theme.azure100
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral1000
import com.selrevan.gui.components.layout.RateButton

class AiRecommendationsActivity : AppCompatActivity(), KoinComponent {

    /**
     * Resolved from Koin on first access, not at construction.
     */
    private val koinBiometricAuthenticator: BiometricAuthenticator by inject()
    /**
     * Cast to the implementation type so that bind can be called on it at setup; the lazy delegate
     * defers the lookup and the cast until onCreate first reads it.
     */
    private val biometricAuthenticator by lazy {
        koinBiometricAuthenticator as BiometricAuthenticatorImpl
    }

    /**
     * Assigned in onCreate before any content is set; onApplicationEvent is the callback this
     * component reports to.
     */
    private lateinit var applicationComponent: ApplicationComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // defaultComponentContext ties the component to this activity's lifecycle and saved state.
        // Events the component emits arrive in onApplicationEvent.
        applicationComponent =
            ApplicationComponentFactory.create(
                defaultComponentContext(),
                ::onApplicationEvent,
            )

        // Runs on every onCreate, including after a configuration change, so the authenticator is
        // bound to the current activity instance's lifecycle and fragment manager.
        biometricAuthenticator.bind(lifecycle, supportFragmentManager)

        // Turns off system-window fitting, so the screen itself must pad by the insets;
        // AiRecommendationsScreen does this with WindowInsets.systemBars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            StsTheme {
                AiRecommendationsScreen(
                    onLikeClick = {
                        trackAndClose("fdrt_reco_ai_like_click", success = true)
                    },
                    onDislikeClick = {
                        trackAndClose("fdrt_reco_ai_dislike_click", success = true)
                    },
                    onClose = {
                        trackAndClose("fdrt_reco_ai_exit_click")
                    }
                )
            }
        }
        // Back press takes the same path as the close button: it logs the exit event, finishes
        // without a result and plays the same animation. Registering with this as owner removes
        // the callback when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this) {
            trackAndClose("fdrt_reco_ai_exit_click")
        }
    }

    /**
     * Logs first, then optionally sets the result, then finishes. setResult has to come before
     * finish for the caller to receive it. Example: a dislike tap logs fdrt_reco_ai_dislike_click
     * and returns RESULT_OK, while the close button logs fdrt_reco_ai_exit_click and returns no
     * result.
     */
    private fun trackAndClose(eventName: String, success: Boolean = false) {
        App.getTracking().logEvent(eventName)
        if (success) {
            setResult(Activity.RESULT_OK)
        }
        finish()
        // Called right after finish so the exit uses the slide animations; the suppression covers
        // the API's deprecation on newer platforms.
        @Suppress("DEPRECATION")
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
    }

    /**
     * RestartAppEvent restarts the app, BrowseEvent opens its URL in a Custom Tab, and every other
     * event is ignored.
     */
    private fun onApplicationEvent(event: ApplicationEvent) {
        when (event) {
            is RestartAppEvent -> App.restartApp()
            is BrowseEvent -> {
                // Uses a default Custom Tabs builder; the URL string is parsed without any
                // checking here.
                val customTabsIntent = CustomTabsIntent.Builder().build()
                customTabsIntent.launchUrl(this, Uri.parse(event.url))
            }
            else -> Unit
        }
    }

}

/**
 * AI Recommendations main content composable.
 *
 * Displays a background video, a title and description, and
 * provides buttons for rating the recommendation.
 *
 * @param onLikeClick Callback when user rates the recommendation as a good idea
 * @param onDislikeClick Callback when user rates the recommendation as a bad idea
 * @param onClose Callback when close button is pressed
 */
@Composable
fun AiRecommendationsScreen(
    modifier: Modifier = Modifier,
    onLikeClick: () -> Unit = {},
    onDislikeClick: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    // Used only for the package name in the video resource URI.
    val localContext = LocalContext.current
    // Converts the status and navigation bar insets to padding, because the activity draws edge to
    // edge.
    val systemBarsStyle = WindowInsets.systemBars.asPaddingValues()

    // Children stack in order, so the video is drawn first and the content column sits on top of
    // it.
    Box(
        modifier = modifier.fillMaxSize().background(neutral1000),
        contentAlignment = Alignment.TopStart,
    ) {
        // Background video
        VideoPlayer(
            type = VideoType.Source(
                "android.resource://${localContext.packageName}/${R.raw.ai_reko_wave_v3}",
            ),
            repeatMode = 2,
        )

        // Content column
        Column(
            modifier = Modifier.padding(
                start = 16.dp,
                end = 16.dp,
                top = systemBarsStyle.calculateTopPadding(),
                bottom = systemBarsStyle.calculateBottomPadding() + 8.dp,
            ).fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Header with logo and close button
            Header(
                onClose = onClose,
            )

            // Wand icon
            Image(
                modifier = Modifier.padding(1.dp).size(48.dp),
                painter = painterResource(id = R.drawable.recommendation_wand),
                contentDescription = null,
            )

            // Spacers set the fixed vertical rhythm: 16dp below the icon, 8dp below the title and
            // 24dp above the buttons.
            Spacer(modifier = Modifier.height(16.dp))

            // Title text
            Text(
                text = stringResource(id = R.string.ai_recommendations_title),
                color = neutral100,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = inter,
                    letterSpacing = 0.4.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                ),
            )

            Spacer(modifier = Modifier.height(8.dp))

            // Description text
            Text(
                text = stringResource(id = R.string.ai_recommendations_description),
                color = neutral100,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = inter,
                    letterSpacing = 0.15.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                ),
            )

            Spacer(modifier = Modifier.height(24.dp))

            // Feedback buttons
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Both buttons have weight 1f, so they split the row's width equally after the
                // 16dp spacer. For example, a 328dp row gives each button (328 − 16) / 2 = 156dp.
                RateButton(
                    stringResource(R.string.ai_recommendations_bad_idea),
                    R.drawable.thumbs_down_solid,
                    Modifier.weight(1f),
                    onDislikeClick,
                )

                Spacer(modifier = Modifier.width(16.dp))

                RateButton(
                    stringResource(R.string.ai_recommendations_good_idea),
                    R.drawable.thumbs_up_solid,
                    Modifier.weight(1f),
                    onLikeClick,
                )
            }

            // Takes all remaining column height, which pushes the footer to the bottom edge, just
            // above the bottom inset plus 8dp.
            Spacer(modifier = Modifier.weight(1f))

            // Footer text
            Text(
                text = stringResource(id = R.string.ai_recommendations_footer),
                color = azure100,
                style = TextStyle(
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = inter,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.sp,
                ),
            )
        }
    }
}

/**
 * Header component showing logo and close button.
 *
 * @param onClose Callback when close button is pressed
 */
@Composable
fun Header(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
) {
    // Fixed 100dp height; SpaceBetween puts the logo at the start and the close button at the end.
    Row(
        modifier = modifier.fillMaxWidth().height(100.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Logo
        Image(
            modifier = Modifier.size(48.dp),
            painter = painterResource(id = R.drawable.header_logo),
            contentDescription = null,
        )

        // Close button
        IconButton(
            modifier = Modifier.testTag("cz.teldedex.sts:id/close_icon"),
            onClick = onClose,
        ) {
            // Has no content description, so accessibility services get no label for this button
            // from the icon.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                tint = neutral100,
            )
        }
    }
}

/**
 * IDE-only preview that renders the screen with its default no-op callbacks on the given device
 * profile.
 */
@Preview(
    device = Devices.WEAR_OS_SMALL_ROUND,
)
@Composable
fun AiRecommendationsPagePreview() {
    AiRecommendationsScreen()
}
