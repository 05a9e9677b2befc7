package com.selrevan.sportsbook.choice.gui.live.components.matchtile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.tooling.stsTestTag
import com.selrevan.design.ext.modifier.pressedStateSelectable
import com.selrevan.design.theme.Azure100
import com.selrevan.design.theme.Blue100
import com.selrevan.design.theme.Orange200
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.primaryButton
import cz.teldedex.sts.R

/**
 * The caller owns isFavourite; this button only reports clicks through onFavouriteClick.
 */
@Composable
private fun FavouriteIconButton(
    isFavourite: Boolean,
    onFavouriteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tracks the pressed state to tint the button background while it is held
    var selected by remember { mutableStateOf(false) }

    // The local flag only tints the background while held; isFavourite, not that flag, is what
    // gets reported as the selected state.
    Box(
        modifier = modifier
            .background(
                if (selected) Blue100.copy(alpha = 0.05f) else Color.Transparent,
                StsTheme.shapes.primaryButton,
            )
            .pressedStateSelectable(
                selected = isFavourite,
                onPressChange = { selected = it },
                onClick = onFavouriteClick,
            )
            .stsTestTag("pinIcon"),
        contentAlignment = Alignment.TopStart 
    ) {
        // align(Center) overrides the Box's TopStart alignment, so the 20dp star stays centred:
        // filled orange when favourite, outlined azure otherwise.
        Icon(
            painter = painterResource(
                if (isFavourite) R.drawable.ic_star_filled 
                else R.drawable.ic_star
            ),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center),
            tint = if (isFavourite) Orange200 else Azure100
        )
    }
}

@Composable
private fun CollapseIconButton(
    isCollapsed: Boolean,
    onCollapseClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Tracks the pressed state to tint the button background while it is held
    var selected by remember { mutableStateOf(false) }

    // isCollapsed is reported as the selected state, while the local flag only drives the press
    // tint.
    Box(
        modifier = modifier
            .background(
                if (selected) Blue100.copy(alpha = 0.05f) else Color.Transparent,
                StsTheme.shapes.primaryButton,
            )
            .pressedStateSelectable(
                selected = isCollapsed,
                onPressChange = { selected = it },
                onClick = onCollapseClick,
            )
            .stsTestTag("pinIcon"),
        contentAlignment = Alignment.TopStart
    ) {
        // A collapsed tile shows the down chevron and an expanded one the up chevron; unlike the
        // star, the tint stays Azure100 in both states.
        Icon(
            painter = painterResource(
                if (isCollapsed) R.drawable.ic_chevron_down_24
                else R.drawable.ic_chevron_up_24
            ),
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .align(Alignment.Center),
            tint = Azure100
        )
    }
}
