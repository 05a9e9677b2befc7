/*
 * Preview chip that pairs DefaultChip with a dropdown menu of plain string items. The chip reports
 * each click, then opens the menu only when items exist. The menu's open state is local to the
 * chip.
 */
package com.selrevan.gui.components.preview

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selrevan.design.components.layout.DefaultChip
import com.selrevan.gui.R

/**
 * Drop-down chip of the components preview: a click reports [onClick] and opens [items] in a menu
 * under the chip; [small] draws it 32dp high.
 */
@Composable
fun Chip(
    onClick: () -> Unit,
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    small: Boolean = false,
    items: List<String> = emptyList(),
) {
    // Survives recomposition but not removal from composition; starts closed.
    var expanded by remember { mutableStateOf(false) }
    // The Box is the menu's parent, so the DropdownMenu opens anchored under the chip.
    Box(modifier) {
        // onClick runs before expanded is set; with empty items a click only reports and never
        // opens the menu.
        DefaultChip(
            name = text,
            modifier = if (small) Modifier.height(32.dp) else Modifier,
            selected = selected,
            icon = { color ->
                Icon(
                    painter = painterResource(R.drawable._new_arrow_bottom),
                    contentDescription = null,
                    tint = color,
                    modifier = Modifier.padding(end = 4.dp).size(12.dp),
                )
            },
            onClick = {
                onClick()
                expanded = items.isNotEmpty()
            },
        )
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Picking an item only closes the menu; which item was picked is not reported to any
            // caller.
            items.forEach { item ->
                DropdownMenuItem(onClick = { expanded = false }) { Text(item) }
            }
        }
    }
}
