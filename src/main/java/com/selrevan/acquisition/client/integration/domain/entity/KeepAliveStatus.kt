package com.selrevan.acquisition.client.integration.domain.entity

/**
 * Model for processing the status from the keep alive call
 */
sealed class KeepAliveStatus {
    /**
     * Stateless singletons, so an exhaustive when must cover all three cases.
     */
    object UserLoggedSilently : KeepAliveStatus()
    object InvalidUserState : KeepAliveStatus()
    object KeepAliveSuccess : KeepAliveStatus()
}
