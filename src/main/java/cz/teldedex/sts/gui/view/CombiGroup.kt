/*
 * Renders a compact dropdown for picking a group label. A small dark card shows the current group
 * above a down arrow, and tapping it opens a popup listing every group, with a check mark beside
 * the current one. CombiGroup alone holds the open/closed flag. Picking a row reports the choice
 * through groupSelection and closes the popup, and clicking outside closes it without reporting
 * anything. The chosen value is not stored here, so the caller must pass it back as selectedGroup
 * before the label and check mark change.
 */
package cz.teldedex.sts.gui.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.selrevan.design.theme.blue100
import com.selrevan.design.theme.neutral200
import com.selrevan.design.theme.neutral50
import com.selrevan.design.theme.neutral700
import com.selrevan.design.theme.roboto
import com.selrevan.design.theme.superMolotNeueExp

import cz.teldedex.sts.R

/**
 * Callers get a deprecation warning pointing them to the design system library.
 */
@Deprecated("Use Design System library")
@Composable
fun CombiGroup(selectedGroup: String, groupList: List<String>, groupSelection: (String) -> Unit, modifier: Modifier = Modifier) {
    // Remembered across recompositions, this flag starts false (closed) and flips on every click
    // on the card.
    var groupToggle by remember { mutableStateOf(false) }

    // Padding is applied before clickable, so the 12dp side margins do not respond to taps.
    Card(
        modifier = modifier.padding(horizontal = 12.dp).clickable { groupToggle = !groupToggle },
        backgroundColor = neutral700
    ) {
        // Subtracting the 8dp padding on each side leaves a content area 8dp wide and 28dp tall
        // for the label, the spacer and the 12dp arrow.
        Column(
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .width(24.dp)
                .height(44.dp)
                .padding(8.dp)
        ) {
            Text(
                text = selectedGroup,
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = superMolotNeueExp
            )

            Spacer(modifier = Modifier.height(8.dp))

            Icon(
                painterResource(R.drawable._new_ic_arrow_down_white),
                contentDescription = null,
                modifier = Modifier.size(12.dp),
                tint = blue100
            )
        }

        // The popup is composed inside the card, so it is positioned relative to it, and it is
        // present only while the flag is true.
        if(groupToggle) {
            Popup(
                onDismissRequest = { groupToggle = false },
                properties = PopupProperties(dismissOnClickOutside = true, excludeFromSystemGesture = false)
            ) {
                // After a row is picked, the caller is notified first and the popup is then closed
                // by resetting the flag.
                PopupContent(selectedGroup, groupList, { groupSelection(it); groupToggle = false })
            }
        }
    }
}

@Composable
private fun PopupContent(selectedGroup: String, groupList: List<String>, onSelect: (String) -> Unit, modifier: Modifier = Modifier) {
    // The list has a fixed width of 80dp, whatever the group names are.
    Card(
        backgroundColor = neutral700,
        elevation = 2.dp,
        modifier = modifier.width(80.dp)
    ) {
        // Vertical scrolling lets a long group list scroll inside the popup rather than be cut
        // off.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.Start
        ) {
            // Iterating by index keeps each row's label and click handler on the same entry, and
            // duplicate names produce duplicate rows.
            for(i in groupList.indices) {
                // Each row remembers its own interaction source, and its ripple is tinted
                // neutral200.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(color = neutral200),
                            onClick = { onSelect(groupList[i]) }
                        )
                        .padding(8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = groupList[i],
                        modifier = Modifier.weight(1f),
                        color = neutral50,
                        fontSize = 16.sp,
                        fontFamily = roboto
                    )

                    // Plain string equality decides the check mark. If selectedGroup is absent
                    // from the list, no row is checked, and every duplicate equal to it is
                    // checked.
                    if(selectedGroup == groupList[i]) {
                        Image(
                            painterResource(R.drawable._new_ic_check_blue),
                            contentDescription = null,
                            colorFilter = ColorFilter.tint(blue100)
                        )
                    }
                }
            }
        }
    }
}

@Preview
@Composable
fun CombiGroupPreview() {
    // Shows the closed control with "A" as the current group.
    CombiGroup(
        selectedGroup = "A",
        groupList = listOf("A", "B", "C"),
        groupSelection = {}
    )
}

@Preview
@Composable
fun CombiGroupPreview_opened() {
    // Calls the list directly to show the open state, with "B" checked, without needing a click.
    PopupContent(
        selectedGroup = "B",
        groupList = listOf("A", "B", "C"),
        onSelect = {}
    )
}
