/*
 * Builds a full-width dark header bar with a white title and a white icon by handing slot lambdas,
 * a back drawable, a tint, a modifier and an optional click callback to HeaderPanel, plus a
 * preview. The file-level opt-in is there because testTagsAsResourceId is an experimental Compose
 * UI API.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.rglimits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.bigStone
import com.selrevan.design.theme.pureWhite

import cz.teldedex.sts.R
import cz.teldedex.sts.gui.panel.HeaderPanel

/**
 * Arguments reach HeaderPanel by position, so their order must match its parameter list. The
 * caller's modifier comes first in the chain, with width, background, semantics and tag appended
 * after it.
 */
@Deprecated("Use Design System library")
@Composable
fun RGHeader(
    title: String,
    modifier: Modifier = Modifier,
    onIconClick: (() -> Unit)? = null
) {
    // The header exposes test tags as resource ids, so tags use the "cz.teldedex.sts:id/name" form
    // that UI automation looks up by resource id.
    HeaderPanel(
        R.drawable._new_back_icon,
        pureWhite,
        {
            // The copy keeps the rest of the button style and overrides only the letter spacing.
            Text(
                title,
                color = pureWhite,
                style = RGTypography.button.copy(letterSpacing = 0.54.sp),
                modifier = Modifier.testTag("cz.teldedex.sts:id/header_title")
            )
        },
        modifier.fillMaxWidth()
            .background(bigStone)
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/page_header"),
        {
            // The title doubles as the icon's content description, so accessibility services
            // announce the header text for the icon.
            Icon(
                painterResource(R.drawable._new_icon_responsible_gaming),
                title,
                tint = pureWhite,
                modifier = Modifier.padding(start = 12.dp, end = 10.dp)
                    .testTag("cz.teldedex.sts:id/header_icon")
            )
        },
        onIconClick
    )
}

@Composable
@Preview
fun RGHeaderPreview() {
    // The trailing lambda binds to onIconClick, so the preview passes a non-null, empty click
    // handler.
    RGHeader("RG Limits") {

    }
}
