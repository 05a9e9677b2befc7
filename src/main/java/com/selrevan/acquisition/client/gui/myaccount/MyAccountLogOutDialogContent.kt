/*
 * Composable content that shows LogOutDialog. Closing the dialog reaches onLogOutCancel and
 * confirming reaches onLogOutConfirm, each through its own internal callback class built from the
 * same actions.
 */
package com.selrevan.acquisition.client.gui.myaccount

import androidx.compose.runtime.Composable
import com.selrevan.acquisition.client.ui.myaccount.MyAccountScreen
import cz.teldedex.sts.gui.dialog.LogOutDialog

private class MyAccountLogOutDialogContent(
    private val actions: MyAccountScreen.Actions
) : @Composable () -> Unit {
    /**
     * Both callback objects are built anew each time this content is composed.
     */
    @Composable
    override fun invoke() {
        // The first parameter of LogOutDialog keeps its default value
        LogOutDialog(
            onClose = MyAccountLogOutCancelDialogRef(actions),
            onLogOut = MyAccountLogOutConfirmRef(actions)
        )
    }
}
