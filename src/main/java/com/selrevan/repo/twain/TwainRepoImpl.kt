/*
 * Fetches a token through TwainApi and wraps either the token or the error message in a
 * BSTwainToken.
 */
package com.selrevan.repo.twain

import com.selrevan.api.isSuccess
import com.selrevan.api.twain.TwainApi
import com.selrevan.base.BaseRepo
import com.selrevan.entity.BSTwainToken

internal class TwainRepoImpl(private val twainApi: TwainApi) : BaseRepo(), TwainRepo {
    override suspend fun getToken(): BSTwainToken {
        val response = twainApi.getToken()
        // Success needs both isSuccess and a 2xx status, so a 304 response gives an error token
        // even if isSuccess holds; a null value still yields a token-only result with a null
        // token.
        return if (response.isSuccess() && response.statusCode in 200..299) BSTwainToken(token = response.value?.token) else BSTwainToken(error = response.errorMessage)
    }
}
