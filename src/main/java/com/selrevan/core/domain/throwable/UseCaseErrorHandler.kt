package com.selrevan.core.domain.throwable

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e

/***
 * The UseCaseErrorHandler object provides functionality for handling errors within use cases.
 * It includes a global configurable error logger.
 */
object UseCaseErrorHandler {

    /**
     * A globally accessible error logger function that can be configured to define custom error handling behavior.
     *
     * The default implementation logs the provided [Throwable] using the application's [Logger].
     * This property can be reassigned to implement a custom error handling logic.
     */
    var globalOnErrorLogger: (Throwable) -> Unit = { error ->
        Logger.e(error)
    }
}
