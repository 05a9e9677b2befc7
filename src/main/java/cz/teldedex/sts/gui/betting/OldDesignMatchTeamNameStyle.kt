/*
 * Builds a new TextStyle on each call, using the inter font family at regular weight: 14sp text,
 * 16sp line height and 0.3sp letter spacing.
 */
package cz.teldedex.sts.gui.betting

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.inter

private object OldDesignMatchTeamNameStyle : () -> TextStyle {
	override fun invoke(): TextStyle {
		val textStyle = TextStyle(
			fontFamily = inter,
			fontWeight = FontWeight.W400,
			fontSize = 14.sp,
			lineHeight = 16.sp,
			letterSpacing = 0.3.sp
		)
		return textStyle
	}
}
