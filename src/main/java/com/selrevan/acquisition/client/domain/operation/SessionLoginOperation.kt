/*
 * Session login and keep-alive calls, both suspending, each returning its own response model.
 */
package com.selrevan.acquisition.client.domain.operation

import com.selrevan.acquisition.client.domain.model.SessionKeepAliveResponse
import com.selrevan.acquisition.client.domain.model.SessionLoginResponse
import com.selrevan.acquisition.client.integration.domain.entity.ClientCaptcha

interface SessionLoginOperation {
    /**
     * Overriding implementations cannot redeclare this default, so calls without a captcha pass
     * null through the interface.
     */
    suspend fun login(user: String, password: String, captcha: ClientCaptcha? = null): SessionLoginResponse
    suspend fun keepAlive(): SessionKeepAliveResponse
}
