/*
 * Builds a preview page that shows four menu item variants, all driven by three pieces of
 * remembered state, with controls below them that edit that state. The checkbox toggles checkedId,
 * which decides whether the neutral and primary items get a count of "1" and whether the secondary
 * item shows its dot. The two text inputs edit the title and description that the items share.
 * Each value lives in Compose state, so editing a control recomposes every item that reads it.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.selrevan.design.components.controls.CheckBox
import com.selrevan.design.components.layout.NeutralPrimaryItem
import com.selrevan.design.components.layout.OrangePrimaryItem
import com.selrevan.design.components.layout.PrimaryMenuItem
import com.selrevan.design.components.layout.SecondaryMenuItem
import com.selrevan.design.components.layout.VerticalSpacer

import cz.teldedex.sts.R

internal object MenuButtonPageContent {
    /**
     * A lambda with a ColumnScope receiver, so a caller must invoke it inside a Column; the Row
     * below supplies its own scope for the weight modifiers.
     */
    internal var content: @Composable ColumnScope.() -> Unit =
        @Composable {
            // Despite its name this is a Boolean: true shows the count and the dot. remember keeps
            // all three values across recompositions, and they start over from these defaults if
            // the lambda leaves the composition.
            val checkedId = remember { mutableStateOf(true) }
            val text = remember { mutableStateOf("Title") }
            val subText = remember { mutableStateOf("Description") }

            Row(
                modifier = Modifier.padding(8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) on both items splits the row's width equally between them.
                OrangePrimaryItem(
                    modifier = Modifier.weight(1f),
                    label = text.value,
                    icon = painterResource(R.drawable.ic_settings),
                    onClick = {}
                )
                // count is "1" while checkedId is true and null otherwise; for example, unticking
                // the checkbox passes null here and to PrimaryMenuItem.
                NeutralPrimaryItem(
                    modifier = Modifier.weight(1f),
                    label = text.value,
                    icon = painterResource(R.drawable.ic_settings),
                    onClick = {},
                    count = if (checkedId.value) "1" else null,
                )
            }

            PrimaryMenuItem(
                title = text.value,
                modifier = Modifier.padding(16.dp),
                icon = painterResource(R.drawable.ic_settings),
                description = subText.value,
                count = if (checkedId.value) "1" else null,
                onClick = {},
            )

            SecondaryMenuItem(
                modifier = Modifier.padding(16.dp),
                label = text.value,
                icon = painterResource(id = R.drawable.ic_settings),
                onClick = {},
                showNotificationDot = checkedId.value,
            )

            VerticalSpacer(height = 8.dp)
            PageOptionsDivider()

            // Writing the new checked value into checkedId recomposes the three items that read
            // it.
            CheckBox(
                text = "Show notification badge",
                checked = checkedId.value,
                onCheckedChange = { isChecked -> checkedId.value = isChecked },
                enabled = true
            )

            // Each edit replaces text.value, so all four labels update together; the next input
            // does the same for the description, which only PrimaryMenuItem shows.
            TextInput(
                value = text.value,
                label = "Title",
                onValueChange = { text.value = it },
            )

            TextInput(
                value = subText.value,
                label = "Description",
                onValueChange = { subText.value = it },
            )

            VerticalSpacer(height = 4.dp)
        }
}
