/*
 * Holds two composable content lambdas for the conflict info dialog as fixed object properties, so
 * every caller reuses the same lambda instances. The first shows ConflictInfoDialogContent. The
 * second builds a numbered list from three shared strings, in 12sp Inter text coloured azure50.
 */
package com.selrevan.sportsbook.betting.ui.betslip.dialog

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.sharedString
import com.selrevan.design.theme.azure50
import com.selrevan.design.theme.inter

import cz.teldedex.sts.gui.view.NumberedList

object ComposableSingletonsConflictInfoDialog {
    val lambda1: @Composable (ColumnScope.() -> Unit) = {
        ConflictInfoDialogContent()
    }

    /**
     * The order of the strings in this list is the order in which they are numbered on screen.
     */
    val lambda2: @Composable (ColumnScope.() -> Unit) = {
        val items = listOf(
            sharedString(SharedRes.strings.dialog_conflict_info_box_list_1),
            sharedString(SharedRes.strings.dialog_conflict_info_box_list_2),
            sharedString(SharedRes.strings.dialog_conflict_info_box_list_3)
        )
        NumberedList(
            items = items,
            textStyle = TextStyle(
                fontSize = 12.sp,
                lineHeight = 16.sp,
                fontFamily = inter,
                fontWeight = FontWeight.Normal,
                letterSpacing = 0.2.sp,
            ),
            textColor = azure50
        )
    }
}
