/*
 * Describes the header for two user states. Both states take a my-bets callback, but only the
 * logged-in state adds a deposit text, an optional notification count and its own callbacks.
 */
package com.selrevan.gui.header

sealed class UserHeaderData {
    class Unlogged(
        val onLogInClick: () -> Unit,
        val onRegisterClick: () -> Unit,
        val onMyBetsClick: () -> Unit,
    ) : UserHeaderData()

    class LoggedIn(
        val deposit: String,
        val notificationCount: String?,
        val onAddDepositClick: () -> Unit,
        val onPlayerMenuClick: () -> Unit,
        val onMyBetsClick: () -> Unit,
    ) : UserHeaderData()
}
