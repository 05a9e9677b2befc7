/*
 * Stores the given session string as the access token in the TokenStore, with no check on its
 * content.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.integration.domain.usecase.SetSessionUseCase
import com.selrevan.core.domain.network.apimanager.config.TokenStore

class SetSessionUseCaseImpl(
    private val sessionStore: TokenStore,
) : SetSessionUseCase() {
    override suspend fun build(session: String) {
        sessionStore.setAccessToken(session)
    }
}
