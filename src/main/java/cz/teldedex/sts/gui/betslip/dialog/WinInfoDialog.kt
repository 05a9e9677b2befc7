/*
 * Shows a dialog that lists win-information rows for a coupon. WinInfoDialog wraps ContentDialog
 * and hands the items to WinInfoDialogContent, which stacks one WinInfoDialogItem per entry in a
 * padded, centered column. Each item is handled by its CouponWinInfoItem kind: a separator becomes
 * a divider, a summary becomes a bold title/value row, and a value becomes a header row with an
 * optional description below it. Both row kinds share WinInfoDialogItemHeader.
 */
package cz.teldedex.sts.gui.betslip.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.components.tooling.translate
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.neutral500
import com.selrevan.gui.components.layout.ContentDialog
import com.selrevan.sportsbook.betting.domain.entity.CouponWinInfoItem
import com.selrevan.sportsbook.betting.ui.betslip.dialog.toColor

@Composable
fun WinInfoDialog(
	title: String,
	items: List<CouponWinInfoItem>,
	modifier: Modifier = Modifier,
	onClose: () -> Unit = {},
) {
	ContentDialog(
		title = title,
		onClose = onClose,
		modifier = modifier
	) { WinInfoDialogContent(items = items) }
}

@Composable
fun WinInfoDialogContent(
	items: List<CouponWinInfoItem>,
	modifier: Modifier = Modifier,
) {
	// Makes neutral100 the default content color, so every Text below, including header values
	// without an override, is drawn in it.
	CompositionLocalProvider(LocalContentColor provides neutral100) {
		Column(
			modifier = modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 16.dp),
			verticalArrangement = Arrangement.spacedBy(12.dp),
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			// Items render in list order; an empty list yields a column with only its padding.
			items.forEach { WinInfoDialogItem(item = it) }
		}
	}
}

/**
 * Each style is built once on first access and then reused on every recomposition.
 */
private val headerStyle by lazy {
	TextStyle(
		fontFamily = inter,
		fontWeight = FontWeight.SemiBold,
		fontSize = 12.sp,
		letterSpacing = 0.02.sp
	)
}

private val summaryStyle by lazy {
	TextStyle(
		fontFamily = inter,
		fontWeight = FontWeight.Bold,
		fontSize = 14.sp,
		letterSpacing = 0.015.sp
	)
}

private val descriptionStyle by lazy {
	TextStyle(
		fontFamily = inter,
		fontWeight = FontWeight.Normal,
		fontSize = 11.sp,
		letterSpacing = 0.02.sp,
		lineHeight = 14.sp
	)
}

@Composable
fun WinInfoDialogItemHeader(
	title: String,
	value: String,
	modifier: Modifier = Modifier,
	style: TextStyle = headerStyle,
	valueColorOverride: Color? = null,
) {
	Row(
		modifier = modifier.fillMaxWidth(),
		horizontalArrangement = Arrangement.SpaceBetween,
		verticalAlignment = Alignment.CenterVertically
	) {
		Text(text = title, style = style)
		Text(
			text = value,
			style = style.copy(color = valueColorOverride ?: LocalContentColor.current)
		)
	}
}

@Composable
fun WinInfoDialogItem(item: CouponWinInfoItem, modifier: Modifier = Modifier) {
	when (item) {
		CouponWinInfoItem.Separator -> Divider(
			modifier = modifier,
			thickness = 1.dp,
			color = neutral500
		)

		is CouponWinInfoItem.Summary -> WinInfoDialogItemHeader(
			title = item.title ?: item.titleRes?.translate() ?: "",
			value = item.value,
			modifier = modifier,
			style = summaryStyle
		)

		is CouponWinInfoItem.Value -> Column(
			modifier = modifier,
			verticalArrangement = Arrangement.spacedBy(4.dp),
			horizontalAlignment = Alignment.Start
		) {
			val title = item.title ?: item.titleRes?.translate() ?: ""
			// The description has no empty-string fallback; when both sources are null the Text
			// below is skipped.
			val description = item.description ?: item.descriptionRes?.translate()

			WinInfoDialogItemHeader(
				title, item.value, valueColorOverride = item.valueColorType?.toColor()
			)
			if (description != null) Text(
				text = description,
				style = descriptionStyle,
			)
		}

		else -> Unit
	}
}

/**
 * Sample input with one value, one separator and one summary, in that order.
 */
@Composable
fun WinInfoDialogPreview() {
	WinInfoDialog(
		title = "Title",
		items = listOf(
			CouponWinInfoItem.Value(
				title = "Value",
				description = "This is very long description to show distance between paragraph lines",
				value = "Title"
			),
			CouponWinInfoItem.Separator,
			CouponWinInfoItem.Summary(title = "Summary title", value = "Summary value"),
		),
	)
}
