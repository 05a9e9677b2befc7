/*
 * Two singleton outcomes of a silent relogin: logged in, or invalid user state.
 */
package com.selrevan.acquisition.client.integration.domain.entity

sealed class SilentReloginStatus {
    object UserLoggedSilently : SilentReloginStatus()
    object InvalidUserState : SilentReloginStatus()
}
