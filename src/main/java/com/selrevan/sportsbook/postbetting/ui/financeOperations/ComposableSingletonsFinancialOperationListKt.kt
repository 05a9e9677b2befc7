package com.selrevan.sportsbook.postbetting.ui.financeOperations

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import com.selrevan.sportsbook.postbetting.ui.finaoperations.FinanceOperationsViewState

// Preview content for FinancialOperationList, shown on a Surface.
object ComposableSingletonsFinancialOperationListKt {

    /**
     * All callbacks are empty, so taps, "show more" and paging do nothing; the flags fix one
     * state: not loading, navigable, not all items rendered.
     */
    internal val lambda_1: @Composable (() -> Unit) = {
        FinancialOperationList(
            items = FinanceOperationsViewState.PREVIEW.operationsList,
            onItemClick = {  },
            onShowMoreClick = {  },
            isAllItemsRendered = false,
            pagingAction = {  },
            canNavigate = true,
            isLoading = false
        )
    }

    internal val lambda_2: @Composable (() -> Unit) = @Composable {
        // Wraps lambda_1 so the list draws on a Material surface.
        Surface(
            content = lambda_1
        )
    }
}
