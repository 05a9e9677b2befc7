package com.selrevan.sportsbook.choice.gui.live.components.matchtile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.buttons.TertiaryButtonSmall
import com.selrevan.design.components.layout.HorizontalSpacer
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.components.tooling.translate
import com.selrevan.design.theme.red300
import com.selrevan.design.theme.transparent20
import com.selrevan.sportsbook.choice.gui.prematch.components.SportAndRegionIcons
import com.selrevan.sportsbook.choice.gui.prematch.components.matchTileHeaderTextStyle
import cz.teldedex.sts.R
import dev.icerock.moko.resources.desc.StringDesc

/**
 * Header row of a live match tile: live icon, set name and optional time on the left, with the
 * stream and pin buttons pushed to the end.
 */
@Composable
fun MatchtileHeader(
    setName: String,
    time: String?,
    showStreamIcon: Boolean,
    isPinned: Boolean,
    modifier: Modifier = Modifier,
    onStreamClick: () -> Unit = {},
    onPinClick: () -> Unit = {},
    contentPadding: PaddingValues = PaddingValues(
        start = 8.dp,
        top = 4.dp,
        end = 4.dp,
        bottom = 4.dp,
    )
) {
    Row(modifier.padding(contentPadding).stsTestTag("LiveMatchtileHeader"), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(R.drawable.ic_live),
            modifier = Modifier.size(16.dp),
            contentDescription = null,
            tint = red300
        )
        HorizontalSpacer(4.dp)
        Text(
            text = setName,
            style = matchTileHeaderTextStyle,
        )
        // With a null time, both the dot separator and the time are left out, so no dot is left
        // hanging after the set name.
        time?.let {
            HorizontalSpacer(4.dp)
            Box(
                modifier = Modifier
                    .size(3.dp)
                    .background(transparent20, CircleShape)
            )
            HorizontalSpacer(4.dp)
            Text(
                text = it,
                style = matchTileHeaderTextStyle,
            )
        }
        // Takes all remaining width so the buttons sit at the end edge; without it they would
        // follow straight after the text.
        Spacer(Modifier.weight(1f))
        // The stream button appears only on request, while the pin button is always shown.
        if (showStreamIcon) {
            TertiaryButtonSmall(
                null,
                modifier = Modifier.size(32.dp),
                iconRes = R.drawable.ic_tv,
                onClick = onStreamClick
            )
        }
        PinIconButton(
            modifier = Modifier.size(32.dp),
            isPinned = isPinned,
            onClick = onPinClick)
    }
}

@Composable
private fun LeagueInfo(
    sportIconUrl: String,
    regionIconUrl: String,
    regionLeagueHeaderText: StringDesc,
    modifier: Modifier = Modifier,
) {
    // Top alignment keeps the icons level with the first line when a long league name wraps.
    Row(modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        SportAndRegionIcons(
            sportIconUrl = sportIconUrl,
            regionIconUrl = regionIconUrl,
            modifier = Modifier.padding(top = 9.dp, end = 8.dp, bottom = 8.dp)
        )
        // Weight gives the text only the width left after the icons, so long names wrap.
        Text(
            text = regionLeagueHeaderText.translate(),
            modifier = Modifier
                .weight(1f)
                .padding(vertical = 8.dp),
            style = matchTileHeaderTextStyle
        )
    }
}
