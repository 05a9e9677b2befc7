/*
 * Maps one flag onto two states at once: true gives ButtonColorMode.Dark with bigStone, and false
 * gives ButtonColorMode.Light with pureWhite.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

import com.selrevan.design.components.buttons.ButtonColorMode
import com.selrevan.design.theme.bigStone
import com.selrevan.design.theme.pureWhite

// Dark mode switch: updates both the button colour mode and the page background.
class ButtonColorModeChangeHandler(
    private val buttonColorMode: MutableState<ButtonColorMode>,
    private val background: MutableState<Color>,
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        buttonColorMode.value = if (value) {
            ButtonColorMode.Dark
        } else {
            ButtonColorMode.Light
        }
        // The background is chosen from the same flag as the mode, so right after each call both
        // states agree with that flag.
        background.value = if (value) {
            bigStone
        } else {
            pureWhite
        }
    }
}
