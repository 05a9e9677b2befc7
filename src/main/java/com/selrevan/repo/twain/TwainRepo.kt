/*
 * Declares a suspending contract that supplies a BSTwainToken to callers.
 */
package com.selrevan.repo.twain

import com.selrevan.entity.BSTwainToken

interface TwainRepo {
    suspend fun getToken(): BSTwainToken
}
