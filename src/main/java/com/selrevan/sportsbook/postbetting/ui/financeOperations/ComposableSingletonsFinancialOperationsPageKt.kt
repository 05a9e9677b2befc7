/*
 * Preview content that draws FinancialOperationsPage from FinanceOperationsViewState.PREVIEW and
 * places it on a Surface.
 */
package com.selrevan.sportsbook.postbetting.ui.financeOperations

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.selrevan.sportsbook.postbetting.ui.finaoperations.FinanceOperationsScreen
import com.selrevan.sportsbook.postbetting.ui.finaoperations.FinanceOperationsViewState

// Preview content for FinancialOperationsPage, shown on a Surface.
object ComposableSingletonsFinancialOperationsPageKt {

    /**
     * The empty object overrides no member of Actions, so the page gets only what that interface
     * provides by itself.
     */
    internal val lambda_1: @Composable (() -> Unit) = {
        FinancialOperationsPage(
            viewState = FinanceOperationsViewState.PREVIEW,
            actions = object : FinanceOperationsScreen.Actions {}
        )
    }

    /**
     * Surface takes lambda_1 as its content, with all other parameters left at their defaults.
     */
    internal val lambda_2: @Composable (() -> Unit) = @Composable {
        Surface(
            content = lambda_1
        )
    }
}
