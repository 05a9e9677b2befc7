package cz.teldedex.sts.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrevan.dto.FinOperation
import cz.teldedex.lib.util.DateTime
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.base.AppFragment
import cz.teldedex.sts.gui.finOperations.FinancialOpertionsView
import cz.teldedex.sts.tool.TicketTool
import java.util.Calendar

/**
 * Fragment screen for Financial Operations
 */
class FinancialOperationFragment : AppFragment() {

    /**
     * Main view.
     */
    var composeView: FinancialOpertionsView? = null

    /**
     * Default page number.
     */
    private var pagePastFinOperation: Int = 1

    /**
     * Page of newer operations.
     */
    private var pageFutureFinOperation: Int = 0

    /**
     * Selected date of the listed operations.
     */
    private val date: DateTime = DateTime().setDateNow()


    override fun onCreateView(pInflater: LayoutInflater, pContainer: ViewGroup?, pSavedInstanceState: Bundle?): View {
        // create and set view
        composeView = FinancialOpertionsView(this)
        return composeView!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // set first operations
        composeView?.setDateBoxText(getString(R.string.selectDateC))
        // The first load asks for page 1, the newest page of past operations, for today's date.
        TicketTool.getFinanceOperations(date.getDateUni(), pagePastFinOperation, this)
    }


    override fun isNeedLogin(): Boolean {
        return true
    }

    /**
     * Register event loading operation..
     * @param loadedFinOperations List<FinOperation>?
     * @param page Int
     */
    fun loadOperationFinish(loadedFinOperations: List<FinOperation>?, page: Int) {
        // The progress indicator is stopped before the null check, so it also ends when the list
        // is null.
        progressEnd()
        if (loadedFinOperations != null) {
            var upPage = false
            // Positive pages page backwards through older operations. A reply of 20 items means
            // more may follow (page 1 becomes 2). A shorter reply, e.g. 7 items, sets 0, which
            // possibleLoadPastPage reads as exhausted.
            if (page > 0) {
                if (loadedFinOperations.size < 20) {
                    pagePastFinOperation = 0
                } else
                    pagePastFinOperation += 1
            }
            // Negative pages page forward to newer operations, stepping -1, -2 and so on. A short
            // reply sets 0 to stop, and these items are added at the top.
            if (page < 0) {
                upPage = true
                if (loadedFinOperations.size < 20) {
                    pageFutureFinOperation = 0
                } else
                    pageFutureFinOperation -= 1
            }

            // add oper to view
            composeView?.addOperations(loadedFinOperations, upPage)
        }
    }

    /**
     * Error loading operations.
     */
    fun loadOperationsFail() {
        progressEnd()
    }

    /**
     * Ends the progress indicator.
     */
    fun progressEnd() {
        // progress end with delay for show beautiful animation
        composeView?.run {
            // endOfProgress runs EXTRA_PROGRESS_DEALY (350 ms) later on the view's thread. If the
            // view is null, nothing is posted.
            postDelayed(
                    {
                        // end
                        endOfProgress()
                    }, EXTRA_PROGRESS_DEALY)
        }

    }

    /**
     * Load new page.
     */
    fun loadPreviousPage() {
        TicketTool.getFinanceOperations(date.getDateUni(), pageFutureFinOperation, this)
    }

    /**
     * Page loading.
     */
    fun loadNextPage() {
        TicketTool.getFinanceOperations(date.getDateUni(), pagePastFinOperation, this)
    }

    /**
     * Determine whether an additional newer
     * page can be loaded.
     */
    fun possibleLoadFuturePage(): Boolean {
        // 0 means no newer page. The field starts at 0, so newer pages can be loaded only after a
        // date is picked.
        return pageFutureFinOperation != 0
    }

    /**
     * Determine whether an additional older
     * page can be loaded.
     */
    fun possibleLoadPastPage(): Boolean {
        return pagePastFinOperation != 0
    }

    /**
     * Open a date selection dialog.
     */
    fun openDataPicker() {
        val cld = date.getCalendar()
        val mNow = DateTime().setDateNow()
        val datePickerDialog = DatePickerDialog(App.screen as Context, 3,
                DatePickerDialog.OnDateSetListener { _, y, m, d ->
                    val dtm = DateTime().setDate(y, m, d)
                    // A date after now is clamped to now, matching maxDate.
                    if (dtm.isAfter(mNow))
                        dtm.setDate(mNow)
                    // Picking the same date again keeps the current list and paging.
                    if (dtm != date) {
                        date.setMillis(dtm.getMillis())
                        composeView?.clearOperations()
                        composeView?.setDateBoxText(date.getDate(true))

                        // A new date restarts paging: -1 enables newer pages and 1 is the first
                        // past page. Only the past page is loaded now.
                        pageFutureFinOperation = -1
                        pagePastFinOperation = 1

                        loadNextPage()
                    }
                }, cld.get(Calendar.YEAR), cld.get(Calendar.MONTH), cld.get(Calendar.DAY_OF_MONTH))

        // 182 days back, rounded down to a whole day
        datePickerDialog.datePicker.minDate = mNow.getMillis() - 86400000L * 182 - (((mNow.getMillis() - (86400000L * 182)) % 86400000L))
        // The upper bound is the current moment, so today is the latest selectable day.
        datePickerDialog.datePicker.maxDate = mNow.getMillis()
        datePickerDialog.show()
    }

    companion object {

        /**
         * The extra progression to smooth out
         * the rendering sticker for a nice and elegant end.
         */
        const val EXTRA_PROGRESS_DEALY: Long = 350
    }
}
