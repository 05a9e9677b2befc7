/*
 * Renders one collapsible entry: a full-width rounded box with a title and arrow that opens to
 * show body text, an optional email link, optional extra text, an optional button and an optional
 * info note. RGCollapseItem records its own vertical position and passes it to the caller when the
 * box opens. RGCollapseItemContent and RGCollapseItemText build the opened body from the fields of
 * a CollapseItem. Taps on the email link or the button become that item's BSIntent and go up
 * through onIntent. The file-level opt-in allows the experimental testTagsAsResourceId API used
 * below.
 */
@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package cz.teldedex.sts.gui.rglimits

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.base.BSIntent
import com.selrevan.design.theme.liveMatch
import com.selrevan.design.theme.mainTitle
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.whiteSmooth
import com.selrevan.scene.RGLimitState
import cz.teldedex.sts.R
import cz.teldedex.sts.gui.view.AnnotatedClickableText
import cz.teldedex.sts.gui.view.InfoText
import cz.teldedex.sts.gui.view.OpenableBox
import cz.teldedex.sts.gui.view.SecondaryButton
import cz.teldedex.sts.gui.view.StringPart

/**
 * Sample item shared by the previews below. Its arguments are positional, so each value's meaning
 * follows the CollapseItem constructor order.
 */
val previewItem = RGLimitState.Item.CollapseItem(
    0,
    "title",
    "text",
    "",
    BSIntent.Back,
    "",
    "",
    "Button text",
    BSIntent.Home
)

/**
 * The caller gets onClick for taps on the header and onOpened with a vertical offset when the box
 * opens. onIntent is forwarded unchanged to the body.
 */
@Deprecated("Use Design System library")
@Composable
fun RGCollapseItem(
    item: RGLimitState.Item.CollapseItem,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    onOpened: (Float) -> Unit = {},
    onIntent: (BSIntent) -> Unit = {}
) {

    val headerTextColor = whiteSmooth
    // Holds the last measured y of this item inside its parent, in pixels. It is remembered so it
    // survives recomposition. It is read only when onOpened fires, so it carries whatever the
    // latest layout pass wrote, or 0 before the first pass.
    val state = remember { mutableStateOf(0f) }

    // Bottom padding spaces stacked items 8 dp apart. testTagsAsResourceId lets UI Automator find
    // the tags as resource ids. The positioning callback runs after layout, so an item that moves
    // reports its new position.
    Box(
        modifier = modifier
            .padding(bottom = 8.dp)
            .semantics { testTagsAsResourceId = true }
            .testTag("cz.teldedex.sts:id/rg_collapse_box")
            .onGloballyPositioned { state.value = it.positionInParent().y },
        contentAlignment = Alignment.TopStart
    ) {
        // OpenableBox owns the open and closed toggle. This call only supplies the title, the icon
        // with the modifier OpenableBox hands in, the padding and the body.
        OpenableBox(
            boxTitle = {
                Text(
                    text = item.title,
                    color = headerTextColor,
                    style = RGTypography.button.copy(
                        fontSize = 14.sp,
                        letterSpacing = 0.4.sp,
                        lineHeight = 20.sp
                    ),
                    modifier = Modifier.testTag("cz.teldedex.sts:id/title_text")
                )
            },
            icon = { iconModifier ->
                Icon(
                    painter = painterResource(R.drawable._new_arrow_bottom),
                    contentDescription = "Otwarty",
                    modifier = iconModifier.testTag("cz.teldedex.sts:id/icon"),
                    tint = headerTextColor
                )
            },
            contentPadding = PaddingValues(12.dp, 12.dp, 12.dp, 16.dp),
            modifier = Modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.small)
                .background(liveMatch),
            onClick = onClick,
            // Reports the item's position in its parent minus the height of the opened content
            onOpened = { onOpened(state.value - height.toFloat()) },
            boxContent = { RGCollapseItemContent(item, onIntent = onIntent) }
        )
    }
}

@Composable
fun RGCollapseItemContent(
    item: RGLimitState.Item.CollapseItem,
    modifier: Modifier = Modifier,
    onIntent: (BSIntent) -> Unit
) {
    // Body text always comes first, so the button and the info note sit below it.
    RGCollapseItemText(item = item, onIntent = onIntent)

    // The button needs both flags: an empty label hides it even when buttonVisible is true.
    if (item.buttonVisible && item.buttonText.isEmpty().not()) {
        SecondaryButton(
            padding = PaddingValues(top = 16.dp),
            modifier = Modifier.fillMaxWidth(),
            onClick = { onIntent.invoke(item.buttonIntent) },
            content = {
                Text(
                    text = item.buttonText,
                    color = orange300,
                    style = RGTypography.button.copy(
                        fontSize = 14.sp,
                    ),
                    modifier = Modifier
                        .padding(4.dp)
                        .semantics { testTagsAsResourceId = true }
                        .testTag("cz.teldedex.sts:id/button_text"))
            },
        )
    }

    // The info note is drawn below the button, and only for a non-empty infoBox.
    if (item.infoBox.isEmpty().not()) {
        InfoText(msg = item.infoBox, modifier = Modifier.fillMaxWidth())
    }
}

@Composable
fun RGCollapseItemText(
    item: RGLimitState.Item.CollapseItem,
    onIntent: (BSIntent) -> Unit
) {
    // Every plain part uses body1 in mainTitle color. The email part reuses this style with only
    // the color switched to orange300.
    val textStyle = RGTypography.body1.toSpanStyle().copy(color = mainTitle)
    // Parts stay in display order: text, then email, then text2.
    val textParts = arrayListOf(
        StringPart(
            value = item.text,
            style = textStyle
        ),
    )
    // The "email" annotation and intentEmail are what make this part tappable. An empty textEmail
    // leaves the text without a link.
    if (item.textEmail.isEmpty().not()) {
        textParts += StringPart(
            value = item.textEmail,
            annotation = "email",
            intent = item.intentEmail,
            style = textStyle.copy(color = orange300)
        )
    }
    // With both textEmail and text2 empty, only one part is rendered.
    if (item.text2.isEmpty().not()) {
        textParts += StringPart(
            value = item.text2, style = textStyle
        )
    }

    // Intents from tapped parts pass straight through to the caller's onIntent.
    AnnotatedClickableText(
        parts = textParts,
        onIntent = { onIntent(it) },
    )
}

@Composable
@Preview
fun RGCollapseItemPreview() {
    // Shows the closed item with the default no-op callbacks.
    RGCollapseItem(previewItem)
}

@Composable
@Preview
fun RGCollapseItemContentPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Clearing buttonText hides the button whatever buttonVisible is, so this shows the text
        // followed by the info note.
        RGCollapseItemContent(previewItem.copy(infoBox = "Info", buttonText = ""), onIntent = {})
    }
}

@Composable
@Preview
fun RGCollapseItemEmailContentPreview() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Filling textEmail and text2 gives three text parts with the orange email link in the
        // middle. Whether the button appears still depends on buttonVisible from previewItem.
        RGCollapseItemContent(
            previewItem.copy(
                textEmail = "email@example.com",
                text2 = "text2 is very long",
                buttonText = "Button text"
            ),
            onIntent = {})
    }
}
