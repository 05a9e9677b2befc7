/*
 * Renders a titled single-choice list: a heading, then one Radio per option, with the option whose
 * id equals checkedId shown as checked. No selection state is kept here. The caller owns checkedId
 * and receives the tapped option's id through onCheckedChange, so the checked option only moves
 * when the caller passes a new id back. The previews show six options with one disabled, and two
 * options with nothing checked under a subheading.
 */
package com.selrevan.design.components.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
fun RadioGroup(
    options: List<GroupOption>,
    checkedId: Long?,
    title: String,
    onCheckedChange: (Long) -> Unit,
    modifier: Modifier = Modifier,
    subTitle: String? = null,
    isTextClickable: Boolean = false
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The heading spans the full width and leaves an 8dp gap above the first option.
        SelectableGroupHeading(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            title = title,
            subTitle = subTitle
        )
        options.forEach { option ->
            val text = option.text
            val subText = option.subText
            val id: Long = option.id
            // A null checkedId leaves every option unchecked. If ids repeat, every option sharing
            // the checked id appears checked.
            val selected = checkedId != null && checkedId == id
            val enabled: Boolean = option.enabled

            var optionModifier: Modifier = Modifier

            // Only options with non-empty subText get 8dp of bottom padding. Null or empty subText
            // adds none.
            if(subText.isNullOrEmpty().not()) {
                optionModifier = optionModifier.padding(bottom = 8.dp)
            }

            // A click reports option.id upward instead of changing what is checked here.
            Radio(
                modifier = optionModifier,
                text = text,
                subText = subText,
                isTextClickable = isTextClickable,
                checked = selected,
                enabled = enabled,
                onCheckedChange = { onCheckedChange(option.id) }
            )
        }
    }

}

@Preview
@Composable
private fun RadioGroup_preview() {

    RadioGroup(
        options = listOf(
            GroupOption(1, "Option 1", enabled = true),
            GroupOption(2, "Option 2", enabled = true),
            GroupOption(3, "Option 3", subText = "Subtext", enabled = true),
            GroupOption(4, "Option 4", enabled = true),
            GroupOption(5, "Option 5", enabled = false),
            GroupOption(6, "Option 6", enabled = true),
        ),
        checkedId = 2,
        title = "Heading",
        onCheckedChange = { }
    )
}

@Preview
@Composable
private fun RadioGroup_preview2() {

    RadioGroup(
        options = listOf(
            GroupOption(1, "Option 1", enabled = true),
            GroupOption(2, "Option 2", enabled = true),
        ),
        checkedId = null,
        title = "Heading",
        subTitle = "Subheading",
        onCheckedChange = { }
    )
}
