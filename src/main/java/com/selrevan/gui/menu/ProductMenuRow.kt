/*
 * Renders a horizontally scrollable row of selectable product-menu chips. ProductMenuRow works out
 * which slot is selected, shifting it by one when start content is present, and passes that index
 * to ScrollableFilterRow. It then emits one ProductMenuItem per menu, and each item binds its menu
 * into a click lambda and delegates drawing to ProductMenuChip. Each chip keeps its own pressed
 * state. Its background and border come from pressed, selected and style, while its icon and text
 * colour depend only on selected.
 */
package com.selrevan.gui.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import coil.size.Scale
import com.selrevan.design.ext.modifier.pressedStateSelectable
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.blue200
import com.selrevan.design.theme.blue200Alpha10
import com.selrevan.design.theme.chipActiveNeutralBackground
import com.selrevan.design.theme.chipNeutralText
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.light100
import com.selrevan.design.theme.productMenuBackground
import com.selrevan.design.theme.transparent5
import com.selrevan.gui.filter.ScrollableFilterRow

/**
 * Public label style for the chip text.
 */
val productMenuChipTextStyle =
    TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        fontFamily = inter,
        lineHeight = 16.sp
    )

/**
 * Shared by the row and every chip, so the chips fill the row's height.
 */
private val productMenuChipHeight = 40.dp

@Composable
fun ProductMenuRow(
    type: ProductMenuStyle,
    items: List<ProductMenu>,
    selectedId: String,
    modifier: Modifier = Modifier,
    background: Color = productMenuBackground,
    onSelect: (ProductMenu) -> Unit = {},
    startContent: @Composable (() -> Unit)? = null
) {
    // The start content occupies the first slot, shifting the selected index by one
    val selectedIndex = remember(items, selectedId, startContent) {
        // indexOfFirst gives -1 when no id matches, which becomes 0 with start content. For
        // example, with ids ["a","b"], selectedId "b" and start content, the index is 1 + 1 = 2.
        items.indexOfFirst { it.id == selectedId }.let {
            if (startContent != null) it + 1 else it
        }
    }
    ScrollableFilterRow(
        selectedFilterIndex = selectedIndex,
        height = productMenuChipHeight,
        modifier = modifier,
        backgroundColor = background,
        edgePadding = 16.dp,
        hasStartContent = startContent != null
    ) {
        // The Box is emitted even when startContent is null, so it is always the row's first
        // child.
        Box(contentAlignment = Alignment.TopStart) {
            startContent?.invoke()
        }
        if (items.isNotEmpty()) {
            // These are compared with ==, so any item equal to the first or last also loses its
            // outer padding. The empty-list check above keeps first() and last() from throwing.
            val first = remember(items) { items.first() }
            val last = remember(items) { items.last() }
            // Inner items get 4dp on each side, giving 8dp gaps between chips, and the row's ends
            // get 0dp.
            items.forEach { menu ->
                ProductMenuItem(
                    type = type,
                    filter = menu,
                    isSelected = menu.id == selectedId,
                    onSelect = onSelect,
                    modifier = Modifier.padding(
                        start = if (menu == first) 0.dp else 4.dp,
                        top = 8.dp,
                        end = if (menu == last) 0.dp else 4.dp,
                        bottom = 8.dp
                    )
                )
            }
        }
    }
}

@Composable
fun ProductMenuItem(
    type: ProductMenuStyle,
    filter: ProductMenu,
    isSelected: Boolean,
    onSelect: (ProductMenu) -> Unit,
    modifier: Modifier = Modifier
) {
    // Remembered so the click lambda keeps its identity across recompositions while filter and
    // onSelect stay the same.
    val onClick = remember(filter, onSelect) { { onSelect(filter) } }
    ProductMenuChip(
        type,
        filter.name,
        filter.iconUrl,
        filter.iconPainter,
        onClick,
        modifier,
        isSelected
    )
}

@Composable
fun ProductMenuChip(
    type: ProductMenuStyle,
    name: String,
    iconUrl: String,
    iconPainter: Painter?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean = false
) {
    // Local to each chip and written only by the callback below.
    var isPressed by remember { mutableStateOf(false) }

    // Has no keys because the lambda only writes the delegated state.
    val onPressed: (Boolean) -> Unit = remember {
        {
            isPressed = it
        }
    }

    // The selection flag, button role, click and press callbacks all go to pressedStateSelectable,
    // and its press changes feed isPressed.
    val noRippleModifier = Modifier.pressedStateSelectable(
        selected = selected,
        role = Role.Button,
        onPressedChange = onPressed,
        onClick = onClick,
    )

    // Branch order matters: pressed wins over everything, then unselected, then style. For
    // example, a selected QUIET chip that is not pressed gets chipActiveNeutralBackground.
    val chipBackground = remember(isPressed, selected, type) {
        when {
            isPressed -> light100
            !selected -> transparent5
            type == ProductMenuStyle.REGULAR -> blue200Alpha10
            else -> chipActiveNeutralBackground
        }
    }

    // Only the REGULAR style has a border. Selected is checked before pressed, so a pressed,
    // selected REGULAR chip keeps the blue200 border.
    val borderModifier =
        remember(isPressed, selected, type) {
            when {
                type == ProductMenuStyle.REGULAR && selected -> Modifier.border(
                    1.dp,
                    blue200,
                    RoundedCornerShape(12.dp)
                )

                type == ProductMenuStyle.REGULAR && isPressed -> Modifier.border(
                    1.dp,
                    light100,
                    RoundedCornerShape(12.dp)
                )

                else -> Modifier
            }
        }

    // Clip comes before background so the fill is rounded. The click modifier comes before the
    // padding, so the padded area also responds to touches.
    val chipModifier = modifier
        .height(productMenuChipHeight)
        .clip(RoundedCornerShape(12.dp))
        .background(chipBackground)
        .then(borderModifier)
        .then(noRippleModifier)
        .padding(horizontal = 12.dp)

    // Pressed state and style do not change the icon or text colour.
    val color = if (selected) blue100 else chipNeutralText
    Row(
        modifier = chipModifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A supplied Painter takes precedence, and iconUrl is only loaded when iconPainter is
        // null.
        if (iconPainter != null) {
            Icon(
                painter = iconPainter,
                contentDescription = name,
                modifier = Modifier.size(24.dp),
                tint = color,
            )
        } else {
            // Coil loads the URL with a crossfade, and the image is tinted with the same colour as
            // the label.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(iconUrl)
                    .scale(Scale.FIT).crossfade(true).build(),
                contentDescription = name,
                modifier = Modifier.Companion.size(24.dp),
                contentScale = ContentScale.Crop,
                colorFilter = ColorFilter.tint(color)
            )
        }

        // Sits 8dp after the 24dp icon.
        Text(
            text = name,
            modifier = Modifier.padding(start = 8.dp),
            color = color,
            style = productMenuChipTextStyle
        )
    }
}

@Composable
fun ProductMenuPreview() {
    // Two entries share id "2", so selecting "2" would mark both of them selected.
    val list = listOf(
        ProductMenu(
            "1",
            "",
            "Piłka nożna"
        ),
        ProductMenu(
            "2",
            "",
            "Bundesliga"
        ),
        ProductMenu(
            "2",
            "",
            "Koszykówka"
        )
    )
    // There is no start content here, so the selected index is 0 for id "1".
    ProductMenuRow(ProductMenuStyle.QUIET, list, "1")
}
