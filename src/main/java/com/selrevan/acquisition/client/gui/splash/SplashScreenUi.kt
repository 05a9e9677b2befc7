/*
 * Renders the splash screen from a SplashComponent. The entry function subscribes to the
 * component's view state and passes the current state and the component's actions to Content,
 * which places a state-dependent centre piece over a fixed footer. StateContent maps each state to
 * a view: a Lottie intro animation for ENTRY and LOADING (plus a spinner while loading), a warning
 * card for maintenance, no network or geoblock, and an outro animation once data is loaded. The
 * two animations drive the flow: when the intro finishes it calls actions.startLoading, and when
 * the outro finishes it calls actions.continueFlow.
 */
package com.selrevan.acquisition.client.gui.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.arkivanov.decompose.extensions.compose.jetpack.subscribeAsState
import com.selrevan.app.SharedRes
import com.selrevan.app.ui.splash.SplashComponent
import com.selrevan.app.ui.splash.SplashViewState
import com.selrevan.core.domain.extensions.takeIfNullOrBlank
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.components.tooling.stsTestTagAndId
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.azure200
import com.selrevan.design.theme.blue50
import com.selrevan.design.theme.blue600
import com.selrevan.design.theme.darkerMirage
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.stsTypography
import com.selrevan.design.theme.whitePure

@Composable
fun SplashScreenUi(component: SplashComponent, modifier: Modifier = Modifier) {
    // subscribeAsState turns the component's observable value into Compose state, so every new
    // SplashViewState it emits recomposes the screen.
    val viewState: SplashViewState by component.viewState.subscribeAsState()
    // Keyed on component, so the same Actions object is kept across recompositions and is only
    // read again when a different component is passed in.
    val actions = remember(component) { component.actions }
    StsTheme {
        Surface(modifier = modifier.fillMaxSize(), color = darkerMirage) { Content(viewState, actions) }
    }
}

@Composable
private fun Content(
    state: SplashViewState,
    actions: SplashComponent.Actions,
    modifier: Modifier = Modifier,
) {
    // The Box's own TopStart alignment is overridden by both children: the state content is
    // centred and the footer sits at the bottom. Turning on testTagsAsResourceId exposes the test
    // tags set below as resource ids to UI automation tools.
    Box(
        modifier = modifier
            .fillMaxSize()
            .semantics { testTagsAsResourceId = true }
            .stsTestTagAndId("splash_screen_content"),
        contentAlignment = Alignment.TopStart,
    ) {
        StateContent(state = state.state, maintenanceMessage = state.maintenanceMessage, actions = actions, modifier = Modifier.align(Alignment.Center))
        Footer(modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(start = 20.dp, end = 20.dp, bottom = 16.dp),
        )
    }
}

@Composable
private fun WarningWindow(
    title: String,
    text: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    iconColor: Color? = null,
    iconText: String? = null
) {
    // One 8.dp value serves as the corner radius and also as the top gap of the icon caption and
    // the vertical padding of the title.
    val roundedCornerPx = 8.dp

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .padding(16.dp)
            .clip(RoundedCornerShape(roundedCornerPx))
            .background(whitePure)
    ) {
        // The icon is optional. When no iconColor is given, the tint falls back to
        // Color.Unspecified, so the painter is drawn in its own colours, as in the geoblock case.
        icon?.let {
            Icon(
                painter = it,
                contentDescription = null,
                modifier = Modifier.size(58.dp),
                tint = iconColor ?: Color.Unspecified
            )
        }

        iconText?.let {
            Text(
                text = it,
                modifier = Modifier.padding(top = roundedCornerPx),
                style = stsTypography.caption.copy(color = blue600)
            )
        }

        Text(
            text = title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = roundedCornerPx),
            textAlign = TextAlign.Center,
            style = stsTypography.title.copy(color = blue600)
        )

        Text(
            text = text,
            modifier = Modifier.padding(16.dp),
            textAlign = TextAlign.Center,
            style = stsTypography.body1.copy(color = blue600)
        )
    }
}

@Composable
private fun StateContent(
    state: SplashViewState.State,
    maintenanceMessage: String?,
    actions: SplashComponent.Actions,
    modifier: Modifier = Modifier
) {
    // ENTRY, LOADING and DATA_LOADED show an animation that advances the flow. The other three
    // states show a static card with no action, so the screen stays on them until the view state
    // changes.
    when (state) {
        // ENTRY and LOADING share this branch and this call site, so going from ENTRY to LOADING
        // keeps the same StartAnimation in composition. Its progress is not reset, the intro does
        // not replay, and startLoading is not called again.
        SplashViewState.State.ENTRY, SplashViewState.State.LOADING -> {
            StartAnimation(
                LOTTIE_FILENAME_IN,
                modifier = modifier.stsTestTag("splash_state_entry"),
                onAnimationComplete = actions::startLoading
            )
            // The spinner is drawn only in LOADING, in a full-size overlay 200dp above the bottom
            // edge, on top of the finished intro animation.
            if (state == SplashViewState.State.LOADING) {
               Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                   CircularProgressIndicator(
                       modifier = Modifier
                           .align(Alignment.BottomCenter)
                           .padding(bottom = 200.dp)
                   )
               }
            }
        }
        SplashViewState.State.MAINTENANCE -> {
            val defaultMessage = SharedRes.strings.splash_maintenance_body.sharedString()
            // The fallback lambda is remembered keyed on defaultMessage, so the same instance is
            // passed on each recomposition while the string stays the same.
            WarningWindow(
                title = SharedRes.strings.splash_maintenance_title.sharedString(),
                text = maintenanceMessage.takeIfNullOrBlank(remember(defaultMessage) { { defaultMessage } }),
                modifier = modifier.stsTestTag("splash_state_maintenance")
            )
        }

        SplashViewState.State.NO_INTERNET ->
            WarningWindow(
                title = SharedRes.strings.splash_no_network_title.sharedString().uppercase(),
                text = SharedRes.strings.splash_no_network_body.sharedString(),
                modifier = modifier.stsTestTag("splash_state_no_connection"),
                icon = painterResource(id = cz.teldedex.sts.R.drawable._new_icon_network_disable),
                iconColor = blue50,
            )

        SplashViewState.State.GEOBLOCK ->
            WarningWindow(
                title = SharedRes.strings.splash_geoblock_title.sharedString(),
                text = SharedRes.strings.splash_geoblock_text.sharedString(),
                modifier = modifier.stsTestTag("splash_state_geo_blocked"),
                icon = painterResource(id = cz.teldedex.sts.R.drawable._new_icon_geo_block),
                iconText = SharedRes.strings.splash_geoblock_subtitle.sharedString()
            )

        SplashViewState.State.DATA_LOADED -> {
            // The outro plays once data is loaded. Its completion, not the state change, calls
            // continueFlow, so the next step waits for the animation to end.
            StartAnimation(
                LOTTIE_FILENAME_OUT,
                modifier = modifier.stsTestTag("splash_state_success"),
                onAnimationComplete = actions::continueFlow
            )
        }
    }
}

@Composable
private fun StartAnimation(assetName: String, modifier: Modifier = Modifier, onAnimationComplete: () -> Unit = {}) {
    // The composition is loaded from the app's assets folder by file name and is null until
    // loading finishes. Until then, LottieAnimation draws nothing and progress stays at 0.
    val composition by rememberLottieComposition(LottieCompositionSpec.Asset(assetName))
    // With the library defaults, the animation plays one iteration, so progress runs from 0 to 1
    // and then stays at 1.
    val progress by animateLottieCompositionAsState(composition)
    // The effect restarts on each change of progress, and the callback fires only when progress
    // reaches 1. Because progress then stays at 1, the key does not change again, and the callback
    // runs once per playthrough.
    LaunchedEffect(progress) {
        if (progress >= 1f) {
            onAnimationComplete()
        }
    }
    LottieAnimation(composition = composition, modifier = modifier)
}

@Composable
private fun Footer(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(id = cz.teldedex.sts.R.drawable._new_icon_responsible_gaming),
            contentDescription = null,
            modifier = Modifier.size(32.dp)
        )

        // The line height equals the 16sp font size, so the single line of text keeps no extra
        // leading next to the 32dp icon.
        Text(
            text = stringResource(cz.teldedex.sts.R.string.responsible_game),
            modifier = Modifier.padding(start = 16.dp),
            style = TextStyle(
                color = azure200,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = inter,
                lineHeight = 16.sp
            )
        )
    }
}

/**
 * Intro animation played for ENTRY and LOADING. Its completion triggers startLoading.
 */
private const val LOTTIE_FILENAME_IN = "sts_logo_loader_app_in.json"
/**
 * Outro animation played for DATA_LOADED. Its completion triggers continueFlow.
 */
private const val LOTTIE_FILENAME_OUT = "sts_logo_loader_app_out.json"

@Composable
private fun SplashUiInitialPreview() = StsTheme {

}

/**
 * Renders the maintenance card with literal text instead of shared string resources, so it does
 * not depend on a SplashComponent.
 */
@Composable
private fun SplashUiMaintenancePreview() =
    StsTheme {
        WarningWindow(
            title = "Server Update",
            text = "We are performing a scheduled server update.\n Please be patient"
        )
    }

@Composable
private fun SplashUiMaintenanceDefaultPreview() =
    StsTheme {
        WarningWindow(
            title = "Server Update",
            text = "We are performing a scheduled server update.\n Please be patient"
        )
    }

/**
 * No iconColor is passed here, so the icon is drawn untinted, unlike the blue50 tint used in
 * StateContent.
 */
@Composable
private fun SplashUiNoNetworkPreview() =
    StsTheme {
        WarningWindow(
            title = "NO INTERNET CONNECTION",
            text = "Check your connection and try again.",
            icon = painterResource(id = cz.teldedex.sts.R.drawable._new_icon_network_disable)
        )
    }

@Composable
private fun SplashUiGeoBlockPreview() =
    StsTheme {
        // Fills all three text slots so the geoblock card shows its icon, caption, title and body
        // together.
        WarningWindow(
            title = "GAME IS NOT AVAILABLE IN YOUR REGION",
            text = "Sorry, your country is excluded from the list of allowed regions. Refer to terms and conditions.",
            icon = painterResource(id = cz.teldedex.sts.R.drawable._new_icon_geo_block),
            iconText = "Game is geo-blocked"
        )
    }
