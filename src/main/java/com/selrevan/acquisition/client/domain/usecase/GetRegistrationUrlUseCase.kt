/*
 * Assembles the registration link and the headers that go with it. The link comes from the
 * registration entry of LinksProvider, with platform name, build version and app id appended as
 * query parameters. The headers carry fixed "pl" language values and the app id as the
 * fingerprint.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.integration.domain.entity.RegistrationUrl
import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.AppIdStore
import com.selrevan.core.domain.tools.PlatformInfo
import java.util.Locale

class GetRegistrationUrlUseCase(
    private val linksProvider: LinksProvider,
    private val platformInfo: PlatformInfo,
    private val appIdStore: AppIdStore
) : UseCase<Unit, RegistrationUrl>() {

    override suspend fun build(args: Unit) = RegistrationUrl(
        value = linksProvider.provideLink({ it.registration }).orEmpty().addRegistrationParameters(),
        headers = getRegistrationHeaders()
    )

    private fun getRegistrationHeaders(): Map<String, String> = mapOf(
        "X-Mobile-Auth-Key" to "YOUR_MOBILE_AUTH_KEY", "accept-language" to "pl", "X-Accept-Language" to "pl",
        "X-Fingerprint" to appIdStore.getAppId(), "X-Additional-Parameters" to ""
    )

    /**
     * Appends with '?', so the base link must not already hold a query; e.g. Android, build 12,
     * app id abc give base?platform=android&platform_app_build=12&platform_app_id=abc.
     */
    private fun String.addRegistrationParameters() =
        "$this?platform=${
            platformInfo.platformName.lowercase(Locale.getDefault())
        }&platform_app_build=${platformInfo.buildVersion}&platform_app_id=${appIdStore.getAppId()}"
}
