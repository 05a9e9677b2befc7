/*
 * Declares a call that emits Responses, each wrapping a list of Long values, as a Flow.
 */
package com.selrevan.api

import kotlinx.coroutines.flow.Flow

internal interface PremApi {

    fun getListTopMarkets(
    ): Flow<Response<List<Long>>>

}
