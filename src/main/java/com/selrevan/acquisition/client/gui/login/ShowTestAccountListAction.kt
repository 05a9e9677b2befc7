/*
 * Click handler that always asks to show the test account list by passing true.
 */
package com.selrevan.acquisition.client.gui.login

private class ShowTestAccountListAction(
    private val onSwitchIsTestAccountListShown: (Boolean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onSwitchIsTestAccountListShown(true)
    }
}
