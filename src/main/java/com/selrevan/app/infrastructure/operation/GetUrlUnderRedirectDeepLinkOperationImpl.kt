/*
 * Resolves a redirect deep link to the app URI it points to by sending the link's parameters to
 * the redirect API and returning the appUri field of the response.
 */
package com.selrevan.app.infrastructure.operation

import com.selrevan.app.domain.operation.GetUrlUnderRedirectDeepLinkOperation
import com.selrevan.app.infrastructure.api.RedirectApiConfig
import com.selrevan.app.infrastructure.api.model.response.RedirectResponse
import com.selrevan.app.infrastructure.api.request.RedirectRequest
import com.selrevan.core.domain.tools.deeplink.DeepLinks
import com.selrevan.core.infrastructure.network.apimanager.ApiManager

internal class GetUrlUnderRedirectDeepLinkOperationImpl(
    private val apiManager: ApiManager,
    private val apiConfig: RedirectApiConfig
) : GetUrlUnderRedirectDeepLinkOperation {

    override suspend fun getDeepLink(redirect: DeepLinks.RedirectLink): String {
        val response: RedirectResponse = apiManager.executeRequest(
            request = RedirectRequest(redirect.deepLink.params),
            apiConfig = apiConfig
        )
        // Errors from executeRequest are not handled here and reach the caller instead of a
        // fallback URI.
        return response.appUri
    }
}
