/*
 * Builds a reusable Compose menu row. A base composable lays out, left to right, an optional
 * checkbox, a leading icon slot, a title with an optional description, an optional count badge, an
 * optional trailing control chosen from MenuItemEndIcon, and an optional right chevron. The
 * PrimaryMenuItem overloads differ only in how they fill the icon slot: a tinted painter, a raw
 * bitmap, or a URL loaded through Coil with a fallback resource. Each overload forwards every
 * other argument unchanged, and the TextPrimaryMenuItem overloads delegate to them with
 * textMenuItemColors as the default palette. Selection state lives inside each row, so callers
 * learn of changes only through onCheckedChange.
 */
package com.selrevan.design.components.layout

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import android.graphics.Bitmap
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.selrevan.design.components.badges.BadgeCircle
import com.selrevan.design.components.badges.BadgeType
import com.selrevan.design.components.controls.CheckBox
import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.whiteSmooth
import com.selrevan.gui.R

/**
 * Default clip for every row. Because BasePrimaryMenuItem applies it before the background and
 * clickable modifiers, both the fill and the press ripple follow the 8dp corners. Passing null to
 * clippingShape gives square edges.
 */
val allCornersRoundedMenuItemShape = RoundedCornerShape(8.dp)

/**
 * Shared layout behind every overload in this file. Colours come from MenuItemColors: background
 * and both content colours depend on enabled, while the badge colours do not. A disabled row
 * therefore keeps its badge colours but greys its text and right chevron.
 */
@Composable
fun BasePrimaryMenuItem(
    title: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    icon: (@Composable () -> Unit)? = null,
    count: String? = null,
    colors: MenuItemColors = MenuItemDefaults.menuItemColors(),
    enabled: Boolean = true,
    selectable: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    navigable: Boolean = true,
    endIcon: MenuItemEndIcon? = null,
    clippingShape: Shape? = allCornersRoundedMenuItemShape
) {
    val backgroundColor = colors.backgroundColor(enabled).value
    val contentPrimaryColor = colors.contentPrimaryColor(enabled).value
    val contentSecondaryColor = colors.contentSecondaryColor(enabled).value
    val badgeBackgroundColor = colors.badgeBackgroundColor()
    val badgeContentColor = colors.badgeContentColor()

    // Remembered without a key and starting at true, so a selectable row first shows as checked.
    // The value survives recomposition and is not reset when selectable or onCheckedChange change.
    // It is lost when the row leaves composition, as with any remember.
    val checked = remember { mutableStateOf(true) }

    // Tapping the row toggles before reporting. Starting from true, the first tap sets false,
    // calls onCheckedChange(false) and then onClick(). When selectable is false, only onClick runs
    // and checked is left untouched.
    val onItemClick: () -> Unit = {
        if (selectable) {
            checked.value = !checked.value
            onCheckedChange.invoke(checked.value)
        }

        onClick()
    }

    // Modifier order matters. The caller's modifier comes first, then semantics and the test tag.
    // The clip must precede background and clickable so both are shaped. Padding comes last, so
    // the 8dp inset lies inside the clickable area. With enabled false, clickable ignores taps.
    Row(
        modifier = modifier
            .semantics(properties = {
                contentDescription = ContentDescription.basePrimaryMenuItemWeakTag
            })
            .testTag("cz.teldedex.sts:id/menu_item")
            .then(
                if (clippingShape != null) {
                    Modifier.clip(clippingShape)
                } else {
                    Modifier
                }
            )
            .background(backgroundColor)
            .clickable(enabled = enabled, onClick = { onItemClick() })
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The checkbox path reports the new value first and writes the state second, the reverse
        // of onItemClick. This lambda calls onCheckedChange but never onClick.
        if (selectable) {
            CheckBox(
                checked = checked.value,
                onCheckedChange = {
                    onCheckedChange.invoke(it)
                    checked.value = it
                },
                enabled = enabled,
            )
        }

        // The 4dp gap is added only together with an icon, so a row without an icon has no stray
        // leading space.
        icon?.let {
            it.invoke()

            HorizontalSpacer(width = 4.dp)
        }

        // weight(1f) gives the text column all width left after the fixed-size siblings. This
        // pushes the badge, the end icon and the chevron to the right edge, and long titles wrap
        // instead of squeezing them out.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp, vertical = 4.dp)
        ) {
            Text(
                modifier = Modifier
                    .testTag("cz.teldedex.sts:id/title"),
                text = title,
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = inter,
                    letterSpacing = 0.4.sp,
                    lineHeight = 16.sp,
                ),
                color = contentPrimaryColor,
            )

            // The spacer and the second line appear only for a non-null description. An empty
            // string still adds the 4dp spacer and an empty Text.
            description?.let {
                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    modifier = Modifier
                        .testTag("cz.teldedex.sts:id/description"),
                    text = it,
                    style = TextStyle(
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = inter,
                        letterSpacing = 0.3.sp,
                        lineHeight = 16.sp,
                    ),
                    color = contentSecondaryColor,
                )
            }
        }

        // The count is shown as given and never parsed. Null, "" and "   " all hide the badge,
        // while "0" or "99+" are shown.
        count?.let {
            if (it.isNotBlank()) {
                BadgeCircle(
                    badgeColor = badgeBackgroundColor,
                    textColor = badgeContentColor,
                    text = it,
                    type = BadgeType.Small,
                    modifier = Modifier
                        .padding(end = 8.dp)
                )
            }
        }

        // At most one trailing control is drawn, chosen by the MenuItemEndIcon subtype.
        endIcon?.let {
            when (it) {
                is MenuItemEndIcon.Expandable -> {
                    // Animates between 0° and 180° over 500 ms, so the down arrow flips to point
                    // up when isExpanded becomes true. On first composition the value starts at
                    // its target, so an initially expanded row shows no animation.
                    val rotation by animateFloatAsState(
                        targetValue = if (it.isExpanded) 180f else 0f,
                        animationSpec = tween(500),
                        label = "expandableChevron",
                    )

                    // Gives test tags "..._expanded_icon" or "..._collapsed_icon", letting UI
                    // tests assert the state without reading the rotation.
                    val tag = if (it.isExpanded) {
                        "expanded"
                    } else {
                        "collapsed"
                    }

                    // The tint is fixed to whiteSmooth rather than taken from colors, so this
                    // arrow does not dim when the row is disabled.
                    Icon(
                        modifier = Modifier
                            .testTag("cz.teldedex.sts:id/${tag}_icon")
                            .rotate(rotation),
                        painter = rememberVectorPainter(image = Icons.Rounded.KeyboardArrowDown),
                        contentDescription = null,
                        tint = whiteSmooth,
                    )
                }

                is MenuItemEndIcon.Favourite -> {
                    // The favourite toggle owns no state here. It shows it.isFavourite and passes
                    // it.onClick straight through as the change callback.
                    FavouriteButton(
                        isFavourite = it.isFavourite,
                        onFavouriteChange = it.onClick,
                    )
                }
            }
        }

        // The chevron uses the secondary content colour, so it follows enabled. A row with an
        // Expandable end icon can set navigable to false to avoid two trailing arrows, as
        // ExpandablePreview does.
        if (navigable) {
            HorizontalSpacer(width = 2.dp)

            Icon(
                modifier = Modifier
                    .testTag("cz.teldedex.sts:id/chevron_right_icon"),
                painter = painterResource(id = R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = contentSecondaryColor,
            )
        }
    }
}

/**
 * Painter overload. It wraps the painter in a 24dp Icon tinted blue100 whatever colors or enabled
 * say, so the leading icon never dims. clippingShape is not exposed, so every row built here uses
 * allCornersRoundedMenuItemShape.
 */
@Composable
fun PrimaryMenuItem(
    title: String,
    icon: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    count: String? = null,
    colors: MenuItemColors = MenuItemDefaults.menuItemColors(),
    enabled: Boolean = true,
    selectable: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    navigable: Boolean = true,
    endIcon: MenuItemEndIcon? = null,
) {
    BasePrimaryMenuItem(
        modifier = modifier,
        title = title,
        description = description,
        icon = {
            Icon(
                modifier = Modifier
                    .size(24.dp)
                    .semantics(properties = {
                        contentDescription = ContentDescription.primaryMenuItem
                    })
                    .testTag("cz.teldedex.sts:id/icon"),
                painter = icon,
                contentDescription = null,
                tint = blue100,
            )
        },
        count = count,
        enabled = enabled,
        onClick = onClick,
        colors = colors,
        selectable = selectable,
        onCheckedChange = onCheckedChange,
        navigable = navigable,
        endIcon = endIcon
    )
}

/**
 * Bitmap overload. It draws the image at 24dp with no tint, so the bitmap keeps its own colours.
 * Unlike the painter overload, it sets no semantics description on the image. The conversion with
 * asImageBitmap is not remembered, so it runs on every recomposition.
 */
@Composable
fun PrimaryMenuItem(
    title: String,
    bitmap: Bitmap,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    count: String? = null,
    colors: MenuItemColors = MenuItemDefaults.menuItemColors(),
    enabled: Boolean = true,
    selectable: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    navigable: Boolean = true,
    endIcon: MenuItemEndIcon? = null,
) {
    BasePrimaryMenuItem(
        modifier = modifier,
        title = title,
        description = description,
        icon = {
            Image(
                modifier = Modifier
                    .size(24.dp),
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
            )
        },
        count = count,
        enabled = enabled,
        onClick = onClick,
        colors = colors,
        selectable = selectable,
        onCheckedChange = onCheckedChange,
        navigable = navigable,
        endIcon = endIcon
    )
}

/**
 * URL overload. Coil loads iconUrl using the current Context, shows fallbackIconRes when loading
 * fails, and crossfades the result in. The blue100 colour filter applies to whatever is drawn,
 * including the fallback. The request is rebuilt on each recomposition, because it is not
 * remembered.
 */
@Composable
fun PrimaryMenuItem(
    title: String,
    iconUrl: String,
    fallbackIconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    count: String? = null,
    colors: MenuItemColors = MenuItemDefaults.menuItemColors(),
    enabled: Boolean = true,
    selectable: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    navigable: Boolean = true,
    endIcon: MenuItemEndIcon? = null,
) {
    BasePrimaryMenuItem(
        modifier = modifier,
        title = title,
        description = description,
        icon = {
            AsyncImage(
                modifier = Modifier
                    .size(24.dp),
                model = ImageRequest.Builder(LocalContext.current)
                    .data(iconUrl)
                    .error(fallbackIconRes)
                    .fallback(fallbackIconRes)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                colorFilter = ColorFilter.tint(color = blue100),
            )
        },
        count = count,
        enabled = enabled,
        onClick = onClick,
        colors = colors,
        selectable = selectable,
        onCheckedChange = onCheckedChange,
        navigable = navigable,
        endIcon = endIcon
    )
}

/**
 * Same as the painter PrimaryMenuItem, except that description is required and the default palette
 * is textMenuItemColors.
 */
@Composable
fun TextPrimaryMenuItem(
    title: String,
    description: String,
    icon: Painter,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    count: String? = null,
    colors: MenuItemColors = MenuItemDefaults.textMenuItemColors(),
    enabled: Boolean = true,
    selectable: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    navigable: Boolean = true,
    endIcon: MenuItemEndIcon? = null,
) {
    PrimaryMenuItem(
        modifier = modifier,
        title = title,
        description = description,
        icon = icon,
        count = count,
        colors = colors,
        enabled = enabled,
        onClick = onClick,
        selectable = selectable,
        onCheckedChange = onCheckedChange,
        navigable = navigable,
        endIcon = endIcon
    )
}

/**
 * URL variant of TextPrimaryMenuItem. It requires a description, and fallbackIconRes keeps the
 * same meaning as in the URL PrimaryMenuItem.
 */
@Composable
fun TextPrimaryMenuItem(
    title: String,
    description: String,
    iconUrl: String,
    fallbackIconRes: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    count: String? = null,
    colors: MenuItemColors = MenuItemDefaults.textMenuItemColors(),
    enabled: Boolean = true,
    selectable: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    navigable: Boolean = true,
    endIcon: MenuItemEndIcon? = null,
) {
    PrimaryMenuItem(
        modifier = modifier,
        title = title,
        description = description,
        iconUrl = iconUrl,
        fallbackIconRes = fallbackIconRes,
        count = count,
        colors = colors,
        enabled = enabled,
        onClick = onClick,
        selectable = selectable,
        onCheckedChange = onCheckedChange,
        navigable = navigable,
        endIcon = endIcon
    )
}

/**
 * Bitmap variant of TextPrimaryMenuItem. Unlike the other two text variants, description stays
 * optional here.
 */
@Composable
fun TextPrimaryMenuItem(
    title: String,
    bitmap: Bitmap,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    count: String? = null,
    colors: MenuItemColors = MenuItemDefaults.textMenuItemColors(),
    enabled: Boolean = true,
    selectable: Boolean = false,
    onCheckedChange: (Boolean) -> Unit = {},
    navigable: Boolean = true,
    endIcon: MenuItemEndIcon? = null,
) {
    PrimaryMenuItem(
        modifier = modifier,
        title = title,
        description = description,
        bitmap = bitmap,
        count = count,
        colors = colors,
        enabled = enabled,
        onClick = onClick,
        selectable = selectable,
        onCheckedChange = onCheckedChange,
        navigable = navigable,
        endIcon = endIcon
    )
}

/**
 * Stacks a filled and an empty favourite row with a 4dp gap. Both callbacks are no-ops, so tapping
 * changes nothing.
 */
@Composable
private fun FavouritePreview() {
    Column(
        modifier = Modifier,
    ) {
        PrimaryMenuItem(
            title = "Favourite selected",
            icon = painterResource(R.drawable.ic_debug),
            onClick = {},
            endIcon = MenuItemEndIcon.Favourite(
                isFavourite = true,
                onClick = {},
            ),
        )
        VerticalSpacer(height = 4.dp)
        PrimaryMenuItem(
            title = "Favourite not selected",
            icon = painterResource(R.drawable.ic_error_filled),
            onClick = {},
            endIcon = MenuItemEndIcon.Favourite(
                isFavourite = false,
                onClick = {},
            ),
        )
    }
}

/**
 * Shows the arrow at 180° and at 0° side by side. navigable is false, so no chevron competes with
 * the arrow.
 */
@Composable
private fun ExpandablePreview() {
    Column(
        modifier = Modifier,
    ) {
        PrimaryMenuItem(
            title = "Expanded",
            icon = painterResource(R.drawable.ic_debug),
            onClick = {},
            navigable = false,
            endIcon = MenuItemEndIcon.Expandable(isExpanded = true),
        )
        VerticalSpacer(height = 4.dp)
        PrimaryMenuItem(
            title = "Not expanded",
            icon = painterResource(R.drawable.ic_error_filled),
            onClick = {},
            navigable = false,
            endIcon = MenuItemEndIcon.Expandable(isExpanded = false),
        )
    }
}

/**
 * Baseline row with title, description and the default right chevron.
 */
@Preview
@Composable
fun PrimaryMenuItemPreview() {
    PrimaryMenuItem(
        title = "Title",
        icon = painterResource(id = R.drawable.ic_debug),
        onClick = {},
        description = "Description",
        selectable = false,
    )
}

/**
 * Same row with enabled false, showing the disabled background and content colours.
 */
@Preview
@Composable
fun DisabledPrimaryMenuItemPreview() {
    PrimaryMenuItem(
        title = "Title",
        icon = painterResource(id = R.drawable.ic_debug),
        onClick = {},
        description = "Description",
        enabled = false,
        selectable = false,
    )
}

@Preview
@Composable
fun NavigablePrimaryMenuItemPreview() {
    PrimaryMenuItem(
        title = "Title",
        icon = painterResource(id = R.drawable.ic_debug),
        onClick = {},
        description = "Description",
        selectable = false,
    )
}

@Preview
@Composable
fun NavigableDisabledPrimaryMenuItemPreview() {
    PrimaryMenuItem(
        title = "Title",
        icon = painterResource(id = R.drawable.ic_debug),
        onClick = {},
        description = "Description",
        enabled = false,
        selectable = false,
    )
}

/**
 * Adds the "1" badge between the text column and the chevron.
 */
@Preview
@Composable
fun BadgeNavigablePrimaryMenuItemPreview() {
    PrimaryMenuItem(
        title = "Title",
        icon = painterResource(id = R.drawable.ic_debug),
        onClick = {},
        description = "Description",
        count = "1",
        selectable = false,
    )
}

/**
 * The badge keeps its enabled-independent colours while the rest of the row greys out.
 */
@Preview
@Composable
fun BadgeDisabledPrimaryMenuItemPreview() {
    PrimaryMenuItem(
        title = "Title",
        icon = painterResource(id = R.drawable.ic_debug),
        onClick = {},
        description = "Description",
        count = "1",
        enabled = false,
        selectable = false,
    )
}

/**
 * The checkbox appears first, already checked because the remembered state starts at true.
 */
@Preview
@Composable
fun SelectablePrimaryMenuItemPreview() {
    PrimaryMenuItem(
        title = "Title",
        icon = painterResource(id = R.drawable.ic_debug),
        onClick = {},
        description = "Description",
        selectable = true,
    )
}

/**
 * Checkbox and row both receive enabled false, so neither path can toggle the state.
 */
@Preview
@Composable
fun SelectableDisabledPrimaryMenuItemPreview() {
    PrimaryMenuItem(
        title = "Title",
        icon = painterResource(id = R.drawable.ic_debug),
        onClick = {},
        description = "Description",
        enabled = false,
        selectable = true,
    )
}

/**
 * Uses the textMenuItemColors default instead of menuItemColors.
 */
@Preview
@Composable
fun TextPrimaryMenuItemPreview() {
    TextPrimaryMenuItem(
        title = "Title",
        description = "Description",
        icon = painterResource(id = R.drawable.ic_debug),
        onClick = {},
        selectable = false,
    )
}

/**
 * Disabled text variant, showing how textMenuItemColors reacts to enabled being false.
 */
@Preview
@Composable
fun TextDisabledPrimaryMenuItemPreview() {
    TextPrimaryMenuItem(
        title = "Title",
        description = "Description",
        icon = painterResource(id = R.drawable.ic_debug),
        onClick = {},
        enabled = false,
        selectable = false,
    )
}
