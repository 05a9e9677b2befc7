/*
 * An error callback that passes any thrown error to the injected logger through the e extension.
 */
package com.selrevan.sportsbook.choice.ui.betgames

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e

internal class OddSelectErrorLogger internal constructor(
    private val logger: Logger,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        logger.e(error)
    }
}
