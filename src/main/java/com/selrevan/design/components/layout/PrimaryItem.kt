/*
 * Builds a tappable tile: a rounded 48dp icon square with an optional count badge at its top-end
 * corner, above a centred 12sp label. One core BasePrimaryItem takes any composable icon and
 * tracks press state. Its overloads wrap a Painter, a Bitmap or an image loaded from a URL into
 * that icon slot, and the Neutral and Orange variants fix the colour sets before calling them.
 * Press state comes from a motion-event spy on the outer column and only affects which background
 * the icon square draws.
 */
package com.selrevan.design.components.layout

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selrevan.design.components.badges.BadgeCircle
import com.selrevan.design.components.badges.BadgeType
import com.selrevan.design.ext.modifier.noRippleClickable
import com.selrevan.design.ext.modifier.pressedMotionEventSpy
import com.selrevan.design.theme.StsTheme
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.mirage2
import com.selrevan.design.theme.neutral200
import com.selrevan.design.theme.neutral400
import com.selrevan.design.theme.neutral900
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.primaryBackground
import com.selrevan.design.theme.primaryBackgroundGradient

@Composable
fun BasePrimaryItem(
    label: String,
    icon: @Composable () -> Unit,
    iconBackground: Color,
    iconGradient: Brush?,
    iconSelectedBackground: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    count: String? = null,
) {
    // Remembered so the same instance survives recomposition and is handed to noRippleClickable on
    // every pass.
    val interactionSource = remember { MutableInteractionSource() }
    // Each tile has its own pressedState, written only by the pressedMotionEventSpy callback
    // below. A change recomposes the tile, which recomputes iconModifier.
    var pressedState by remember { mutableStateOf(false) }

    // While pressed, the icon background switches to the selected color
    val iconModifier = when {
        // A gradient takes precedence: when iconGradient is non-null, iconBackground is never
        // drawn, and a press swaps the gradient for flat iconSelectedBackground. The Neutral
        // variants pass null, so they rest on mirage2 and switch to neutral900 while pressed.
        iconGradient != null -> {
            when {
                pressedState -> Modifier.background(iconSelectedBackground)
                else -> Modifier.background(iconGradient)
            }
        }

        pressedState -> Modifier
            .background(iconSelectedBackground)

        else -> Modifier
            .background(iconBackground)
    }

    // Click handling, semantics and the press spy sit on the whole column, so pressing the label
    // also changes the icon background. The semantics block is empty with mergeDescendants false,
    // and the test tags let UI tests locate the tile, its icon square and its text.
    Column(
        modifier = modifier
            .noRippleClickable(interactionSource = interactionSource, onClick = onClick)
            .semantics(mergeDescendants = false) {}
            .testTag("cz.teldedex.sts:id/button")
            .pressedMotionEventSpy { pressedState = it },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Stacks the badge over the icon square at TopEnd. The outer Box is sized by the padded
        // square (8 + 48 + 8 = 64dp), so the badge sits at the outer corner of that padding.
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopEnd,
        ) {
            // Padding comes before the clip, so the 8dp stays outside the rounded shape.
            // iconModifier is chained after clip, so the selected colour or gradient is drawn
            // inside the 12dp corners.
            Box(
                modifier = Modifier
                    .padding(8.dp)
                    .size(48.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .testTag("cz.teldedex.sts:id/button_icon")
                    .then(iconModifier),
                contentAlignment = Alignment.Center,
                content = { icon() },
            )

            // A null, empty or whitespace-only count shows no badge. Any other string, such as
            // "1", is shown as given with no numeric check. The isNullOrBlank test also
            // smart-casts count to a non-null String for the badge.
            if (!count.isNullOrBlank()) {
                BadgeCircle(
                    badgeColor = orange300,
                    textColor = neutral900,
                    text = count,
                    type = BadgeType.Small,
                )
            }
        }

        // The 8dp bottom padding matches the 8dp padding around the icon square.
        LabelText(
            text = label,
            modifier = Modifier
                .padding(bottom = 8.dp)
                .testTag("cz.teldedex.sts:id/button_text"),
        )
    }
}

/**
 * Centred 12sp Inter Medium text with a 16sp line height and 0.3sp letter spacing, drawn in
 * neutral400 unless another colour is passed.
 */
@Composable
fun LabelText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = neutral400,
) {
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.Center,
        style = TextStyle(
            fontFamily = inter,
            fontWeight = FontWeight.Medium,
            fontSize = 12.sp,
            lineHeight = 16.sp,
            letterSpacing = 0.3.sp,
        ),
    )
}

/**
 * Draws the Painter as a 32dp Icon tinted with iconTint and centred in the 48dp square, leaving
 * 8dp on each side. The Icon has no content description.
 */
@Composable
fun BasePrimaryItem(
    label: String,
    icon: Painter,
    iconTint: Color,
    iconBackground: Color,
    iconGradient: Brush?,
    iconSelectedBackground: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    count: String? = null,
) {
    BasePrimaryItem(
        label = label,
        icon = {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
                tint = iconTint,
            )
        },
        iconBackground = iconBackground,
        iconGradient = iconGradient,
        iconSelectedBackground = iconSelectedBackground,
        onClick = onClick,
        modifier = modifier,
        count = count,
    )
}

/**
 * Converts the Bitmap with asImageBitmap on each recomposition and draws it at 32dp without a
 * tint, so its own colours show.
 */
@Composable
fun BasePrimaryItem(
    label: String,
    bitmap: Bitmap,
    iconBackground: Color,
    iconGradient: Brush?,
    iconSelectedBackground: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    count: String? = null,
) {
    BasePrimaryItem(
        label = label,
        icon = {
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier.size(32.dp),
            )
        },
        iconBackground = iconBackground,
        iconGradient = iconGradient,
        iconSelectedBackground = iconSelectedBackground,
        onClick = onClick,
        modifier = modifier,
        count = count,
    )
}

/**
 * Coil loads iconUrl, and fallbackIconResId is used both when the data is null (fallback) and when
 * the load fails (error). The size is applied before the padding, so a 32dp box with 6dp padding
 * leaves a 20dp image. The tint applies to whatever is drawn, the fallback drawable included.
 */
@Composable
fun BasePrimaryItem(
    label: String,
    iconUrl: String,
    fallbackIconResId: Int,
    iconTint: Color,
    iconBackground: Color,
    iconGradient: Brush?,
    iconSelectedBackground: Color,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    count: String? = null,
) {
    BasePrimaryItem(
        label = label,
        icon = {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(iconUrl)
                    .fallback(fallbackIconResId)
                    .error(fallbackIconResId)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(32.dp)
                    .padding(6.dp),
                colorFilter = ColorFilter.tint(color = iconTint),
            )
        },
        iconBackground = iconBackground,
        iconGradient = iconGradient,
        iconSelectedBackground = iconSelectedBackground,
        onClick = onClick,
        modifier = modifier,
        count = count,
    )
}

@Composable
fun NeutralPrimaryItem(
    label: String,
    bitmap: Bitmap,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    count: String? = null,
) {
    // Positional arguments follow the Bitmap overload: mirage2 background, no gradient, neutral900
    // while pressed.
    BasePrimaryItem(label, bitmap, mirage2, null, neutral900, onClick, modifier, count)
}

@Composable
fun NeutralPrimaryItem(
    label: String,
    bitmap: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    count: String? = null,
) {
    // Unlike the other overloads, the image fills the whole 48dp square, cropped to fit and
    // clipped to 8dp corners inside the square's 12dp clip. It has no tint and no fallback or
    // error drawable, so a failed load leaves only the mirage2 background.
    BasePrimaryItem(
        label = label,
        icon = {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(bitmap)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(48.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
            )
        },
        iconBackground = mirage2,
        iconGradient = null,
        iconSelectedBackground = neutral900,
        onClick = onClick,
        modifier = modifier,
        count = count,
    )
}

@Composable
fun NeutralPrimaryItem(
    label: String,
    icon: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    count: String? = null,
) {
    // Same neutral colours as the Bitmap variant, plus a neutral200 tint for the Painter.
    BasePrimaryItem(label, icon, neutral200, mirage2, null, neutral900, onClick, modifier, count)
}

@Composable
fun NeutralPrimaryItem(
    label: String,
    icon: String,
    fallbackIconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    count: String? = null,
) {
    // Passed positionally to the URL overload, so fallbackIconRes fills fallbackIconResId and
    // neutral200 becomes the tint.
    BasePrimaryItem(
        label,
        icon,
        fallbackIconRes,
        neutral200,
        mirage2,
        null,
        neutral900,
        onClick,
        modifier,
        count,
    )
}

@Composable
fun OrangePrimaryItem(
    label: String,
    bitmap: Bitmap,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    count: String? = null,
) {
    // The Orange variants rest on a vertical gradient, primaryBackgroundGradient at the top to
    // primaryBackground at the bottom, and turn flat primaryBackground while pressed. Because the
    // gradient is non-null, the primaryBackground passed as iconBackground is never drawn. The
    // Brush is rebuilt on each recomposition.
    BasePrimaryItem(
        label,
        bitmap,
        StsTheme.colors.primaryBackground,
        Brush.verticalGradient(
            listOf(StsTheme.colors.primaryBackgroundGradient, StsTheme.colors.primaryBackground),
        ),
        StsTheme.colors.primaryBackground,
        onClick,
        modifier,
        count,
    )
}

@Composable
fun OrangePrimaryItem(
    label: String,
    icon: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    count: String? = null,
) {
    // The Painter is tinted neutral900 over the orange gradient.
    BasePrimaryItem(
        label,
        icon,
        neutral900,
        StsTheme.colors.primaryBackground,
        Brush.verticalGradient(
            listOf(StsTheme.colors.primaryBackgroundGradient, StsTheme.colors.primaryBackground),
        ),
        StsTheme.colors.primaryBackground,
        onClick,
        modifier,
        count,
    )
}

@Composable
fun OrangePrimaryItem(
    label: String,
    icon: String,
    fallbackIconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    count: String? = null,
) {
    // The neutral900 tint also colours the fallback drawable when the URL load fails or the data
    // is null.
    BasePrimaryItem(
        label,
        icon,
        fallbackIconRes,
        neutral900,
        StsTheme.colors.primaryBackground,
        Brush.verticalGradient(
            listOf(StsTheme.colors.primaryBackgroundGradient, StsTheme.colors.primaryBackground),
        ),
        StsTheme.colors.primaryBackground,
        onClick,
        modifier,
        count,
    )
}

/**
 * Renders the neutral Painter variant with a debug drawable and count "1", so the badge is
 * visible.
 */
@Composable
@PreviewTablet
fun NeutralPrimaryItemPreview() {
    NeutralPrimaryItem(
        label = "Label",
        icon = painterResource(id = com.selrevan.gui.R.drawable.ic_debug),
        onClick = {},
        count = "1",
    )
}

/**
 * Same setup as the neutral preview, showing the orange gradient background with the badge.
 */
@Composable
@PreviewTablet
fun OrangePrimaryItemPreview() {
    OrangePrimaryItem(
        label = "Label",
        icon = painterResource(id = com.selrevan.gui.R.drawable.ic_debug),
        onClick = {},
        count = "1",
    )
}
