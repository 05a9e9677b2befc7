/*
 * Sends a user's credentials to the client login endpoint by wrapping them in a LoginBody inside a
 * ClientLoginRequest, and returns the decoded LoginResponse.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.LoginOperation
import com.selrevan.acquisition.client.infrastructure.api.body.LoginBody
import com.selrevan.acquisition.client.infrastructure.api.config.ClientLoginConfig
import com.selrevan.acquisition.client.infrastructure.api.request.ClientLoginRequest
import com.selrevan.acquisition.client.infrastructure.api.response.LoginResponse
import com.selrevan.core.infrastructure.network.apimanager.ApiManager

class LoginOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: ClientLoginConfig,
) : LoginOperation {
    /**
     * Unlike the registration check, this uses executeRequest, which returns the decoded body.
     * Nothing here catches errors, so any failure that ApiManager raises reaches the caller.
     */
    override suspend fun login(
        user: String,
        password: String,
    ): LoginResponse =
        apiManager.executeRequest(
            request = ClientLoginRequest(LoginBody(user, password)),
            apiConfig = apiConfig,
        )
}
