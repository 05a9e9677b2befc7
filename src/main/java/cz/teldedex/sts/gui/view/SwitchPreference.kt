/*
 * Renders a full-width row with a white title on the left and a switch on the right, whose checked
 * state is read from App.setting under key and written back on each change. Tapping the row and
 * toggling the switch both update the same remembered state and save it at once, so the shown
 * value and the stored one stay equal.
 */
package cz.teldedex.sts.gui.view

import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.orangeTransparent25
import cz.teldedex.sts.App

@Deprecated("Use Design System library")
@Composable
fun SwitchPreference(
    key: String,
    title: String,
    modifier: Modifier = Modifier,
    defaultValue: Boolean = false,
    enabled: Boolean = true
) {
    val interactionSource = remember { MutableInteractionSource() }
    // remember has no keys, so the setting is read only on first composition of this call site; a
    // later change of key, or of the stored value made elsewhere, does not reload it.
    val storedValue = remember { mutableStateOf(App.setting.loadBoolean(key, defaultValue)) }
    // When enabled is false the row ignores clicks and the switch is disabled, so the stored value
    // cannot change from here.
    Row(
        modifier = modifier.fillMaxWidth().clickable(
            interactionSource = interactionSource,
            indication = LocalIndication.current,
            enabled = enabled,
            onClick = {
                storedValue.value = !storedValue.value
                App.setting.saveBoolean(key, storedValue.value)
            }
        ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title,
            color = Color.White,
            style = MaterialTheme.typography.body1)
        // The switch hands over its new value directly instead of inverting, so both paths leave
        // state and storage the same.
        Switch(
            checked = storedValue.value,
            onCheckedChange = {
                storedValue.value = it
                App.setting.saveBoolean(key, it)
            },
            enabled = enabled,
            colors = SwitchDefaults.colors(
                checkedThumbColor = orange300,
                checkedTrackColor = orangeTransparent25,
                uncheckedThumbColor = Color.LightGray,
                uncheckedTrackColor = Color.White,
            )
        )
    }
}

@Preview
@Composable
fun SwitchPreferencePreview() {
    // defaultValue true is passed to loadBoolean as the fallback for the key test.
    SwitchPreference("test", "Switch", defaultValue = true)
}
