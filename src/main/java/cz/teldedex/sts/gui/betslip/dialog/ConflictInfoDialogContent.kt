/*
 * Builds the body of the betslip conflict dialog from localized strings: a bold header, a two-item
 * dotted list, and a headed box whose text DialogBoxContent supplies. All three share the inter
 * font, neutral100 colour, 0.3 sp letter spacing and 24 sp line height, differing only in size and
 * weight.
 */
package cz.teldedex.sts.gui.betslip.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.gui.components.layout.DialogBoxContent

import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.DottedList

/**
 * Extension on ColumnScope, so it can only be called inside a Column; the header, dotted list and
 * box stack vertically in a column that takes [modifier], placed in the caller's column.
 */
@Composable
fun ColumnScope.ConflictInfoDialogContent(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {

    // The header gets 16 dp above and 8 dp below, so it sits closer to the list it introduces than
    // to the content above it.
    Text(
        text = stringResource(R.string.betslip_conflict_dialog_dot_list_header),
        style = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = inter,
            letterSpacing = 0.3.sp,
            lineHeight = 24.sp,
        ),
        color = neutral100,
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp, bottom = 8.dp)
    )

    // List items reuse the header's metrics at normal weight, and the same 16 dp horizontal inset
    // keeps them aligned with the header text.
    DottedList(
        listOf(
            stringResource(R.string.betslip_conflict_dialog_dot_list_1),
            stringResource(R.string.betslip_conflict_dialog_dot_list_2),
        ),
        textStyle = TextStyle(
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = inter,
            letterSpacing = 0.3.sp,
            lineHeight = 24.sp,
        ),
        textColor = neutral100,
        modifier = Modifier.padding(horizontal = 16.dp)
    )

    // DialogBoxContent passes a String into content as it, drawn at 16 sp, larger than the 14 sp
    // header and list; the box is padded 16 dp on every side.
    DialogBoxContent(
        boxHeaderText = stringResource(R.string.betslip_conflict_dialog_box_header),
        modifier = Modifier.padding(16.dp),
        content = {
            Text(
                text = it,
                color = neutral100,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = inter,
                    letterSpacing = 0.3.sp,
                    lineHeight = 24.sp,
                )
            )
        }
    )
    }
}

@Preview
@Composable
fun ConflictInfoDialogContent_base_preview() {
    // The wrapping Column is needed because ConflictInfoDialogContent is a ColumnScope extension
    // and cannot be called without that receiver.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ConflictInfoDialogContent()
    }
}
