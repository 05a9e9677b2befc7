/*
 * Function object that hands each received throwable to the e logging extension.
 */
package com.selrevan.sportsbook.choice.ui.search

import co.touchlab.kermit.Logger

import com.selrevan.core.domain.extensions.e

internal class ToggleOddSelectionErrorLogger :
    (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.e(error)
    }
}
