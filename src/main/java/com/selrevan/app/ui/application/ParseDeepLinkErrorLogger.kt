/*
 * Error callback that logs each deep link parsing throwable through the default Kermit Logger and
 * does not rethrow it.
 */
package com.selrevan.app.ui.application

import co.touchlab.kermit.Logger
import com.selrevan.core.domain.extensions.e

internal object ParseDeepLinkErrorLogger: (Throwable) -> Unit {
    public override fun invoke(it: Throwable) {
        Logger.e(it)
    }
}
