/*
 * Builds the paywall deposit link from the first cached client info. It fails fast when the token
 * or credit is missing, then fills the link's tag values with platform, channel, token and credit.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.model.configuration.tools.AppInfoUrlsTool
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.PlatformInfo

import kotlinx.coroutines.flow.firstOrNull

class GetDepositUrlUseCase(
    private val linksProvider: LinksProvider,
    private val clientInfoCache: ClientInfoCache,
    private val platformInfo: PlatformInfo,
) : UseCase<Unit, String>() {
    override suspend fun build(args: Unit): String {
        // firstOrNull suspends until the cache flow emits once and takes that value. An empty flow
        // gives null, which then fails on the token check.
        val clientInfo = clientInfoCache.clientInfo.firstOrNull()
        val jweToken = clientInfo?.jweToken
            ?: throw IllegalStateException("Expected jweToken is null.")
        val credit = clientInfo.clientCreditInfo?.credit?.value
            ?: throw IllegalStateException("Expected client credit is null.")

        // A missing link comes back as an empty string, not null.
        return linksProvider.provideLink(
            selector = { it.paywall },
            tagValues = AppInfoUrlsTool.TagValues(
                platform = platformInfo.platformName,
                channel = platformInfo.channelName,
                jweToken = jweToken,
                deposit = credit,
            )
        ).orEmpty()
    }
}
