/*
 * Sends a password change by wrapping both passwords in a body, then in a request, and executing
 * it with the login config; the result is discarded.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.ChangePasswordOperation
import com.selrevan.acquisition.client.infrastructure.api.body.ChangePasswordBody
import com.selrevan.acquisition.client.infrastructure.api.config.ClientLoginConfig
import com.selrevan.acquisition.client.infrastructure.api.request.ClientChangePasswordRequest
import com.selrevan.core.infrastructure.network.apimanager.ApiManager

internal class ChangePasswordOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: ClientLoginConfig,
) : ChangePasswordOperation {
    override suspend fun changePassword(newPassword: String, oldPassword: String) {
        // The passwords are passed by position, new before old, so swapping the parameters here
        // would silently reverse them.
        val body = ChangePasswordBody(newPassword, oldPassword)
        val request = ClientChangePasswordRequest(body)
        apiManager.executeRequest(request, apiConfig)
    }
}
