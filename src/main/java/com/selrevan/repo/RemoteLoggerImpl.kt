/*
 * Reports a login by sending the platform name, OS name and JWE token from BSPlatform to
 * LoggingApi, inside a coroutine launched on the scope BaseRepo provides.
 */
package com.selrevan.repo

import com.selrevan.api.LoggingApi
import com.selrevan.base.BSPlatform
import com.selrevan.base.BaseRepo
import kotlinx.coroutines.launch

internal class RemoteLoggerImpl(
    val api: LoggingApi,
    val platform: BSPlatform,
) : BaseRepo(), RemoteLogger {

    override fun logLoginEvent() {
        // launch returns at once, so the caller never waits for or learns the outcome.
        launch {
            try {
                val jweToken = platform.getJWEToken()
                val osName = platform.getOSName()
                val platformName = platform.platformName
                api.logLogin(
                    platformName,
                    osName,
                    jweToken,
                )
            }catch(e: Exception) {
                // Any failure reading the token or sending the request is only written to the
                // platform log.
                platform.log(e.toString())
            }
        }
    }
}
