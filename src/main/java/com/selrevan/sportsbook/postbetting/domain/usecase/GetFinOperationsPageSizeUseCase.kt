/*
 * Returns the configured page size for financial operations, or falls back to a constant.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.services.ConfigurationProvider

class GetFinOperationsPageSizeUseCase(private val configurationProvider: ConfigurationProvider) : UseCase<Unit, Int>() {
    /**
     * If the configuration, its client section or the page size is null, the result is 20.
     */
    override suspend fun build(args: Unit): Int = with(configurationProvider.getCurrent()) {
        this?.client?.finOperationsPageSize
    } ?: DEFAULT_PAGE_SIZE

    companion object {
        const val DEFAULT_PAGE_SIZE = 20
    }
}
