/*
 * Draws the app's top bar: a fixed-height row padded below the status bar. Its start slot animates
 * between a logo and a back arrow, and its end side shows actions that depend on whether the user
 * is logged in. Header resolves the background color and shows the back arrow only when
 * backPressAction is non-null, otherwise the logo. It then branches on the UserHeaderData variant
 * to LoggedInHeader or LoggedOutHeader. AnimatedHeaderComponent gives each start-slot item a
 * matching slide-and-fade, and DevInfoText overlays a caption when build info is supplied.
 */
@file:OptIn(ExperimentalFoundationApi::class)

package com.selrevan.gui.header

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.EaseInOutCubic
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.badges.BadgeCircle
import com.selrevan.design.components.badges.BadgeType
import com.selrevan.design.components.buttons.PrimaryButton
import com.selrevan.design.components.buttons.SecondaryNeutralButton
import com.selrevan.design.ext.modifier.iconButton
import com.selrevan.design.theme.LocalStsTypography
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.blueGradientStart
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange300
import cz.teldedex.sts.R

/**
 * Milliseconds shared by the slide and fade tweens, so both halves of a transition start and
 * finish together.
 */
private const val ANIMATION_DURATION = 200

/**
 * Height of the bar alone; the status-bar inset is added above it, so the outer box is taller
 * wherever a status bar exists.
 */
private const val HEADER_HEIGHT_DP = 56

@Composable
fun Header(
    backPressAction: (() -> Unit)?,
    userData: UserHeaderData,
    modifier: Modifier = Modifier,
    customColor: String? = null,
    devBuildInfo: String? = null,
    devSettingsAction: (() -> Unit)? = null,
) {
    // parseColor throws IllegalArgumentException for a string it cannot parse, so a malformed
    // customColor fails composition instead of falling back to the theme colors.
    val color = customColor?.let { Color(android.graphics.Color.parseColor(it)) }
    // The outer box also paints behind the status-bar inset. Without a custom color it uses
    // blueGradientStart, while the inner bar uses the theme's header background, so the two areas
    // can differ.
    Box(modifier = modifier.background(color ?: blueGradientStart).fillMaxWidth()) {
        Box(
            modifier = Modifier.windowInsetsPadding(WindowInsets.statusBars)
                .then(if (color != null) Modifier.background(color) else Modifier.background(StsTheme.headerBackground))
                .fillMaxWidth().height(HEADER_HEIGHT_DP.dp),
            contentAlignment = Alignment.CenterStart,
        ) {
            // Logo and back arrow share the same start-aligned slot under complementary
            // conditions. When backPressAction changes between null and non-null, one item
            // animates out while the other animates in.
            AnimatedHeaderComponent(backPressAction == null, EnterDirection.LTR) {
                // The logo's clickable is enabled only when devBuildInfo is non-null, so the long
                // press that reaches devSettingsAction works only when build info is shown; a
                // plain tap does nothing.
                Image(
                    painter = painterResource(R.drawable.header_logo),
                    modifier =
                    Modifier.padding(horizontal = 16.dp).size(48.dp).combinedClickable(
                        enabled = devBuildInfo != null,
                        onClick = {},
                        onLongClick = devSettingsAction,
                    ),
                    contentDescription = null,
                )
            }
            // The ?. call is needed because backPressAction is nullable in the type, even though
            // this item becomes visible only when it is set.
            AnimatedHeaderComponent(backPressAction != null, EnterDirection.RTL) {
                Image(
                    painter = painterResource(R.drawable.header_arrow_back),
                    contentDescription = null,
                    modifier = Modifier.padding(horizontal = 8.dp).iconButton { backPressAction?.invoke() }.padding(8.dp),
                )
            }
            // Both action rows fill the width and arrange their content at the end, so they share
            // the box with the start slot but push their buttons to the right edge.
            when (userData) {
                is UserHeaderData.LoggedIn -> {
                    LoggedInHeader(userData, userData.notificationCount, Modifier.fillMaxWidth())
                }
                is UserHeaderData.Unlogged -> {
                    LoggedOutHeader(userData, Modifier.fillMaxWidth())
                }
            }
        }
        // Placed in the outer box rather than the bar, so BottomStart anchors it to the bottom of
        // the whole header, including any extra height given through modifier.
        DevInfoText(devBuildInfo)
    }
}

@Composable
private fun BoxScope.DevInfoText(text: String?, modifier: Modifier = Modifier) {
    // Nothing is drawn when text is null.
    text?.let {
        Text(
            text = it,
            color = Color.White,
            style = LocalStsTypography.current.caption,
            modifier = modifier.padding(start = 12.dp).align(Alignment.BottomStart),
        )
    }
}

@Composable
private fun AnimatedHeaderComponent(visibleByDefault: Boolean, enterDirection: EnterDirection, item: @Composable () -> Unit) {
    // Two tweens with identical timing are needed because fades animate a Float and slides animate
    // an IntOffset.
    val tween = tween<Float>(ANIMATION_DURATION, easing = EaseInOutCubic)
    val slideTween = tween<IntOffset>(ANIMATION_DURATION, easing = EaseInOutCubic)
    AnimatedVisibility(
        visibleByDefault,
        enter = slideInHorizontally(
            animationSpec = slideTween,
        ) {
            // The lambda receives the item's full width, and the multiplier's sign picks the side
            // it enters from. For example, a multiplier of -1 on a 48-pixel item starts it at -48,
            // entirely left of its resting place.
            enterDirection.multiplier * it
        } + fadeIn(tween),
        exit = slideOutHorizontally(
            animationSpec = slideTween,
        ) {
            // Exit reuses the same offset, so an item leaves toward the side it came from.
            enterDirection.multiplier * it
        } + fadeOut(tween),
    ) {
        item()
    }
}

@Composable
private fun LoggedInHeader(loggedIn: UserHeaderData.LoggedIn, notificationCount: String?, modifier: Modifier = Modifier) {
    // Logged-in actions in order: add deposit, my bets, then the player menu labelled with the
    // deposit value.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End,
    ) {
        PrimaryButton(
            text = null,
            icon = R.drawable.header_add_deposit,
            onClick = loggedIn.onAddDepositClick,
        )
        SecondaryNeutralButton(
            text = null,
            icon = R.drawable.ic_nav_my_bets,
            onClick = loggedIn.onMyBetsClick,
            modifier = Modifier.padding(start = 8.dp),
        )
        // The 4 dp padding on both the box and the button leaves room for the TopEnd badge to
        // overhang the button's corner.
        Box(modifier = Modifier.padding(4.dp), contentAlignment = Alignment.TopStart) {
            PlayerMenuButton(loggedIn.deposit, modifier = Modifier.padding(4.dp), onClick = loggedIn.onPlayerMenuClick)
            // The badge appears only for a non-null count, and its text is shown unchanged, so a
            // cap such as "9+" must come from the caller.
            notificationCount?.let {
                BadgeCircle(
                    orange300,
                    text = it,
                    type = BadgeType.Small,
                    textColor = neutral900,
                    modifier = Modifier.align(Alignment.TopEnd),
                )
            }
        }
    }
}

@Composable
private fun LoggedOutHeader(unlogged: UserHeaderData.Unlogged, modifier: Modifier = Modifier) {
    // Unlike the logged-in row, this row pads itself 8 dp on every side before placing an
    // icon-only my-bets button and two text buttons.
    Row(
        modifier = modifier.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.End,
    ) {
        SecondaryNeutralButton(
            text = null,
            icon = R.drawable.ic_nav_my_bets,
            onClick = unlogged.onMyBetsClick,
        )
        SecondaryNeutralButton(
            text = stringResource(R.string.header_v2_log_in),
            onClick = unlogged.onLogInClick,
            modifier = Modifier.padding(start = 8.dp),
        )
        PrimaryButton(
            text = stringResource(R.string.header_v2_register),
            onClick = unlogged.onRegisterClick,
            modifier = Modifier.padding(start = 8.dp),
        )
    }
}

@Composable
@MultiThemePreviews
@MultiDensityPreviews
private fun HeaderLoggedIn() {
    // The 200 dp height shows the outer box extending below the 56 dp bar.
    Header(
        backPressAction = null,
        userData = UserHeaderData.LoggedIn("255.4", "9+", {}, {}, {}),
        modifier = Modifier.height(200.dp).fillMaxWidth(),
    )
}

@Composable
@MultiDensityPreviews
@MultiThemePreviews
private fun HeaderLoggedOut() {
    Header(
        backPressAction = null,
        userData = UserHeaderData.Unlogged({}, {}, {}),
        modifier = Modifier.height(56.dp).fillMaxWidth(),
    )
}

@Composable
@MultiDensityPreviews
@MultiThemePreviews
private fun HeaderLoggedOutBuildInfo() {
    // Build info shows the caption and enables the logo's long press, but devSettingsAction is
    // left null here, so the long press does nothing.
    Header(
        backPressAction = null,
        userData = UserHeaderData.Unlogged({}, {}, {}),
        modifier = Modifier.height(56.dp).fillMaxWidth(),
        devBuildInfo = "S:UAT B:1738",
    )
}
