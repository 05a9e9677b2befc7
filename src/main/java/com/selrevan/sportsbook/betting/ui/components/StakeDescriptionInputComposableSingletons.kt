/*
 * Keeps one column-scoped lambda that renders a ValueRow from its value, the read-only flag and
 * the shared zloty currency string.
 */
package com.selrevan.sportsbook.betting.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import com.selrevan.app.SharedRes
import com.selrevan.design.components.tooling.sharedString

internal object StakeDescriptionInputComposableSingletons {
    /**
     * Both arguments pass straight through to ValueRow; only the currency label is fixed here.
     */
    internal val lambda1: @Composable ColumnScope.(String, Boolean) -> Unit = { value, read_only ->
        ValueRow(value, sharedString(SharedRes.strings.betslip_currency_zloty), read_only)
    }
}
