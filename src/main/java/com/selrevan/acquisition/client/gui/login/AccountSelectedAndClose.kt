/*
 * Binds one account to a no-argument callback that reports that account as selected and then runs
 * the close callback.
 */
package com.selrevan.acquisition.client.gui.login

import com.selrevan.core.domain.model.configuration.Account

internal class AccountSelectedAndClose(
    private val onAccountSelected: (Account) -> Unit,
    private val testAccount: Account,
    private val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onAccountSelected(testAccount)
        onClose()
    }
}
