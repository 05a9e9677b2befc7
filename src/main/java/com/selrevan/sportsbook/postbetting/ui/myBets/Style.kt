/*
 * Holds shared text styles in the inter font family and maps an Odd.State to a display colour. The
 * header, headerLive and footer styles share normal weight, 0.3sp letter spacing and a 16sp line
 * height, differing only in size or colour, while body is extra-bold 14sp in neutral400.
 */
package com.selrevan.sportsbook.postbetting.ui.myBets

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.azure50
import com.selrevan.design.theme.green100
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.orange100
import com.selrevan.design.theme.red200
import com.selrevan.sportsbook.postbetting.integration.domain.entity.Odd

object Style{
    val header = TextStyle(
        fontFamily = inter,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.3.sp,
        color = azure50
    )
    val headerLive = TextStyle(
        fontFamily = inter,
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.3.sp,
        color = red200
    )
    val body = TextStyle(
        fontFamily = inter,
        fontWeight = FontWeight.ExtraBold,
        fontSize = 14.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.5.sp,
        color = neutral400
    )
    val footer = TextStyle(
        fontFamily = inter,
        fontWeight = FontWeight.Normal,
        fontSize = 11.sp,
        lineHeight = 16.sp,
        letterSpacing = 0.3.sp,
        color = azure50
    )


    /**
     * Checks run top to bottom, so the isOdd-and-UNRESOLVED case wins first: (UNRESOLVED, true)
     * gives orange100, while (UNRESOLVED, false) falls through to neutral400. CANCELLED maps to
     * orange100, WINNING to green100, NON_WINNING to red200, and PAY_BACK or any other state to
     * neutral400.
     */
    fun getColorFromStatus(state: Odd.State,  isOdd: Boolean = false): Color {

        return when{
            isOdd && state == Odd.State.UNRESOLVED->
                orange100
            state == Odd.State.CANCELLED -> orange100
            state == Odd.State.WINNING -> green100
            state == Odd.State.NON_WINNING -> red200
            state == Odd.State.PAY_BACK -> neutral400
            else -> neutral400
        }
    }
}
