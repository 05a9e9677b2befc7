/*
 * Error callback that forwards each throwable it receives to the e extension on the logger given
 * at construction.
 */
package com.selrevan.app.ui.anticorruption

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e

internal class LiveOfferSecondErrorLogger(
    private val receiver: Logger,
) : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        receiver.e(p1)
    }
}
