/*
 * Suspending lookup of the URL behind a redirect deep link, or null.
 */
package com.selrevan.app.domain.operation

import com.selrevan.core.domain.tools.deeplink.DeepLinks

interface GetUrlUnderRedirectDeepLinkOperation {
    suspend fun getDeepLink(redirect: DeepLinks.RedirectLink): String?
}
