package com.selrevan.gui.components.preview.page

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selrevan.gui.components.preview.ComponentsPreview
import com.selrevan.gui.components.toast.ChoiceToast
import com.selrevan.gui.components.toast.ToastIcon

@Composable
fun ToastPage() {
    val title = ComponentsPreview.TabType.Toast.title

    ContentPage(
        title = title,
    ) {
        // align is available because the ContentPage content runs in a column scope, so the toast
        // sits centred across it.
        ChoiceToast(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            type = ToastIcon.EXCLAMATION, title = "Success!", message = "Everything ok!"
        )
    }
}
