/*
 * Feeds a flow of financial-operation responses into an optional fragment, passing the page given
 * at construction along with each successful list, and signalling the fragment on error.
 */
package cz.teldedex.sts.tool

import com.selrevan.api.Response
import com.selrevan.api.isError
import com.selrevan.api.isSuccess
import com.selrevan.dto.FinOperation

import cz.teldedex.sts.fragment.FinancialOperationFragment

import kotlinx.coroutines.flow.FlowCollector

class FinanceOperationsCollector(private val pFragment: FinancialOperationFragment?,
                                 private val page: Int) : FlowCollector<Response<List<FinOperation>>> {

    /**
     * With a null fragment every response is ignored, and a response that is neither success nor
     * error is ignored too.
     */
    override suspend fun emit(value: Response<List<FinOperation>>) {
        if (isSuccess(value)) {
            pFragment?.loadOperationFinish(value.value, page)
        } else if (isError(value)) {
            pFragment?.loadOperationsFail()
        }
    }
}
