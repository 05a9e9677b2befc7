package com.selrevan.core.domain.tools.reporting

import co.touchlab.kermit.Severity
import com.selrevan.core.domain.firebase.ExceptionLogger

/**
 * Sends log messages to crash reporting: the text as a log line, a throwable as a recorded
 * (non-fatal) exception.
 */
class ExceptionLogWriter(
    private val exceptionLogger: ExceptionLogger,
) : LogWriter {

    override fun log(severity: Severity, message: String, tag: String, throwable: Throwable?) {
        exceptionLogger.log(CrashFormatter.getLogText(severity.name, tag, message))
        throwable?.let { exceptionLogger.recordException(it) }
    }
}
