/*
 * Builds a selectable chip: SelectableButton hands its content a colour for the current selection
 * state, which is provided as LocalContentColor so the leading icon and the caller's content take
 * their tint from it.
 */
package com.selrevan.gui.components.preview

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.layout.SelectableButton

/**
 * Link chip with a leading icon: [selected] switches it between the active and normal chip look,
 * a click reports [onClick].
 */
@Composable
fun ContentLinkLeading(
    onClick: () -> Unit,
    selected: Boolean,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable () -> Unit = {},
    content: @Composable RowScope.() -> Unit,
) {
    SelectableButton(onClick = onClick, modifier = modifier, selected = selected) { color ->
        CompositionLocalProvider(LocalContentColor provides color) {
            Row(
                modifier = Modifier.padding(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The default icon is an empty lambda, so without one the content still starts 4dp
                // in from the 12dp row padding.
                leadingIcon()
                // The content gets this inner Row's RowScope, so its items line up horizontally
                // after the icon.
                Row(Modifier.padding(start = 4.dp), content = content)
            }
        }
    }
}
