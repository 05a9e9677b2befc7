/*
 * Copies the current client's My Bets database flag and page size into a MyBetsConfig, and takes
 * Unit, so callers supply no input.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.services.ConfigurationProvider

class GetMyBetsConfigUseCase(
    private val configurationProvider: ConfigurationProvider
) : UseCase<Unit, GetMyBetsConfigUseCase.MyBetsConfig>() {

    data class MyBetsConfig(
        val isDbEnabled: Boolean = false,
        val pageSize: Int = DEFAULT_PAGE_SIZE
    )

    override suspend fun build(args: Unit): MyBetsConfig {
        val client = configurationProvider.getCurrent().client
        /**
         * Both fields are always set here, so the defaults false and 20 only apply where
         * MyBetsConfig is built elsewhere.
         */
        return MyBetsConfig(
            isDbEnabled = client.allowedMyBetsDb,
            pageSize = client.ticketsMyBetsPageSize
        )
    }

    companion object {
        const val DEFAULT_PAGE_SIZE = 20
    }
}
