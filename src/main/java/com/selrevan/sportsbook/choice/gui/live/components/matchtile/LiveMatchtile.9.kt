package com.selrevan.sportsbook.choice.gui.live.components.matchtile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.azure100
import com.selrevan.design.theme.inter
import com.selrevan.gui.components.tooling.Showcase
import com.selrevan.gui.tooling.urlOfDrawable
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtile
import com.selrevan.sportsbook.choice.ui.live.common.LiveMatchtileActions
import cz.teldedex.sts.R

/**
 * Shows the info number prefixed with "#" on a single line, ellipsized when too wide.
 */
@Composable
private fun MatchtileInfoNumber(
    infoNumber: String?, modifier: Modifier = Modifier
) {
    // A null infoNumber renders nothing and reserves no space; an empty string still renders a
    // lone "#".
    infoNumber?.let {
        // The textAlign argument overrides the one in style, so Start applies; it differs from
        // Left only in right-to-left layouts.
        Text(
            modifier = modifier.padding(
                start = 0.dp, top = 4.dp, end = 0.dp, bottom = 0.dp
            ),
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            text = "#$it",
            style = TextStyle(
                color = azure100,
                fontSize = 11.sp,
                fontWeight = FontWeight.W400,
                fontFamily = inter,
                textAlign = TextAlign.Left,
                lineHeight = 16.sp,
            )
        )
    }
}

@Composable
private fun LiveMatchtilePreview() {
    // This compiles only because every LiveMatchtileActions member has a default body; no handler
    // is overridden here.
    val actions = object : LiveMatchtileActions {}
    Showcase {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LiveMatchtile.mockData(
                urlOfDrawable(R.drawable.test_team_logo_manchester_united),
                urlOfDrawable(R.drawable.test_team_logo_sk_slavia_praha),
                urlOfDrawable(R.drawable.test_region_icon_greece)
            ).forEach { matchtile ->
                LiveMatchtile(
                    matchtile, actions, HashSet(), null, Modifier.padding(8.dp)
                )
            }
        }
    }
}

@Composable
private fun LiveMatchtilePreviewWithLabels() {
    val actions = object : LiveMatchtileActions {}
    Showcase {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The trailing true is the only difference from LiveMatchtilePreview, so both previews
            // show the same mock matches and icons.
            LiveMatchtile.mockData(
                urlOfDrawable(R.drawable.test_team_logo_manchester_united),
                urlOfDrawable(R.drawable.test_team_logo_sk_slavia_praha),
                urlOfDrawable(R.drawable.test_region_icon_greece),
                true
            ).forEach { matchtile ->
                LiveMatchtile(
                    matchtile, actions, HashSet(), null, Modifier.padding(8.dp)
                )
            }
        }
    }
}
