/*
 * Click handler bound to one account: invoking it reports that account first, then requests
 * dismissal.
 */
package com.selrevan.acquisition.client.gui.login

import com.selrevan.core.domain.model.configuration.Account

internal class AccountSelectionAction(
    private val onAccountSelected: (Account) -> Unit,
    private val testAccount: Account,
    private val onDismissRequest: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAccountSelected(testAccount)
        onDismissRequest()
    }
}
