/*
 * Builds log lines from optional parts and names exceptions for reports. For example,
 * getLogText("E", "Net", "timeout") gives "E: Net - timeout", and a null part is skipped together
 * with its separator.
 */
package com.selrevan.core.domain.tools.reporting

object CrashFormatter {

    fun getLogText(
        logLevel: String? = null,
        tag: String? = null,
        message: String? = null
    ) = buildString {
        if (logLevel != null) {
            append(logLevel)
            append(": ")
        }
        if (tag != null) {
            append(tag)
            append(" - ")
        }
        if (message != null) {
            append(message)
        }
    }

    fun getExceptionName(throwable: Throwable): String {
        // Anonymous classes have no simple name, hence the fallback.
        return throwable::class.simpleName ?: "Unknown"
    }

}
