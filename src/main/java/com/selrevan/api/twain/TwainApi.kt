/*
 * Declares the suspendable call that fetches a token as a Response-wrapped TwainGetResponse.
 */
package com.selrevan.api.twain

import com.selrevan.api.Response
import com.selrevan.dto.twain.TwainGetResponse

internal interface TwainApi {

    suspend fun getToken(): Response<TwainGetResponse>
}
