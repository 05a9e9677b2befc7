/*
 * Shows two Header previews, one with UserHeaderData.Unlogged and one with LoggedIn, both driven
 * by a single remembered boolean. Each header's first argument is either a lambda that flips the
 * flag or null, and the first callback in each user data also flips it.
 */
package com.selrevan.gui.components.preview.page

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.selrevan.gui.components.preview.ComponentsPreview
import com.selrevan.gui.header.Header
import com.selrevan.gui.header.UserHeaderData

/**
 * Both headers read the same logedIn state, so a toggle from either one recomposes both.
 */
internal val headerPageContent: @Composable ColumnScope.() -> Unit = {
    val logedIn = remember { mutableStateOf(true) }

    Header(
        when (logedIn.value) {
            // The outer braces are the branch body and the inner braces are the lambda it returns,
            // so nothing runs until the lambda is invoked.
            true -> {
                { logedIn.value = !logedIn.value }
            }
            // Once the flag is false, null is passed, and only the user-data callback can turn it
            // back to true.
            false -> null
        }, UserHeaderData.Unlogged(
            { logedIn.value = !logedIn.value },
            {},
            {},
        )
    )

    Spacer(Modifier.height(50.dp))
    Header(
        when (logedIn.value) {
            true -> {
                { logedIn.value = !logedIn.value }
            }
            false -> null
        }, UserHeaderData.LoggedIn(
            "mocked value",
            "9+",
            { logedIn.value = !logedIn.value },
            {},
            {},
        )
    )
}

@Composable
fun HeaderPage() {
    // The header states and their toggles are the page content of HeaderPage.kt.
    ContentPage(
        title = ComponentsPreview.TabType.Header.title,
        content = headerPageContent,
    )
}
