package com.selrevan.core.domain.tools.reporting

import co.touchlab.kermit.Severity

/**
 * Defines a log target that may receive log messages.
 *
 **/
interface LogWriter {

    /**
     * Called on every log message written to Logger.
     *
     * @param severity Message's [Severity].
     * @param message Message's text.
     * @param tag Message's tag.
     * @param throwable Message's optional throwable.
     */
    fun log(severity: Severity, message: String, tag: String, throwable: Throwable?)

}
