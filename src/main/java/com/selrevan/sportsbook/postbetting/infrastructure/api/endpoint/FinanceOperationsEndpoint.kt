/*
 * Builds the GET for one page of client finance operations, decoded as a list of
 * FinOperationResponse. The query map grows with the date range and the type filter.
 */
package com.selrevan.sportsbook.postbetting.infrastructure.api.endpoint

import com.selrevan.core.domain.tools.getSimpleDateTimeFormat
import com.selrevan.core.domain.tools.plusOneDay
import com.selrevan.core.infrastructure.network.apimanager.Endpoint
import com.selrevan.core.infrastructure.network.apimanager.RequestHttpMethod
import com.selrevan.sportsbook.postbetting.infrastructure.api.response.FinOperationsResponse
import kotlinx.datetime.Instant
import kotlinx.serialization.builtins.ListSerializer

internal class FinanceOperationsEndpoint(
    page: Int,
    limit: Int,
    from: Instant,
    to: Instant,
    financialTypes: List<Int>,
) : Endpoint<List<FinOperationsResponse.FinOperationResponse>>(
    path = "/client/v2/operation",
    pathParameters = mutableMapOf(
        "page" to page.toString(),
        "limit" to limit.toString(),
        "to" to to.getSimpleDateTimeFormat(),
        "from_end" to "true",
    ).apply {
        /**
         * A from equal to DISTANT_PAST stands for no start date, so only the to set above is sent.
         * Any other from adds a from entry and replaces to.
         */
        if (from.epochSeconds != Instant.DISTANT_PAST.epochSeconds) {
            this["from"] = from.getSimpleDateTimeFormat()
            // Overwrites the earlier to entry with the value from plusOneDay, so the sent end
            // differs from the argument.
            this["to"] = to.plusOneDay().getSimpleDateTimeFormat()
        }
        /**
         * An empty type list adds neither filter key.
         */
        if (financialTypes.isNotEmpty()) {
            this["allowed_financial_operation_types"] = financialTypes.joinToString(",")
            // Always sent alongside the financial filter. listOf(-1) joins to the single string
            // "-1".
            this["allowed_bonus_operation_types"] = listOf(-1).joinToString(",")
        }
    },
    method = RequestHttpMethod.Get,
    responseSerializer = ListSerializer(FinOperationsResponse.FinOperationResponse.serializer()),
)
