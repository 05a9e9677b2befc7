/*
 * Renders a tappable list of accounts. An outer column takes the caller's modifier plus 16dp of
 * bottom padding and holds one full-width neutral700 card per account, in list order. Each card
 * shows the account's note above its user. Tapping a card runs an AccountSelectionAction, which
 * reports that account and then asks for dismissal.
 */
package com.selrevan.acquisition.client.gui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import com.selrevan.core.domain.model.configuration.Account
import com.selrevan.design.theme.LocalStsTypography
import com.selrevan.design.theme.neutral700
import com.selrevan.design.theme.superMolot

/**
 * The two callbacks are passed unchanged to every card's click action, so the list itself keeps no
 * selection state.
 */
private class AccountListContent(
    private val modifier: Modifier,
    private val accounts: List<Account>,
    private val onAccountSelected: (Account) -> Unit,
    private val onDismissRequest: () -> Unit,
) {
    @Composable
    @Suppress("FunctionName")
    fun ColumnScope.Content() {
        Column(
            modifier = modifier.padding(bottom = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // An empty list leaves the outer column with no children, only its bottom padding.
            // padding(12.dp) comes after clickable, so the tappable area includes the card's inner
            // padding.
            accounts.forEach { testAccount ->
                Column(
                    modifier =
                        Modifier
                            .background(neutral700)
                            .fillMaxWidth()
                            .clickable(
                                onClick =
                                    AccountSelectionAction(
                                        onAccountSelected = onAccountSelected,
                                        testAccount = testAccount,
                                        onDismissRequest = onDismissRequest,
                                    ),
                            ).padding(12.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title uses the theme's button style with its font style forced to Normal
                    // and its family set to superMolot.
                    Text(
                        text = testAccount.note,
                        color = Color.White,
                        style =
                            LocalStsTypography.current.button.copy(
                                fontStyle = FontStyle.Normal,
                                fontFamily = superMolot,
                            ),
                    )
                    // The account's user is shown in the smaller caption style.
                    Text(
                        text = testAccount.user,
                        color = Color.White,
                        style = LocalStsTypography.current.caption,
                    )
                }
            }
        }
    }
}
