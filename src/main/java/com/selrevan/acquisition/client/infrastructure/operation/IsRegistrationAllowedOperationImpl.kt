/*
 * Asks the registration endpoint whether sign-up is open and turns the reply into a Boolean,
 * judging only by the HTTP status code and never reading the body.
 */
package com.selrevan.acquisition.client.infrastructure.operation

import com.selrevan.acquisition.client.domain.operation.IsRegistrationAllowedOperation
import com.selrevan.acquisition.client.infrastructure.api.config.RegistrationApiConfig
import com.selrevan.acquisition.client.infrastructure.api.request.IsRegistrationAllowedRequest
import com.selrevan.core.infrastructure.network.apimanager.ApiManager
import com.selrevan.core.infrastructure.network.apimanager.Response

class IsRegistrationAllowedOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: RegistrationApiConfig,
) : IsRegistrationAllowedOperation {
    /**
     * Takes the whole Response rather than a parsed body so the status can be checked: a 204 gives
     * true, while a 403 gives false.
     */
    override suspend fun invoke(): Boolean =
        apiManager.executeRequestForResponseNullable(
            request = IsRegistrationAllowedRequest(),
            apiConfig = apiConfig,
        ).toDomainBoolean()

    // Any status below 300 means registration is allowed.
    private fun Response<String>.toDomainBoolean(): Boolean = status.code < 300
}
