/*
 * Shows an explanation sheet about multiwin: a heading, a short intro, three icon-and-text rows, a
 * regulations link and a full-width button that closes the sheet. AboutMultiwinUI takes the
 * actions object from the given screen and hands its regulations handler to the stateless
 * AboutMultiwinContent, while the close callback comes straight from the caller. The two lazily
 * built text styles are shared by the heading and the rows, and each use copies them with small
 * overrides. MultiwinAboutPreview draws the same content with empty callbacks.
 */
package com.selrevan.sportsbook.betting.ui.betslip.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.buttons.Link
import com.selrevan.design.components.buttons.PrimaryButton
import com.selrevan.design.components.layout.VerticalSpacer
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.neutral500
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange300
import com.selrevan.sportsbook.betting.ui.multiwin.AboutMultiwinScreen

import cz.teldedex.sts.R

/**
 * Built on first access and then reused. The heading copies it with extra letter spacing, and each
 * row title copies it at 16sp with a 20sp line height.
 */
private val aboutMultiwinTitleStyle by lazy {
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
 * Body style for the intro and the row subtitles. The row copy sets 14sp and 20sp again, which are
 * the values it already has, so row subtitles look the same as this base.
 */
private val aboutMultiwinTextStyle by lazy {
    TextStyle(
        color = neutral400,
        fontSize = 14.sp,
        fontWeight = FontWeight.W400,
        fontFamily = inter,
        textAlign = TextAlign.Center,
        lineHeight = 20.sp,
    )
}

@Composable
internal fun AboutMultiwinUI(
    screen: AboutMultiwinScreen,
    onCollapseRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember is keyed on screen, so actions is read once per screen instance and read again only
    // when a different screen is passed. Inside with, ::onRegulationsClick is a reference bound to
    // that actions object.
    with(remember(screen) { screen.actions }) {
        AboutMultiwinContent(
            onOpenRegulations = ::onRegulationsClick,
            onCollapseRequest = onCollapseRequest,
            modifier = modifier,
        )
    }
}

@Composable
private fun AboutMultiwinContent(
    onOpenRegulations: () -> Unit,
    onCollapseRequest: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The outer column has no horizontal padding, so the Divider and the button's own padding are
    // measured from the sheet's edges. Only the inner column adds the 16dp inset around the text.
    Column(
        modifier = modifier
            .background(color = neutral900)
            .padding(
                start = 0.dp,
                end = 0.dp,
                top = 4.dp,
                bottom = 16.dp,
            )
            .stsTestTag("about_multiwin_content"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Letter spacing is added here and is not part of the shared style, so the row titles
            // do not get it.
            Text(
                text = sharedString(SharedRes.strings.betslip_dialog_multiwin_about_title),
                style = aboutMultiwinTitleStyle.copy(letterSpacing = 0.3.sp),
            )
            Text(
                text = sharedString(SharedRes.strings.betslip_dialog_multiwin_about_subtitle),
                modifier = Modifier.padding(
                    start = 8.dp,
                    top = 8.dp,
                    end = 8.dp,
                    bottom = 0.dp,
                ),
                style = aboutMultiwinTextStyle.copy(letterSpacing = 0.3.sp),
            )

            // The rows appear top to bottom in the order written. Each one adds 16dp of space
            // above itself, so the first row also sits 16dp below the intro.
            AboutMultiwinItem(
                title = sharedString(SharedRes.strings.betslip_dialog_multiwin_about_text_title_1),
                subtitle = sharedString(SharedRes.strings.betslip_dialog_multiwin_about_text_subtitle_1),
                icon = R.drawable.ic_edit_filled,
            )

            AboutMultiwinItem(
                title = sharedString(SharedRes.strings.betslip_dialog_multiwin_about_text_title_2),
                subtitle = sharedString(SharedRes.strings.betslip_dialog_multiwin_about_text_subtitle_2),
                icon = R.drawable.ic_multiwin,
            )

            AboutMultiwinItem(
                title = sharedString(SharedRes.strings.betslip_dialog_multiwin_about_text_title_3),
                subtitle = sharedString(SharedRes.strings.betslip_dialog_multiwin_about_text_subtitle_3),
                icon = R.drawable.ic_cashout,
            )

            VerticalSpacer(height = 24.dp)
            // Tapping the link calls the handler from AboutMultiwinUI, or the empty lambda in the
            // preview.
            Link(
                text = sharedString(SharedRes.strings.betslip_dialog_multiwin_about_regulations),
                color = blue100,
                onClick = onOpenRegulations,
            )
        }

        // Separates the scrollable-looking text block from the action button, across the full
        // width of the sheet.
        Divider(
            modifier = Modifier.background(neutral500),
            thickness = 1.dp,
        )

        // The label is read with stringResource from the Android R class, while every other text
        // here comes from sharedString. Pressing it only calls onCollapseRequest.
        PrimaryButton(
            text = stringResource(R.string.ok_understand),
            modifier = Modifier
                .padding(
                    start = 16.dp,
                    top = 16.dp,
                    end = 16.dp,
                    bottom = 0.dp,
                )
                .fillMaxWidth(),
            onClick = onCollapseRequest,
        )
    }
}

/**
 * icon is a drawable resource ID that goes to painterResource. Title and subtitle are stacked
 * beside the icon, with both aligned to the top.
 */
@Composable
private fun AboutMultiwinItem(
    title: String,
    subtitle: String,
    icon: Int,
) {
    Row(
        modifier = Modifier
            .padding(
                start = 0.dp,
                top = 16.dp,
                end = 0.dp,
                bottom = 0.dp,
            )
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // contentDescription is null, so accessibility services skip the icon and read only the
        // texts. The icon takes 8dp + 32dp + 12dp = 52dp of horizontal space.
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .padding(start = 8.dp, end = 12.dp)
                .size(32.dp),
            tint = orange300,
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = title,
                style = aboutMultiwinTitleStyle.copy(fontSize = 16.sp, lineHeight = 20.sp),
            )
            VerticalSpacer(height = 8.dp)
            Text(
                text = subtitle,
                style = aboutMultiwinTextStyle.copy(fontSize = 14.sp, lineHeight = 20.sp),
            )
        }
    }
}

/**
 * Calls the private content directly with empty lambdas, so it needs no AboutMultiwinScreen.
 */
@Composable
fun MultiwinAboutPreview() {
    AboutMultiwinContent(
        onOpenRegulations = {},
        onCollapseRequest = {},
    )
}
