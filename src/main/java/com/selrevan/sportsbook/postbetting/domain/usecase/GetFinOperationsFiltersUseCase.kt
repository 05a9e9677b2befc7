/*
 * Returns the financial operation filters from the current configuration, and exposes a fallback
 * filter list for callers.
 */
package com.selrevan.sportsbook.postbetting.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.model.configuration.valueObject.FinOperationFilter
import com.selrevan.core.domain.services.ConfigurationProvider

class GetFinOperationsFiltersUseCase(private val configurationProvider: ConfigurationProvider) : UseCase<Unit, List<FinOperationFilter>?>() {
    /**
     * Returns null when the configuration, its data or its filter list is missing.
     */
    override suspend fun build(args: Unit): List<FinOperationFilter>? = configurationProvider.getCurrent()?.data?.finOperationsFilters

    companion object {
        /**
         * A single entry whose type list is empty.
         */
        val DEFAULT_FILTER = listOf(FinOperationFilter("Wszystkie", emptyList()))
    }
}
