/*
 * Draws a pill-shaped outlined button for choosing an OpptyLiveFilterItem. It shows a fixed
 * translated prompt on the left and the given item's name on the right, followed by a thin
 * vertical divider and a down-arrow icon. The composable keeps no state: a tap on any part of the
 * button goes to the caller's onClick, and the shown name changes only when the caller passes a
 * different item. A preview composable renders it inside the app theme with no item.
 */
package com.selrevan.sportsbook.choice.gui.live.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrevan.core.domain.model.configuration.valueObject.OpptyLiveFilterItem
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.textSeparator
import com.selrevan.design.theme.textGrey
import com.selrevan.design.theme.transparent
import cz.teldedex.sts.R

@Deprecated("Use new design component MarketFilterButton instead")
@Composable
fun MainOpptyFilter(item: OpptyLiveFilterItem?, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The outer padding comes before wrapContentSize, so an 8dp side gap and a 16dp top and bottom
    // gap surround the button at whatever size the caller's modifier allows.
    Box(modifier = modifier
        .padding(horizontal = 8.dp, vertical = 16.dp)
        .wrapContentSize(Alignment.TopStart), contentAlignment = Alignment.TopStart) {
        // Zero content padding lets the Row's children set the insets: 16dp before the prompt and
        // 12dp after the icon.
        OutlinedButton(modifier = Modifier
            .height(48.dp)
            .fillMaxWidth(),
            shape = CircleShape,
            border = BorderStroke(1.dp, StsTheme.colors.textSeparator),
            contentPadding = PaddingValues(0.dp),
            colors = ButtonDefaults.outlinedButtonColors(backgroundColor = transparent, contentColor = StsTheme.colors.onBackground),
            onClick = onClick) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier
                ) {
                    Text(text = stringResource(R.string.choose_filters).uppercase(), modifier = Modifier.padding(horizontal = 16.dp), color = StsTheme.colors.textGrey, style = StsTheme.typography.body1)
                    // The weighted spacer takes all the leftover width. This pushes the name,
                    // divider and icon to the right end of the button.
                    Spacer(modifier = Modifier.weight(1f))
                    // With a null item the name is an empty string, so only the prompt shows.
                    Text(text = "${item?.name?.uppercase() ?: ""}", modifier = Modifier.padding(horizontal = 8.dp), color = StsTheme.colors.onBackground, style = StsTheme.typography.body1)
                    // With fillMaxHeight and 8dp vertical padding, the 1dp line stops 8dp short of
                    // each edge of the available height.
                    Box(modifier = Modifier
                        .padding(horizontal = 8.dp, vertical = 8.dp)
                        .fillMaxHeight()
                        .width(1.dp)
                        .background(StsTheme.colors.textSeparator))
                    // A null content description marks the arrow as decorative for accessibility
                    // services.
                    Icon(painterResource(id = R.drawable._new_ic_arrow_down_white), null, modifier = Modifier.padding(start = 4.dp, end = 12.dp))
                }
        }
    }
}

@Composable
fun MainOpptyFilterPreview(){
    StsTheme {
        // Passing a null item previews the state with no name.
        MainOpptyFilter(item = null, onClick = {})
    }
}
