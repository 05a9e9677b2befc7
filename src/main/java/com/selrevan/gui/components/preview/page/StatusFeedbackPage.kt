/*
 * Renders a scrollable preview page for the StatusFeedback component: four typed blocks, two
 * blocks with caller-supplied icons, then four checkboxes that reconfigure them all. The checkbox
 * flags live as remembered state in StatusFeedbackPage. Each toggle recomposes the page, and the
 * description, orientation and button colour mode derived from them are passed into every
 * StatusFeedbackBlock and into the two direct StatusFeedback calls. StatusFeedbackBlock pairs a
 * preview title with one StatusFeedback and chooses between the type's own icon and a fixed
 * drawable.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.selrevan.design.components.buttons.ButtonColorMode
import com.selrevan.design.components.buttons.PrimaryButton
import com.selrevan.design.components.buttons.SecondaryButton
import com.selrevan.design.components.buttons.TertiaryButton
import com.selrevan.design.components.controls.CheckBox
import com.selrevan.design.components.layout.StatusFeedback
import com.selrevan.design.components.layout.StatusFeedbackOrientation
import com.selrevan.design.components.layout.StatusFeedbackType
import com.selrevan.design.ext.toAnnotatedString
import com.selrevan.design.theme.bigStone
import com.selrevan.design.theme.whitePure
import com.selrevan.gui.components.preview.ComponentsPreview
import cz.teldedex.sts.R

/**
 * The caller's modifier goes only to the inner coloured column, so the outer column always fills
 * the screen and scrolls whatever the caller passes.
 */
@Composable
fun StatusFeedbackPage(
    modifier: Modifier = Modifier,
) {
    // Plain remember keeps these flags across recompositions, but not across configuration
    // changes. They start with the description shown, each type's own icon, dark mode and vertical
    // orientation.
    var showDescription by remember { mutableStateOf(true) }
    var customIcon by remember { mutableStateOf(false) }
    var isDark by remember { mutableStateOf(true) }
    var isVertical by remember { mutableStateOf(true) }

    // When the description is hidden this is null, and every block below passes that null on, so
    // each preview renders without a description.
    val description = if (showDescription) "Aditional description.\n" +
           "Long text test, Long text test, Long text test, " +
           "Long text test, Long text test, Long text test, " +
           "Long text test, Long text test." else null

    // Keyed on isVertical, so the mapping reruns only when that flag changes; despite the name the
    // value is Horizontal when the flag is off.
    val orientationVertical = remember(isVertical){ if (isVertical) StatusFeedbackOrientation.Vertical else StatusFeedbackOrientation.Horizontal }

    // Follows the same isDark flag as the background at 68, so the buttons always match the
    // backdrop they sit on.
    val buttonColorMode = if (isDark) ButtonColorMode.Dark else ButtonColorMode.Light

    // Uses a fresh Modifier so the option checkboxes below the coloured column scroll together
    // with the previews.
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(state = rememberScrollState())
    ) {
        // Only this column changes colour with isDark; the checkboxes outside it keep the default
        // background.
        Column(modifier = modifier.background(color = if (isDark) bigStone else whitePure)) {

            StatusFeedbackBlock(
                label = "Info with horizontal buttons - fill",
                title = "Headline",
                description = description,
                type = StatusFeedbackType.Info,
                isDark = isDark,
                orientation = orientationVertical,
                customIcon = customIcon,
                buttonsSlot = {
                    Row(horizontalArrangement = Arrangement.SpaceBetween,verticalAlignment = Alignment.Top) {
                        // weight(1f) on both buttons splits the row width left after the 8dp
                        // spacer evenly between them, which is the "fill" case.
                        SecondaryButton(text = "Button", modifier = Modifier.weight(1f),mode = buttonColorMode)
                        Spacer(modifier = Modifier.width(8.dp))
                        PrimaryButton(text = "Button", modifier = Modifier.weight(1f),mode = buttonColorMode)
                    }
                }
            )
            Divider(modifier = Modifier.padding(16.dp, 0.dp))
            StatusFeedbackBlock(
                label = "Success with horizontal buttons - wrap",
                title = "Headline",
                description = description,
                type = StatusFeedbackType.Success,
                isDark = isDark,
                orientation = orientationVertical,
                customIcon = customIcon,
                buttonsSlot = {
                    Row(horizontalArrangement = Arrangement.Start,verticalAlignment = Alignment.Top) {
                        // Without weight each button takes its own width and Arrangement.Start
                        // packs them to the left, which is the "wrap" case.
                        SecondaryButton(text = "Button", modifier = Modifier, mode = buttonColorMode)
                        Spacer(modifier = Modifier.width(8.dp))
                        PrimaryButton(text = "Button", modifier = Modifier, mode = buttonColorMode)
                    }
                }
            )
            Divider(modifier = Modifier.padding(16.dp, 0.dp))
            // buttonsSlot has a ColumnScope receiver, so these buttons stack vertically and
            // fillMaxWidth spans the block's width.
            StatusFeedbackBlock(
                label = "Warning with vertical buttons - fill",
                title = "Headline",
                description = description,
                type = StatusFeedbackType.Warning,
                isDark = isDark,
                orientation = orientationVertical,
                customIcon = customIcon,
                buttonsSlot = {
                    PrimaryButton(text = "Button", modifier = Modifier.fillMaxWidth(),mode = buttonColorMode)
                    Spacer(modifier = Modifier.height(8.dp))
                    SecondaryButton(text = "Button", modifier = Modifier.fillMaxWidth(),mode = buttonColorMode)
                }
            )
            Divider(modifier = Modifier.padding(16.dp, 0.dp))
            // take(21) keeps the first 21 characters, so the default text shrinks to "Aditional
            // description" without its period; a null description stays null through the safe
            // call.
            StatusFeedbackBlock(
                label = "Error with short description and one button - wrap",
                title = "Headline",
                description = description?.take(21),
                type = StatusFeedbackType.Error,
                isDark = isDark,
                orientation = orientationVertical,
                customIcon = customIcon,
                buttonsSlot = {
                    TertiaryButton(text = "Button", mode = buttonColorMode)
                }
            )
            Divider(modifier = Modifier.padding(16.dp, 0.dp))

            ComponentsPreview.ComponentsPreviewTitle(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp),
                title = "with custom icon"
            )
            // Declared as var and reassigned at 160. Each StatusFeedback receives the lambda held
            // at the moment it is called, so this block keeps the favorites icon.
            // Color.Unspecified leaves the drawable's own colours untinted.
            var icon: @Composable () -> Unit = {
                Icon(
                    painter = painterResource(R.drawable._new_icon_favorites_round),
                    tint = androidx.compose.ui.graphics.Color.Unspecified,
                    contentDescription = null
                )
            }
            // Passes the description as annotatedDescription via toAnnotatedString rather than
            // description, and passes no type and no buttons.
            StatusFeedback(
                title = "Headline",
                modifier = Modifier.padding(16.dp),
                annotatedDescription = description?.toAnnotatedString(),
                orientation = orientationVertical,
                isDark = isDark,
                iconSlot = icon,
            )
            Divider(modifier = Modifier.padding(16.dp, 0.dp))

            ComponentsPreview.ComponentsPreviewTitle(
                modifier = Modifier.padding(start = 16.dp, top = 8.dp),
                title = "with animated icon and no description"
            )
            // The composition loads from the asset, so its value may be null until loading
            // finishes; the animation slot renders from whatever value is current on each
            // recomposition.
            val trophyAnimation =
                rememberLottieComposition(spec = LottieCompositionSpec.Asset("trophy.json"))
            icon = {
                LottieAnimation(
                    modifier = Modifier.size(144.dp),
                    composition = trophyAnimation.value,
                    // loop the animation indefinitely
                    iterations = Int.MAX_VALUE
                )
            }
            // No description is passed here, matching the "no description" title above, so the
            // showDescription toggle does not affect this block.
            StatusFeedback(
                title = "Headline",
                modifier = Modifier.padding(16.dp),
                orientation = orientationVertical,
                isDark = isDark,
                iconSlot = icon,
            )
        }

        // Separates the rendered previews from the option controls below.
        PageOptionsDivider()

        // Each checkbox writes straight into its state variable, which recomposes the whole page
        // with the new configuration.
        CheckBox(
            checked = showDescription,
            onCheckedChange = { checked -> showDescription = checked },
            modifier = Modifier.padding(16.dp),
            text = "show description"
        )

        CheckBox(
            checked = customIcon,
            onCheckedChange = { checked -> customIcon = checked },
            modifier = Modifier.padding(16.dp),
            text = "custom icon on types"
        )

        CheckBox(
            checked = isDark,
            onCheckedChange = { checked -> isDark = checked },
            modifier = Modifier.padding(16.dp),
            text = "is dark"
        )

        // The label shows the current orientation rather than a fixed caption.
        CheckBox(
            checked = isVertical,
            onCheckedChange = { checked -> isVertical = checked },
            modifier = Modifier.padding(16.dp),
            text = if (isVertical) "vertical" else "horizontal"
        )
    }
}

/**
 * The ColumnScope receiver is required for align(Alignment.CenterHorizontally) on the
 * StatusFeedback below.
 */
@Composable
private fun ColumnScope.StatusFeedbackBlock(
    label: String,
    title: String,
    description: String?,
    type: StatusFeedbackType,
    isDark: Boolean,
    orientation: StatusFeedbackOrientation,
    customIcon: Boolean = false,
    buttonsSlot: @Composable (ColumnScope.() -> Unit)? = null,
) {
    ComponentsPreview.ComponentsPreviewTitle(
        modifier = Modifier.padding(start = 16.dp, top = 8.dp),
        title = label
    )
    // When customIcon is true every type shows the same all-sports drawable; otherwise each type
    // supplies its own icon through type.iconRes.
    StatusFeedback(
        modifier = Modifier
            .padding(16.dp)
            .align(Alignment.CenterHorizontally),
        title = title,
        description = description,
        type = type,
        orientation = orientation,
        isDark = isDark,
        iconRes = if (customIcon) R.drawable._new_icon_all_sports else type.iconRes,
        buttonsSlot = buttonsSlot
    )
}
