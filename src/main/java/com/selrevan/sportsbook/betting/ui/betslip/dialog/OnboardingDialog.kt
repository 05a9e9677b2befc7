/*
 * Renders a single onboarding panel with a Lottie animation that plays once, a title and
 * description, four icon-and-text rows, a divider and a confirm button. OnboardingUI only forwards
 * to the private OnboardingContent, which builds the whole layout and calls OnboardingItem for
 * each row. Two lazily built text styles supply colour, font and sizes, and the rows override some
 * of these. The only effect that reaches the caller is the button invoking onCollapseRequest. The
 * only state held here is the animation composition and progress that Compose remembers.
 */
package com.selrevan.sportsbook.betting.ui.betslip.dialog

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selrevan.app.SharedRes
import com.selrevan.design.components.buttons.PrimaryButton
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.neutral500
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange300
import cz.teldedex.sts.R

/**
 * Public entry point that adds nothing of its own; it passes the caller's modifier and collapse
 * callback straight through, so the content composable can stay private.
 */
@Composable
fun OnboardingUI(
    onCollapseRequest: () -> Unit,
    modifier: Modifier = Modifier
) {
    OnboardingContent(
        modifier = modifier,
        onCollapseRequest = onCollapseRequest
    )
}

@Composable
private fun OnboardingContent(
    onCollapseRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so the dark background fills whatever size
    // the caller sets. The padding after it (4 dp top, 16 dp bottom) insets only the children, not
    // the background.
    Column(
        modifier = modifier
            .background(neutral900)
            .padding(start = 0.dp, top = 4.dp, end = 0.dp, bottom = 16.dp)
            .stsTestTag("onboarding_content"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The composition loads asynchronously from the raw resource and is null until it is
        // ready, so the animation area draws nothing until then.
        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.onboarding)
        )
        // With iterations = 1 the animation plays once and then holds its last frame. Setting
        // ignoreSystemAnimatorScale makes it play at normal speed even when the device's animation
        // scale is changed or turned off.
        val progress by animateLottieCompositionAsState(
            composition,
            iterations = 1,
            ignoreSystemAnimatorScale = true,
        )
        // The Box spans the full width with TopStart alignment, but the animation overrides that
        // with Center, so the 144 dp animation ends up horizontally centred.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // Progress is passed as a lambda, so it is read at draw time and each frame's change
            // does not recompose this Column.
            LottieAnimation(
                composition,
                { progress },
                modifier = Modifier
                    .size(144.dp)
                    .align(Alignment.Center),
            )
        }
        Column(
            modifier = Modifier
                .padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title and description keep the shared styles' centre alignment and add 0.3 sp
            // letter spacing only here.
            Text(
                sharedString(SharedRes.strings.onboarding_title),
                style = onboardingTitleStyle.copy(
                    letterSpacing = 0.3.sp
                ),
            )
            Text(
                sharedString(SharedRes.strings.onboarding_description),
                style = onboardingTextStyle.copy(
                    letterSpacing = 0.3.sp
                ),
                modifier = Modifier.padding(start = 8.dp, top = 16.dp, end = 8.dp, bottom = 0.dp)
            )
            // This first row gets a 16 dp top gap while the next three get 24 dp, so it sits
            // closer to the description above it.
            OnboardingItem(
                sharedString(SharedRes.strings.onboarding_recommendations_title),
                sharedString(SharedRes.strings.onboarding_recommendations_description),
                R.drawable.ic_recommendation,
                modifier = Modifier.padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 0.dp),
            )
            OnboardingItem(
                modifier = Modifier.padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 0.dp),
                title = sharedString(SharedRes.strings.onboarding_inspiration_title),
                subtitle = sharedString(SharedRes.strings.onboarding_inspiration_description),
                icon = R.drawable.ic_inspiration_zone,
            )
            OnboardingItem(
                modifier = Modifier.padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 0.dp),
                title = sharedString(SharedRes.strings.onboarding_offer_title),
                subtitle = sharedString(SharedRes.strings.onboarding_offer_description),
                icon = R.drawable.ic_sports,
            )
            OnboardingItem(
                sharedString(SharedRes.strings.onboarding_chat_title),
                sharedString(SharedRes.strings.onboarding_chat_description),
                R.drawable.ic_chat,
                modifier = Modifier.padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 0.dp),
            )
        }
        Divider(
            thickness = 1.dp,
            modifier = Modifier.background(neutral500)
        )
        // The button label comes from Android string resources, while every other text uses shared
        // strings. The button has no bottom padding, so the 16 dp gap below it comes from the
        // outer Column.
        PrimaryButton(
            text = stringResource(com.selrevan.shared.localization.R.string.onboarding_confirm),
            modifier = Modifier
                .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 0.dp)
                .fillMaxWidth(),
            onClick = onCollapseRequest,
        )
    }
}

/**
 * Draws one row with a 32 dp icon tinted orange300 beside a left-aligned title and subtitle. The
 * icon has a null contentDescription, so accessibility services read only the two texts. The text
 * column starts 12 dp after the icon. Its styles override the shared centred styles with start
 * alignment and smaller sizes: the title drops from 24/32 sp to 16/20 sp.
 */
@Composable
private fun OnboardingItem(
    title: String,
    subtitle: String,
    @DrawableRes icon: Int,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .padding(horizontal = 8.dp, vertical = 0.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier.size(32.dp),
            tint = orange300
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(start = 12.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
        ) {
            Text(
                text = title,
                style = onboardingTitleStyle.copy(fontSize = 16.sp, lineHeight = 20.sp),
                textAlign = TextAlign.Start
            )
            VerticalSpacer(height = 8.dp)

            Text(
                text = subtitle,
                style = onboardingTextStyle.copy(fontSize = 14.sp, lineHeight = 20.sp),
                textAlign = TextAlign.Start,
            )
        }
    }
}

/**
 * Built on first read and reused afterwards. It is centred by default, so any caller that needs
 * left alignment must override it, as OnboardingItem does.
 */
private val onboardingTitleStyle by lazy {
    TextStyle(
        color = neutral100,
        fontSize = 24.sp,
        fontWeight = FontWeight.W600,
        fontFamily = inter,
        textAlign = TextAlign.Center,
        lineHeight = 32.sp,
    )
}

/**
 * Base body style at 14/20 sp in neutral400. The description uses it as is, apart from letter
 * spacing, and the rows restate the same size explicitly.
 */
private val onboardingTextStyle by lazy {
    TextStyle(
        color = neutral400,
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        fontFamily = inter,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp,
    )
}

/**
 * The preview passes an empty lambda, so tapping the confirm button in the preview does nothing.
 */
@Preview
@Composable
fun OnboardingPreview() {
    OnboardingContent({})
}
