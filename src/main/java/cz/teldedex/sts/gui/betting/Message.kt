/*
 * Draws a rounded, tinted message banner with Compose. Message takes colours and fallback icons
 * from a MessageTypeSpec, text and icon options from a MessageContentSpec, and an optional action
 * from a MessageButtonSpec, then passes them to MessageLayout, MessageContent and MessageButton.
 * MessageLayout puts the content and the button side by side or stacks them. MessageContent draws
 * an optional tinted icon next to an optional heading and the body. MessageButton draws a tappable
 * text link with an optional icon, using private text styles shared across the file next to two
 * MessageColors palettes.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.betting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cz.teldedex.sts.R

/**
 * Modifier order matters here: the rounded background is drawn first and the 8dp padding is
 * applied inside it, so the content never touches the coloured edge. The content icon falls back
 * to typeSpec.contentIcon when the content spec gives none.
 */
@Composable
@Deprecated(
    message = "Use Design System library"
)
fun Message(
    typeSpec: MessageTypeSpec,
    contentSpec: MessageContentSpec,
    modifier: Modifier = Modifier,
    buttonSpec: MessageButtonSpec? = null,
    layoutDirection: MessageLayoutDirection = MessageLayoutDirection.HORIZONTAL,
) {
    // Main message layout - either horizontal or vertical
    MessageLayout(
        layoutDirection = layoutDirection,
        modifier = modifier
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/pin_message")
            .fillMaxWidth()
            .background(typeSpec.backgroundColor, RoundedCornerShape(8.dp))
            .padding(PaddingValues(8.dp))
    ) {
        // Content section that displays the message text, title and/or icon
        MessageContent(
            body = contentSpec.body,
            icon = contentSpec.icon ?: typeSpec.contentIcon,
            heading = contentSpec.heading,
            showIcon = contentSpec.showIcon,
            textColor = typeSpec.textColor,
            centerText = contentSpec.centerText,
        )

        // Conditional button section that only appears if buttonSpec is provided and show=true
        buttonSpec?.let { spec ->
            if (spec.show) {
                // When neither the button spec nor the type spec supplies an icon, buttonIcon is
                // null and MessageButton draws only the text. The button's colour always comes
                // from the type spec.
                MessageButton(
                    text = spec.text,
                    enabled = spec.enabled,
                    color = typeSpec.buttonColor,
                    buttonIcon = spec.icon ?: typeSpec.buttonIcon,
                    backgroundColor = Color.Transparent,
                    onClick = spec.onClick,
                    modifier = Modifier
                        .padding(PaddingValues(0.dp))
                        .defaultMinSize(minWidth = 1.dp)
                        .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                        .testTag("cz.teldedex.sts:id/link_item")
                )
            }
        }
    }
}

/**
 * Positions whatever the content lambda emits. Message emits the content block and, optionally,
 * the button.
 */
@Composable
@Deprecated("Use Design System library")
fun MessageLayout(
    layoutDirection: MessageLayoutDirection,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    when (layoutDirection) {
        // SpaceBetween puts the content at the start and pushes the button to the far edge of the
        // full-width row, with both centred vertically.
        MessageLayoutDirection.HORIZONTAL -> Row(
            modifier = modifier.semantics(mergeDescendants = false) { testTagsAsResourceId = true },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) { content() }
        // In vertical mode the button sits under the content at the start edge, 8dp below it.
        MessageLayoutDirection.VERTICAL -> Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) { content() }
    }
}

/**
 * icon is a drawable resource id. It is only resolved through painterResource when showIcon is
 * true, so a caller that never shows the icon can pass any id.
 */
@Composable
@Deprecated("Use Design System library")
fun MessageContent(
    body: String,
    icon: Int,
    modifier: Modifier = Modifier,
    heading: String? = null,
    showIcon: Boolean = false,
    textColor: Color = Color.Black,
    centerText: Boolean = false
) {
    Row(
        modifier = modifier.padding(0.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {

        // The icon spans 2.4dp to 15.2dp from the top of a top-aligned row, so it lines up with
        // the first text line (16sp line height in both styles) rather than with the whole block.
        // The tint reuses textColor so icon and text match.
        if (showIcon) {
            Image(
                painter = painterResource(icon),
                contentDescription = "Icon",
                modifier = Modifier
                    .padding(top = 2.4.dp)
                    .size(12.8.dp)
                    .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
                    .testTag("cz.teldedex.sts:id/message_icon"),
                colorFilter = ColorFilter.tint(textColor)
            )
        }

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {

            // spacedBy only adds space between children that are present, so a null heading leaves
            // the body at the top with no 8dp gap above it.
            if (heading != null) {
                Text(
                    text = heading,
                    color = textColor,
                    style = headingStyle,
                    modifier = Modifier
                        .testTag("cz.teldedex.sts:id/message_title")
                )
            }

            // A null textAlign falls back to the style, and bodyStyle sets no alignment. Because
            // the Text is sized to its content, centring is only visible when the body wraps onto
            // several lines.
            Text(
                text = body,
                color = textColor,
                style = bodyStyle,
                textAlign = if (centerText) TextAlign.Center else null,
                modifier = Modifier
                    .testTag("cz.teldedex.sts:id/message_description")
            )
        }
    }
}

@Composable
@Deprecated("Use Design System library")
fun MessageButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    color: Color = Color.Black,
    backgroundColor: Color = Color.Transparent,
    buttonIcon: Int? = null,
    onClick: () -> Unit = {}
) {
    // clip is applied before background and clickable, so both the fill and the press ripple
    // follow the 2dp corners. The 4dp padding comes after clickable, which keeps it inside the
    // touch area. remember(onClick) builds a new wrapper only when a different onClick instance is
    // passed.
    Surface(
        color = Color.Transparent,
        contentColor = color,
        elevation = 0.dp,
        modifier = modifier
            .clip(RoundedCornerShape(2.dp))
            .background(backgroundColor)
            .clickable(
                enabled = enabled,
                onClick = remember(onClick) { { onClick() } }
            )
            .padding(4.dp)
            .semantics(mergeDescendants = false) { testTagsAsResourceId = true }
    ) {
        // When disabled, only the alpha changes. For example, a 0xFF0070E0 colour becomes the same
        // blue at 0.38 alpha, applied to both the icon tint and the text.
        val resolvedColor = if (enabled) color else color.copy(alpha = 0.38f)

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // The 8dp end padding separates the 14dp icon from the text. Because the row is
            // centred, the pair stays centred as one group.
            if (buttonIcon != null) {
                Image(
                    painter = painterResource(buttonIcon),
                    contentDescription = "Icon",
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(14.dp)
                        .testTag("cz.teldedex.sts:id/link_icon"),
                    alignment = Alignment.Center,
                    colorFilter = ColorFilter.tint(resolvedColor)
                )
            }

            Text(
                text = text,
                color = resolvedColor,
                style = buttonStyle,
                modifier = Modifier
                    .testTag("cz.teldedex.sts:id/link_text")
            )
        }
    }
}

/**
 * Shows the vertical layout with a heading and an explicit button icon. showIcon is left at its
 * spec default.
 */
@Preview
@Composable
fun VerticalMessagePreview() {
    Message(
        typeSpec = MessageTypeSpec.Info,
        contentSpec = MessageContentSpec(
            body = "Body",
            heading = "Heading",
        ),
        buttonSpec = MessageButtonSpec(
            text = "Button",
            enabled = true,
            icon = R.drawable.ic_coupon_pin_ticket,
            onClick = {},
        ),
        layoutDirection = MessageLayoutDirection.VERTICAL,
        modifier = Modifier
            .width(336.dp)
    )
}

/**
 * Shows the horizontal layout with the content icon turned on and no heading, so the button icon
 * comes from the Success type spec.
 */
@Preview
@Composable
fun HorizontalMessagePreview() {
    Message(
        typeSpec = MessageTypeSpec.Success,
        contentSpec = MessageContentSpec(
            body = "Body",
            showIcon = true
        ),
        buttonSpec = MessageButtonSpec(
            text = "Button",
            enabled = true,
            onClick = {},
        ),
        modifier = Modifier
            .width(336.dp)
    )
}

/**
 * Shows the button by itself on a red fill, which makes its clip bounds and 4dp padding visible.
 */
@Preview
@Composable
fun MessageButtonPreview() {
    MessageButton(
        text = "Button",
        backgroundColor = Color.Red,
        onClick = {}
    )
}

/**
 * Compose reads Color(Long) as ARGB, so the low leading byte makes each background colour
 * translucent over the surface below. The on-colours and the button colour use 0xFF and are fully
 * opaque.
 */
@Deprecated("Use Design System library")
val messageLightColors = MessageColors(
    success = Color(0x13148AFF),
    onSuccess = Color(0xFF32548B),
    info = Color(0x110ABD37),
    onInfo = Color(0xFF00701C),
    warning = Color(0x11E6A23C),
    onWarning = Color(0xFFA35F00),
    error = Color(0x11FF441A),
    onError = Color(0xFF991A00),
    button = Color(0xFF0070E0)
)

/**
 * Backgrounds here use a slightly higher alpha byte than the light palette, and the on-colours are
 * lighter so they stay readable on dark surfaces.
 */
@Deprecated("Use Design System library")
val messageDarkColors = MessageColors(
    success = Color(0x1E148AFF),
    onSuccess = Color(0xFFBECBE0),
    info = Color(0x1E0ABD37),
    onInfo = Color(0xFF51EC7F),
    warning = Color(0x1EFFBA1A),
    onWarning = Color(0xFFFFDC8A),
    error = Color(0x1EFF441A),
    onError = Color(0xFFFFABA3),
    button = Color(0xFF66B3FF),
)

/**
 * Points at the dark palette object itself, so reading it gives messageDarkColors.
 */
val selectedColors = messageDarkColors

/**
 * Headings and button labels (buttonStyle below) share this demibold family but differ in size,
 * line height and letter spacing.
 */
@Deprecated("Use Design System library")
private val headingStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.supermolot_neue_demibold, FontWeight.W600, FontStyle.Normal)),
    fontSize = 13.sp,
    lineHeight = 16.sp,
    letterSpacing = 0.4.sp,
)

/**
 * The 16sp line height matches headingStyle, which keeps the row rhythm and the icon offset
 * consistent whether or not a heading is shown.
 */
@Deprecated("Use Design System library")
private val bodyStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.inter_regular, FontWeight.W400, FontStyle.Normal)),
    fontSize = 12.sp,
    lineHeight = 16.sp,
    letterSpacing = 0.2.sp,
)


@Deprecated("Use Design System library")
private val buttonStyle = TextStyle(
    fontFamily = FontFamily(Font(R.font.supermolot_neue_demibold, FontWeight.W600, FontStyle.Normal)),
    fontSize = 14.sp,
    lineHeight = 24.sp,
    letterSpacing = 0.5.sp,
)
