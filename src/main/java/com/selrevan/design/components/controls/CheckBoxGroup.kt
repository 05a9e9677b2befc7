/*
 * Draws a heading followed by one check box per option, stacked top to bottom and aligned to the
 * start. The caller owns the selection: checkedIds decides which boxes appear checked, and a
 * toggle only reports the option's id through onCheckedChange. The caller must therefore update
 * checkedIds for a change to show. Two previews show a mixed group with a disabled option, and a
 * short group with a subheading.
 */
package com.selrevan.design.components.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun CheckBoxGroup(
    options: List<GroupOption>,
    checkedIds: List<Long>,
    title: String,
    onCheckedChange: (Long) -> Unit,
    modifier: Modifier = Modifier,
    subTitle: String? = null,
    isTextClickable: Boolean = false,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SelectableGroupHeading(
            title = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            subTitle = subTitle
        )
        options.forEach { option ->
            val text = option.text
            val subText = option.subText
            // This is a linear search for each option. An option whose id is absent from
            // checkedIds shows unchecked, and ids in checkedIds that match no option are ignored.
            val isSelected = checkedIds.contains(option.id)
            // Options with a sub text get extra space below them
            val optionModifier =
                if (!subText.isNullOrEmpty()) Modifier.padding(bottom = 8.dp) else Modifier
            // The same id is reported whether the box is being checked or unchecked, and the new
            // checked value is not passed on. The caller decides from its own state whether to add
            // or remove the id.
            CheckBox(
                checked = isSelected,
                onCheckedChange = { onCheckedChange(option.id) },
                text = text,
                subText = subText,
                modifier = optionModifier,
                enabled = option.enabled,
                isTextClickable = isTextClickable
            )
        }
    }
}


@Composable
private fun CheckBoxGroup_preview() {
    // Option 3 has sub text, so it gets the extra bottom padding, and option 5 is shown disabled.
    CheckBoxGroup(
        options = listOf(
            GroupOption(1, "Option 1", enabled = true),
            GroupOption(2, "Option 2", enabled = true),
            GroupOption(3, "Option 3", "Subtext", true),
            GroupOption(4, "Option 4", enabled = true),
            GroupOption(5, "Option 5", enabled = false),
            GroupOption(6, "Option 6", enabled = true),
        ),
        checkedIds = listOf(2, 6),
        onCheckedChange = {},
        title = "Heading"
    )
}

@Composable
private fun CheckBoxGroup_preview2() {
    CheckBoxGroup(
        options = listOf(
            GroupOption(1, "Option 1", enabled = true),
            GroupOption(2, "Option 2", enabled = true),
        ),
        checkedIds = listOf(2),
        onCheckedChange = {},
        title = "Heading",
        subTitle = "Subheading"
    )
}
