/*
 * Performs a login through the session login operation and turns the response into a LoginStatus.
 * A failed response becomes a LoginError with a type and a message. When the error code is 50, the
 * error also gets a formatted time for the next allowed login. A successful response stores the
 * email, the session token and the credentials before success is reported.
 */
package com.selrevan.acquisition.client.domain.usecase

import co.touchlab.kermit.Logger

import com.selrevan.acquisition.client.domain.operation.SessionLoginOperation
import com.selrevan.acquisition.client.domain.operation.StoreEmailOperation
import com.selrevan.acquisition.client.domain.operation.StorePassOperation
import com.selrevan.acquisition.client.infrastructure.store.KmpSessionStore
import com.selrevan.acquisition.client.infrastructure.store.SessionStore
import com.selrevan.acquisition.client.integration.domain.entity.LoginCredentials
import com.selrevan.acquisition.client.integration.domain.entity.LoginStatus
import com.selrevan.acquisition.client.integration.domain.usecase.LoginUseCase
import com.selrevan.acquisition.client.integration.domain.valueObject.LoginError
import com.selrevan.acquisition.client.integration.domain.valueObject.LoginErrorType
import com.selrevan.core.domain.tools.getHoursMinutesFormat

import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus

internal class SessionLoginUseCaseImpl(
    private val clientLoginOperation: SessionLoginOperation,
    private val sessionStore: SessionStore,
    private val kmpSessionStore: KmpSessionStore,
    private val storeEmailOperation: StoreEmailOperation,
    private val storePassOperation: StorePassOperation
) : LoginUseCase() {

    override suspend fun build(args: LoginCredentials): LoginStatus {
        val loginResponse = clientLoginOperation.login(args.email, args.password, args.captcha)

        if (!loginResponse.isSuccessful()) {
            // The error type falls back to UNKNOWN when there is no result or no error code;
            // otherwise fromErrorCode maps the numeric code.
            val errorCode = if (loginResponse.result?.errorCode != null) {
                LoginErrorType.fromErrorCode(loginResponse.result.errorCode)
            } else {
                LoginErrorType.UNKNOWN
            }
            // The message shown falls back to a fixed text when the result or its display message
            // is null.
            val errorMessage = loginResponse.result?.errorToDisplay ?: "Unknown error"
            Logger.e("LoginStatus: ${errorCode.name} - $errorMessage")

            val error = LoginError(errorCode, errorMessage).apply {
                // Error code 50: further logins are blocked for a while
                if (loginResponse.result?.errorCode == 50) {
                    // timeUntilNextLogin is treated as a count of seconds; when it is null,
                    // timeOfNextLogin is left unset.
                    loginResponse.result.timeUntilNextLogin?.run {
                        timeOfNextLogin = getFutureBySeconds(this)
                    }
                }
            }
            return LoginStatus(
                success = false,
                error = error
            )
        } else {
            // On success the email is saved, then the access token, then the credentials for
            // silent login; a null session is passed as an empty string rather than skipping the
            // token call.
            sessionStore.saveLoginEmail(args.email)
            kmpSessionStore.setAccessToken(loginResponse.result?.session.orEmpty())
            storeCredentialsForSilentLogin(args)

            Logger.d("LoginStatus: ${loginResponse.result?.status}")
            return LoginStatus(success = true)
        }
    }

    /**
     * Adds the given seconds to the current instant in the system default time zone and formats
     * the result with getHoursMinutesFormat; for example, 90 seconds from 10:00:00 gives an
     * instant at 10:01:30.
     */
    private fun getFutureBySeconds(seconds: Int): String {
        val timeZone = TimeZone.currentSystemDefault()
        val now = Clock.System.now()
        // The lazy value is only computed at the return below, but it still uses the now captured
        // above.
        val future by lazy {
            now.plus(
                seconds,
                DateTimeUnit.SECOND,
                timeZone
            )
        }

        return future.getHoursMinutesFormat()
    }

    /**
     * Email and password go to their own store operations, with the email stored first and each
     * call awaited in turn.
     */
    private suspend fun  storeCredentialsForSilentLogin(args: LoginCredentials) {
        storeEmailOperation(args.email)
        storePassOperation(args.password)
    }
}
