/*
 * Shows a titled, single-line text field that is bound to a stored string setting. The text starts
 * from kmpValue or from the stored value, and it lives in local Compose state while the user
 * types. It is written back trimmed through App.setting. Only the Done action also passes the
 * trimmed value to the callback and hides the keyboard; losing focus only saves.
 */
package cz.teldedex.sts.gui.view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrevan.design.theme.couponBlack
import com.selrevan.design.theme.orange300
import com.selrevan.design.theme.orangeTransparent25
import cz.teldedex.sts.App

// The value is saved under [key] when the field loses focus or editing is done.
@Composable
fun TextFieldPreference(
    key: String,
    title: String,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    kmpAnticoruptionAction: (String) -> Unit = { }, // called with the trimmed value when editing is done
    kmpValue: String? = null
) {
    // This can be null when no software keyboard controller is available, in which case Done still
    // saves and calls back but hides nothing.
    val softwareKeyboardController: SoftwareKeyboardController? = LocalSoftwareKeyboardController.current
    // Because remember has no keys, the initial value is read only on first composition, so a
    // later change to kmpValue or to the stored string does not replace the shown text; a missing
    // stored entry gives "".
    var text by remember { mutableStateOf(kmpValue ?: App.setting.loadString(key, "", false)) }
    Surface(
        modifier = modifier
            .padding(top = 8.dp)
            .fillMaxWidth()
            .height(74.dp),
        shape = RoundedCornerShape(4.dp),
        color = orangeTransparent25

    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 8.dp, top = 1.dp),
                fontSize = 14.sp,
                color = Color.White
            )
            // weight(1f) gives the field whatever height of the 74dp column the title leaves. The
            // state holds the untrimmed text, so "  ab " is shown as typed but stored as "ab". The
            // caller's imeAction is always replaced by Done so that onDone fires.
            OutlinedTextField(
                value = text,
                onValueChange = { value ->
                    text = value
                },
                modifier = Modifier
                    .padding(top = 1.dp)
                    .fillMaxWidth()
                    .weight(1f)
                    .onFocusChanged { focusState ->
                        if (!focusState.isFocused) {
                            // Focus loss saves without calling kmpAnticoruptionAction, so the
                            // callback sees only edits finished with Done.
                            App.setting.saveString(key, text.trim(), false)
                        }
                    },
                singleLine = true,
                keyboardOptions = keyboardOptions.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(
                    onDone = {
                        App.setting.saveString(key, text.trim(), false)
                        kmpAnticoruptionAction(text.trim())
                        softwareKeyboardController?.hide()

                    }
                ),
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    textColor = Color.White,
                    backgroundColor = couponBlack,
                    cursorColor = orange300,
                    focusedBorderColor = orange300,
                    unfocusedBorderColor = orangeTransparent25,
                    focusedLabelColor = Color.White,
                )
            )
        }
    }
}

/**
 * Uses the real settings store under key "test", so editing this field reads and writes that
 * entry.
 */
@Composable
fun TextFieldPreferen() {
    TextFieldPreference(key = "test", "Some value")
}
