package com.selrevan.app.gui.devSettings.tabs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selrevan.gui.header.Header
import com.selrevan.gui.header.UserHeaderData

@Composable
fun HeaderTabUi(modifier: Modifier = Modifier) {
    // One flag drives both headers, so a click in either one changes the back-press callback of
    // both.
    var checked by remember { mutableStateOf(true) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SectionTitle(text = "Header")
        // The back press gets a callback only while checked is true, and null otherwise; register
        // here or the player menu in the second header turns it back on.
        Header(
            backPressAction = if (checked) {{
                checked = false
            }} else null,
            userData = UserHeaderData.Unlogged(
                onRegisterClick = { checked = true},
                onLogInClick = { },
                onMyBetsClick = { }
            )
        )

        Spacer(modifier = Modifier.height(50.dp))

        Header(
            backPressAction = if (checked) {{
                checked = false
            }} else null,
            userData = UserHeaderData.LoggedIn(
                deposit = "mocked value",
                notificationCount = "9+",
                onPlayerMenuClick = { checked = true},
                onMyBetsClick = { },
                onAddDepositClick = { }
            )
        )
    }
}
