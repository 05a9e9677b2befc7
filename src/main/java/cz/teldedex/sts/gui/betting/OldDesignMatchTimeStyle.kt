/*
 * Builds a new TextStyle on each call that matches the team-name style except for its smaller 11sp
 * font size.
 */
package cz.teldedex.sts.gui.betting

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.inter

private object OldDesignMatchTimeStyle : () -> TextStyle {
	override fun invoke(): TextStyle {
		val textStyle = TextStyle(
			fontFamily = inter,
			fontWeight = FontWeight.W400,
			fontSize = 11.sp,
			lineHeight = 16.sp,
			letterSpacing = 0.3.sp
		)
		return textStyle
	}
}
