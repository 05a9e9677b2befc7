/*
 * Turns SMS text into a JavaScript URL that dispatches an 'otp' event carrying the first run of
 * six digits found.
 */
package com.selrevan.acquisition.client.domain.usecase

import com.selrevan.core.domain.UseCase

class ParseSmsToJsUseCase : UseCase<String, String>() {
    override suspend fun build(args: String): String {
        val code = parseCode(args)
        return "javascript:window.dispatchEvent(new CustomEvent('otp', { detail: '$code' }));"
    }

    /**
     * For "Code 1234567" this returns 123456, the first six digits of the longer run.
     */
    private fun parseCode(message: String): String? =
        SMS_CODE_FORMAT.toRegex()
            .find(message)
            ?.value

    private companion object {
        const val SMS_CODE_FORMAT = "\\d{6}"
    }
}
