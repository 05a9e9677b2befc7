/*
 * Holds three parameterless composable lambdas, each rendering one empty-detail state (not
 * started, finished or unavailable), stored once as fields and reused.
 */
package com.selrevan.sportsbook.choice.gui.live.components

import androidx.compose.runtime.Composable

object `ComposableSingletons$DetailEmptyKt` {

    internal val `lambda-1`: @Composable () -> Unit = {
        MatchNotStarted()
    }

    internal val `lambda-2`: @Composable () -> Unit = {
        MatchFinished()
    }

    internal val `lambda-3`: @Composable () -> Unit = {
        MatchUnavailable()
    }
}
