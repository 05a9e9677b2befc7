/*
 * Resolves the withdrawals link from LinksProvider. Its tags are filled from
 * AppInfoUrlsTool.TagValues built from platform name, channel name and the cached jweToken.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.acquisition.client.domain.cache.ClientInfoCache
import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.model.configuration.tools.AppInfoUrlsTool
import com.selrevan.core.domain.services.LinksProvider
import com.selrevan.core.domain.tools.PlatformInfo
import kotlinx.coroutines.flow.firstOrNull

class GetWithdrawalUrlUseCase(
    private val linksProvider: LinksProvider,
    private val clientInfoCache: ClientInfoCache,
    private val platformInfo: PlatformInfo
) : UseCase<Unit, String>() {

    override suspend fun build(args: Unit): String {
        // Only the first clientInfo emission is read; a missing token throws before any link is
        // resolved.
        val jweToken = clientInfoCache.clientInfo.firstOrNull()?.jweToken
            ?: throw IllegalStateException("Expected jweToken is null.")
        val values = AppInfoUrlsTool.TagValues(
            platformInfo.platformName,
            platformInfo.channelName,
            jweToken
        )

        // A missing withdrawals link yields an empty string.
        return linksProvider.provideLink({ it.withdrawals }, values).orEmpty()
    }
}
