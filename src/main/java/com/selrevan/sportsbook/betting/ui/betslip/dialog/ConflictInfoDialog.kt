/*
 * Builds an informational dialog about conflicts. ConflictInfoDialog resolves the title and
 * confirm label from shared string resources and passes them to ContentDialog, with
 * ConflictInfoDialogContent as its body. The content stacks a bold heading, a two-entry dotted
 * list and a boxed header top to bottom, all left-aligned. Each text is looked up through
 * sharedString during composition.
 */
package com.selrevan.sportsbook.betting.ui.betslip.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.gui.components.layout.ButtonSpec
import com.selrevan.gui.components.layout.ContentDialog
import com.selrevan.gui.components.layout.DialogBoxContent

import cz.teldedex.sts.gui.view.DottedList

/**
 * onClose defaults to a no-op, so a caller that omits it gets close events that do nothing. The
 * caller's modifier applies to the dialog frame, not to its content.
 */
@Composable
public fun ConflictInfoDialog(
    modifier: Modifier = Modifier,
    onClose: () -> Unit = {}
) {
    val title = sharedString(SharedRes.strings.dialog_conflict_info_title)
    val confirm = sharedString(SharedRes.strings.dialog_conflict_info_confirm_button_text)

    // ButtonSpec receives only the label.
    ContentDialog(
        title = title,
        onClose = onClose,
        modifier = modifier,
        primaryButton = ButtonSpec(confirm),
    ) {
        ConflictInfoDialogContent()
    }
}

@Composable
public fun ConflictInfoDialogContent(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The two chained padding calls add up to 16.dp on each side, 16.dp above the heading and
        // 8.dp below it.
        Text(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp, bottom = 8.dp),
            text = sharedString(SharedRes.strings.dialog_conflict_info_dot_list_title),
            style = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.Bold,
                letterSpacing = 0.3.sp,
                fontSize = 14.sp,
                lineHeight = 24.sp
            ),
            color = neutral100
        )

        // The list has exactly two entries, so a new point needs its own string resource here.
        val listEntries: List<String> = listOf(
            sharedString(SharedRes.strings.dialog_conflict_info_dot_list_1),
            sharedString(SharedRes.strings.dialog_conflict_info_dot_list_2),
        )
        // Uses the heading's style with normal weight, and the same 16.dp side inset.
        DottedList(
            texts = listEntries,
            textStyle = TextStyle(
                fontFamily = inter,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.3.sp,
                fontSize = 14.sp,
                lineHeight = 24.sp
            ),
            textColor = neutral100,
            modifier = Modifier
                .padding(horizontal = 16.dp)
        )
        DialogBoxContent(
            sharedString(SharedRes.strings.dialog_conflict_info_box_header),
            modifier = Modifier.padding(16.dp)
        ) {
        }
    }
}

/**
 * The preview uses the defaults, so closing the dialog does nothing.
 */
@Preview
@Composable
public fun ConflictInfoDialogPreview() {
    ConflictInfoDialog()
}
