/*
 * Builds an expandable section whose header row toggles a remembered open flag each time it is
 * tapped. That flag drives three things at once: content opacity, the rotation passed to the icon,
 * and whether the content column is collapsed to zero height. The size animation on the content
 * box reports its result when it ends, with onOpened receiving the new size and onClosed called
 * when the height reaches zero.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.view

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp

/**
 * Opened rotation target; the icon turns half a turn when open and back to 0 when closed.
 */
const val ANGLE_180 = 180f

/**
 * Exposed as a resource id through testTagsAsResourceId so UI tests can find the header row.
 */
const val OPENABLE_ROW_TAG = "cz.teldedex.sts:id/openable_row_tag"

@Deprecated("Use Design System library")
@Composable
fun OpenableBox(
	boxTitle: @Composable () -> Unit,
	icon: @Composable (iconModifier: Modifier) -> Unit,
	contentPadding: PaddingValues,
	modifier: Modifier = Modifier,
	animDuration: Int = 450,
	onClick: () -> Unit = {},
	onOpened: IntSize.() -> Unit = {},
	onClosed: () -> Unit = {},
	boxContent: @Composable ColumnScope.() -> Unit
) {
	// Starts closed and lives only in this composition; callers cannot set it, only observe clicks
	// and size callbacks.
	var isOpened by remember {
		mutableStateOf(false)
	}

	val opacity = animateFloatAsState(
		targetValue = if (isOpened) 1f else 0f,
		animationSpec = tween(animDuration)
	)
	val rotationAngle = animateFloatAsState(
		targetValue = if (isOpened) ANGLE_180 else 0f,
		animationSpec = tween(animDuration)
	)

	// Extra content & icon to open/close
	Column(modifier = modifier) {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.clickable {
					onClick()
					// onClick runs before the flag flips, so it fires on both opening and closing
					// taps.
					isOpened = !isOpened
				}
				.padding(contentPadding)
				// For ui-test
				.semantics(mergeDescendants = false) {
					testTagsAsResourceId = true
				}
				.testTag(OPENABLE_ROW_TAG),
			verticalAlignment = Alignment.CenterVertically,
			horizontalArrangement = Arrangement.SpaceBetween
		) {
			boxTitle()
			// The icon must apply this modifier itself, or it will not rotate.
			icon(Modifier.rotate(degrees = rotationAngle.value))
		}
		Box(
			modifier = Modifier
				.fillMaxWidth()
				.animateContentSize(animationSpec = tween(animDuration)) { _, newSize ->
					if (newSize.height > 0)
						// Runs when the size animation ends; for example, closing ends at height 0
						// and calls onClosed.
						onOpened(newSize) else onClosed()
				}
				.alpha(alpha = opacity.value),
			contentAlignment = Alignment.TopStart
		) {
			// Height is applied before padding, so when closed the padding collapses to zero too.
			Column(modifier = Modifier
				.getContentHeight(isOpened)
				.padding(contentPadding)
			) {
				boxContent()
			}
		}
	}
}

/**
 * Returns height of IntrinsicSize.Max if isOpened, zero height otherwise
 */
private fun Modifier.getContentHeight(isOpened: Boolean) =
	if (isOpened)
		this.height(IntrinsicSize.Max)
	else
		this.height(0.dp)
