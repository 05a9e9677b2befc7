/*
 * Draws a clickable bonus-series badge: a rounded row holding a star icon and a label, with
 * colours and text chosen from a BonusSerieViewState. The public composable maps the state's phase
 * to a foreground and background colour, and its day to the label text; the three previews each
 * render one phase.
 */
package com.selrevan.acquisition.client.gui.bonusserie

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.acquisition.client.ui.bonusserie.BonusSerieViewState
import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.components.tooling.translate
import cz.teldedex.sts.R

@Composable
fun BonusSeriePanel(state: BonusSerieViewState?, modifier: Modifier = Modifier, onClick: () -> Unit) {
    // A null state emits nothing, so no badge appears and onClick cannot fire.
    if (state == null) return
    // Both whens are expressions without else, so they must cover every Phase value; a new phase
    // needs a branch in each.
    val starColor = when (state.phase) {
        BonusSerieViewState.Phase.UNLAUCHED -> Color(0xFFD7DFEA)
        BonusSerieViewState.Phase.INCOMPLETE -> Color(0xFFBECBE0)
        BonusSerieViewState.Phase.FINISHED -> Color(0xFF51EC7F)
    }
    val bgColor = when (state.phase) {
        BonusSerieViewState.Phase.UNLAUCHED -> Color(0xFF0063CC)
        BonusSerieViewState.Phase.INCOMPLETE -> Color(0xFF283548)
        BonusSerieViewState.Phase.FINISHED -> Color(0x1F0ABD37)
    }
    // Day 0 shows the plain text, later days format the day number into it
    val bonusSerieText = if(state.day == 0) state.text.translate() else sharedString(state.text, state.day)
    // Background and clickable come before padding, so the rounded fill and the click area cover
    // the whole 28dp badge while the padding only insets the content. The 5dp top and bottom
    // padding leaves 18dp of height for the icon and text.
    Row(
        modifier = modifier
            .height(28.dp)
            .background(bgColor, RoundedCornerShape(6.dp))
            .clickable(true, onClick = onClick)
            .padding(start = 4.dp, top = 5.dp, end = 8.dp, bottom = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement
            .spacedBy(2.dp, Alignment.CenterHorizontally)
    ) {
        // The icon and the text share starColor, so both change colour together with the phase.
        Icon(
            painter = painterResource(R.drawable.ic_favourites),
            contentDescription = "",
            tint = starColor,
            modifier = Modifier
                .padding(1.dp)
                .width(18.dp)
                .height(18.dp)
        )
        Text(
            text = bonusSerieText,
            modifier = Modifier.height(16.dp),
            style = TextStyle(
                color = starColor,
                fontSize = 12.sp,
                fontWeight = FontWeight(600),
                fontFamily = FontFamily(Font(R.font.inter_regular)),
                lineHeight = 16.sp
            )
        )
    }
}

@Preview
@Composable
private fun BonusSerieUnlauched() {
    // Day 0 takes the translate() branch, so the launch string is shown without a day number.
    BonusSeriePanel(
        state = BonusSerieViewState(
            0,
            SharedRes.strings.bonus_serie_launch,
            BonusSerieViewState.Phase.UNLAUCHED
        ),
        onClick = {}
    )
}

@Preview
@Composable
private fun BonusSerieIncomplete() {
    // Day 1 is non-zero, so the day string is formatted with 1 through sharedString.
    BonusSeriePanel(
        state = BonusSerieViewState(
            1,
            SharedRes.strings.bonus_serie_day,
            BonusSerieViewState.Phase.INCOMPLETE
        ),
        onClick = {}
    )
}

@Preview
@Composable
private fun BonusSerieFinished() {
    // Day 7 also goes through sharedString, here drawn with the FINISHED colours.
    BonusSeriePanel(
        state = BonusSerieViewState(
            7,
            SharedRes.strings.bonus_serie_day,
            BonusSerieViewState.Phase.FINISHED
        ),
        onClick = {}
    )
}
