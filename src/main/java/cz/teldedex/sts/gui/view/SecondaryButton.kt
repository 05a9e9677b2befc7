/*
 * Compose buttons in two looks: an orange-tinted secondary button and a neutral one whose
 * background changes while pressed. Each look has a content-slot overload, which builds a clipped,
 * clickable Box, and a text overload that wraps a styled Text and delegates to it. Each
 * content-slot overload remembers its own MutableInteractionSource and shares it with clickable,
 * so the press it observes is the same gesture clickable reports. A deprecated overload still
 * wraps Material TextButton, and private previews render each variant.
 */
package cz.teldedex.sts.gui.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selrevan.design.theme.LocalStsTypography
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.orangeTransparent35
import com.selrevan.design.theme.orangeTransparent40
import com.selrevan.design.theme.orangeTransparent5
import com.selrevan.design.theme.neutral100
import com.selrevan.design.theme.dark400
import com.selrevan.design.theme.light200
import com.selrevan.design.theme.transparent

import cz.teldedex.sts.gui.rglimits.RGTypography

/**
 * The padding goes on before clip and border, so it stays outside the outline. The caller modifier
 * is chained last, so it acts inside the styled area. Clip and border share
 * MaterialTheme.shapes.small, so the border follows the clipped edge. testTagsAsResourceId exposes
 * the test tag to UI automation as a resource id.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
@Deprecated(
	"Uses Material TextButton, which uses experimental api internally - leading to graphical glitches.",
	replaceWith = ReplaceWith(
		"SecondaryButton(onClick, Modifier.padding(padding).then(modifier), content = content)",
		"androidx.compose.foundation.layout.padding"
	),
	level = DeprecationLevel.WARNING
)
fun SecondaryButton(
	padding: PaddingValues,
	modifier: Modifier = Modifier,
	onClick: () -> Unit = {},
	content: @Composable () -> Unit
) {
	TextButton(
		onClick = onClick,
		modifier = Modifier
			.padding(padding)
			.clip(MaterialTheme.shapes.small)
			.border(
				width = 2.dp,
				color = orangeTransparent40,
				shape = MaterialTheme.shapes.small
			)
			.background(orangeTransparent5)
			.semantics { testTagsAsResourceId = true }
			.testTag("cz.teldedex.sts:id/secondary_button")
			.then(modifier)
	) {
		content()
	}
}

/**
 * The caller modifier comes first here. Padding passed in therefore sits outside the border, clip
 * and click area.
 */
@Composable
fun SecondaryButton(
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
	content: @Composable () -> Unit
) {
	// Remembering the source keeps a single instance across recompositions. Because clickable
	// writes to this same source, the pressed state read below matches the real gesture.
	val interactionSource = remember {
		MutableInteractionSource()
	}
	val isPressed by interactionSource.collectIsPressedAsState()
	// While pressed, the border turns transparent so that only the orange300 ripple shows. At rest
	// it is orangeTransparent35.
	val borderColor = if (isPressed) {
		transparent
	} else {
		orangeTransparent35
	}

	// Clipping before clickable keeps the ripple inside the 6dp rounded shape. With enabled false,
	// clickable ignores presses, so the border stays at its resting colour and nothing else is
	// dimmed.
	Box(
		modifier = modifier
			.clip(RoundedCornerShape(6.dp))
			.border(
				width = 1.dp,
				color = borderColor,
				shape = RoundedCornerShape(6.dp)
			)
			.background(orangeTransparent5)
			.clickable(
				interactionSource = interactionSource,
				indication = ripple(
					color = orange300
				),
				enabled = enabled,
				onClick = onClick
			),
		contentAlignment = Alignment.Center
	) {
		content()
	}
}

/**
 * The default textStyle is read from LocalStsTypography at the call site, with lineHeight forced
 * to 24sp. The 16dp horizontal and 12dp vertical text padding sets the button size around the
 * label.
 */
@Composable
fun SecondaryButton(
	text: String,
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
	textColor: Color = orange300,
	textStyle: TextStyle = LocalStsTypography.current.button.copy(lineHeight = 24.sp),
	onClick: () -> Unit = {}
) {
	SecondaryButton(
		onClick = onClick,
		modifier = modifier,
		enabled = enabled
	) {
		Text(
			text = text,
			modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
			color = textColor,
			style = textStyle
		)
	}
}

/**
 * Shows the neutral text variant at its natural width inside a Row.
 */
@Composable
@Preview("simple neutral secondary button")
private fun SimpleSecondaryButtonNeutralPreview() {
	Row(
		horizontalArrangement = Arrangement.Start,
		verticalAlignment = Alignment.Top
	) {
		SecondaryButtonNeutral(
			"Button text",
			onClick = {})
	}
}


/**
 * The text colour is fixed at neutral100 and padding comes from StsTheme.buttonPaddings, with
 * letter spacing set to 0.5sp. Only the label and the click behaviour can vary.
 */
@Composable
fun SecondaryButtonNeutral(
	text: String,
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
	onClick: () -> Unit
) {
	SecondaryButtonNeutral(
		onClick = onClick,
		modifier = modifier,
		enabled = enabled
	) {
		Text(
			text = text,
			modifier = Modifier.padding(StsTheme.buttonPaddings),
			color = neutral100,
			style = RGTypography.button.copy(letterSpacing = 0.5.sp)
		)
	}
}

/**
 * No border and no ripple here: indication is null, so the only press feedback is the background
 * switching from light200 to dark400.
 */
@Composable
fun SecondaryButtonNeutral(
	onClick: () -> Unit,
	modifier: Modifier = Modifier,
	enabled: Boolean = true,
	content: @Composable () -> Unit
) {
	val interactionSource = remember {
		MutableInteractionSource()
	}
	val isPressed by interactionSource.collectIsPressedAsState()
	Box(
		modifier = modifier
			.clip(RoundedCornerShape(6.dp))
			.background(color = if (isPressed) dark400 else light200)
			.clickable(
				interactionSource = interactionSource,
				indication = null,
				enabled = enabled,
				onClick = onClick
			),
		contentAlignment = Alignment.Center
	) {
		content()
	}

}

/**
 * Renders the content-slot variant disabled and with empty content.
 */
@Composable
@Preview("secondary button", showBackground = true)
private fun SecondaryButtonPreview() {
	SecondaryButton(
		onClick = { },
		modifier = Modifier.padding(10.dp),
		enabled = false
	) {}
}

@Composable
@Preview("simple secondary button", showBackground = true)
private fun SimpleSecondaryButtonPreview() {
	SecondaryButton(
		text = "Button text",
		modifier = Modifier.padding(10.dp),
		onClick = { })
}

/**
 * The suppression lets this preview call the deprecated padding overload without a warning.
 */
@Suppress("DEPRECATION")
@Composable
@Preview("old secondary button", showBackground = true)
private fun OldSecondaryButtonPreview() {
	SecondaryButton(
		padding = PaddingValues(10.dp),
		modifier = Modifier.fillMaxWidth()
	) {}
}
