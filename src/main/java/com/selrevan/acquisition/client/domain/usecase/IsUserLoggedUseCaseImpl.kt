/*
 * Treats the user as logged in exactly when the token store holds an access token that is neither
 * null nor empty.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.integration.domain.usecase.IsUserLoggedUseCase
import com.selrevan.core.domain.network.apimanager.config.TokenStore

internal class IsUserLoggedUseCaseImpl(
    private val tokenStore: TokenStore
) : IsUserLoggedUseCase() {
    override fun build(args: Unit) = !tokenStore.accessToken.isNullOrEmpty()
}
