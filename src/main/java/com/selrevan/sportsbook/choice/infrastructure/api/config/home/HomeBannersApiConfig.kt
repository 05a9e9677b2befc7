/*
 * Builds the address and headers for the featured-events request. The URL comes from the links
 * provider. The headers tag every request with the mobile platform and with a customer group
 * chosen from login and session state.
 */
package com.selrevan.sportsbook.choice.infrastructure.api.config.home

import com.selrevan.acquisition.client.infrastructure.store.SessionStore
import com.selrevan.acquisition.client.integration.domain.usecase.IsUserLoggedUseCase
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.infrastructure.network.apimanager.config.ApiConfig

class HomeBannersApiConfig(
    private val linksProvider: LinksProvider,
    private val sessionStore: SessionStore,
    private val isUserLogged: IsUserLoggedUseCase
) : ApiConfig {

    /**
     * A missing link gives an empty string instead of null.
     */
    override suspend fun url(): String = linksProvider.provideLink({ it.featuredEvents }).orEmpty()


    /**
     * Rebuilt on every read, so the customer group follows the session state at the moment the
     * headers are requested.
     */
    override val commonHeaders: Map<String, String>
        get() = buildMap {
            put(HEADER_KEY_PLATFORM, HEADER_VALUE_PLATFORM_MOBILE)
            if (isUserLogged(Unit)) {
                // Only logged-in users reach this check: a first login sends LOGGED_IN and any
                // later login sends LOGGED_BEFORE.
                if (sessionStore.isFirstLogin()) {
                    put(HEADER_CUSTOMER_GROUP, HEADER_VALUE_USER_LOGGED)
                } else {
                    put(HEADER_CUSTOMER_GROUP, HEADER_VALUE_USER_LOGGED_BEFORE)
                }
            } else {
                put(HEADER_CUSTOMER_GROUP, HEADER_VALUE_USER_ANONYMOUS)
            }
        }

    companion object {
        const val HEADER_CUSTOMER_GROUP = "X-Customer-Group"
        const val HEADER_VALUE_USER_ANONYMOUS = "ANONYMOUS"
        const val HEADER_VALUE_USER_LOGGED = "LOGGED_IN"
        const val HEADER_VALUE_USER_LOGGED_BEFORE = "LOGGED_BEFORE"
        const val HEADER_KEY_PLATFORM = "X-Platform"
        const val HEADER_VALUE_PLATFORM_MOBILE = "mobile"
    }
}
