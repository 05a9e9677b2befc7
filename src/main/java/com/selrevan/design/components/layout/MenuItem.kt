/*
 * Builds a dark popup menu from compact single-line rows. MenuItem draws one clickable row with an
 * optional icon and a label. BetslipMenu composes its Column content inside a Popup only while
 * expanded is true, and positions it with a MenuPositionProvider remembered from the density and
 * offset. The caller owns the expanded flag and must clear it, for example from onDismissRequest,
 * to hide the menu. The previews toggle that flag from a button and fill the menu with eight rows,
 * two of them disabled dash rows used as dividers.
 */
package com.selrevan.design.components.layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import com.selrevan.design.ext.modifier.noRippleClickable
import com.selrevan.design.theme.blue500
import com.selrevan.design.theme.inter
import com.selrevan.design.theme.neutral50
import com.selrevan.design.theme.neutral500
import com.selrevan.design.theme.neutral700
import com.selrevan.gui.R

/**
 * The enabled flag only changes opacity: the click handler stays attached either way. This is why
 * the disabled divider rows in the previews still pass a no-op onClick.
 */
@Composable
fun MenuItem(
    text: String,
    modifier: Modifier = Modifier,
    icon: Painter? = null,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // Modifier order matters here. The click target wraps the background and padding, so the whole
    // padded row responds to clicks. The alpha comes after the background, so a disabled row dims
    // only its icon and text at 0.5, while its neutral700 fill stays opaque.
    Row(
        modifier = modifier
            .noRippleClickable(onClick = onClick)
            .background(color = neutral700)
            .padding(8.dp)
            .alpha(alpha = if (enabled) 1.0f else 0.5f),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Without an icon, the label starts right after the 8dp padding, and no spacedBy gap is
        // added.
        if (icon != null) {
            Icon(
                painter = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = neutral50
            )
        }
        // The weight gives the label whatever width is left. Inside the 180dp menu, that is 164dp
        // after padding. With an icon, it drops to 164 - 24 - 8 = 132dp. Text that runs past this
        // width is cut to one line.
        Text(
            text = text,
            modifier = Modifier.weight(weight = 1f),
            maxLines = 1,
            style = TextStyle(
                fontSize = 14.sp,
                fontWeight = FontWeight.W500,
                fontFamily = inter,
                letterSpacing = 0.07.sp,
                lineHeight = 24.sp
            ),
            color = neutral50
        )
    }
}

@Composable
fun BetslipMenu(
    expanded: Boolean,
    modifier: Modifier = Modifier,
    offset: DpOffset = DpOffset.Zero,
    onDismissRequest: () -> Unit = { },
    content: @Composable ColumnScope.() -> Unit
) {
    val density = LocalDensity.current
    // The provider is rebuilt only when the density or offset changes, so recomposition does not
    // reposition the popup.
    val menuPositionProvider = remember(density, offset) {
        MenuPositionProvider(density, offset)
    }
    // While expanded is false, nothing is composed. No Popup or window exists, and the content
    // lambda does not run.
    if (expanded) {
        Popup(
            popupPositionProvider = menuPositionProvider,
            onDismissRequest = onDismissRequest
        ) {
            // The Column's neutral500 background shows through the 1dp spacedBy gaps between the
            // neutral700 rows, and this draws the separator lines. The rounded clip also trims the
            // first and last rows' corners. The caller's modifier applies to this Column, not to
            // the Popup.
            Column(
                modifier = modifier
                    .width(width = 180.dp)
                    .clip(shape = RoundedCornerShape(8.dp))
                    .background(color = neutral500),
                verticalArrangement = Arrangement.spacedBy(1.dp),
                horizontalAlignment = Alignment.Start,
                content = content
            )
        }
    }
}

@PreviewDefault
@Composable
fun BetslipMenuPopupPreview() {
    // The preview holds its own expanded state. It passes no onDismissRequest, so the default
    // no-op runs, and only the button closes the menu.
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .background(color = blue500)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The button has no content, so it shows as an empty button that only toggles the menu.
        Button(
            onClick = { expanded = !expanded }
        ) { }
        BetslipMenu(
            expanded = expanded
        ) {
            MenuItem(
                text = "Live",
                onClick = {}
            )
            MenuItem(
                text = "Ante Post",
                onClick = {}
            )
            MenuItem(
                text = "------------------------------",
                enabled = false,
                onClick = {}
            )
            MenuItem(
                text = "Create Screenshot Betslip",
                onClick = {}
            )
            MenuItem(
                text = "Clear Betslip",
                onClick = {}
            )
            MenuItem(
                text = "------------------------------",
                enabled = false,
                onClick = {}
            )
            MenuItem(
                text = "Copy JSON",
                onClick = {}
            )
            MenuItem(
                text = "Paste JSON",
                onClick = {}
            )
        }
    }
}

@PreviewDefault
@Composable
fun BetslipMenuPreview() {
    var expanded by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .background(color = blue500)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Button(
            onClick = { expanded = !expanded }
        ) {
            // The label matches the eight MenuItem calls below, the two disabled divider rows
            // included.
            Text("Menu length: 8")
        }
        BetslipMenu(
            expanded = expanded
        ) {
            MenuItem(
                text = "Live",
                onClick = {}
            )
            MenuItem(
                text = "Ante Post",
                onClick = {}
            )
            MenuItem(
                text = "------------------------------",
                enabled = false,
                onClick = {}
            )
            MenuItem(
                text = "Create Screenshot Betslip",
                onClick = {}
            )
            MenuItem(
                text = "Clear Betslip",
                onClick = {}
            )
            MenuItem(
                text = "------------------------------",
                enabled = false,
                onClick = {}
            )
            MenuItem(
                text = "Copy JSON",
                onClick = {}
            )
            MenuItem(
                text = "Paste JSON",
                onClick = {}
            )
        }
    }
}

@PreviewDefault
@Composable
fun MenuItemPreview() {
    // Shows the icon variant, with a 24dp tinted icon followed by the label.
    MenuItem(
        text = "Live",
        icon = painterResource(R.drawable.ic_debug),
        onClick = {}
    )
}
