/*
 * A dialog that runs a series of test bets and logs each step in a text view. Tapping the bet
 * button reads the odd and ticket counts, disables the button and starts a worker thread that
 * calls doBet. doBet clears the coupon for the selected mode, fills it through TestingTool and
 * asks the tool to place the bet. finishBet must then be called once per placed bet. It either
 * starts the next doBet or ends the run and re-enables the button. All UI updates go through
 * runOnUiThread, so these steps can run off the main thread.
 */
package cz.teldedex.sts.dialog

import android.view.LayoutInflater
import android.view.View
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.base.FullDialog
import cz.teldedex.sts.databinding.NewDialogTestCouponBinding
import cz.teldedex.sts.tool.TestingTool

class TestCouponDialog : FullDialog(App.screen), View.OnClickListener {

    val binding: NewDialogTestCouponBinding = NewDialogTestCouponBinding.inflate(LayoutInflater.from(App.screen))

    private var testTool: TestingTool

    var betCount: Int = 0
    var betCounting: Int = 0

    var oddCount: Int = 0

    init {
        testTool = TestingTool(this)

        setContentView(binding.root)
    }

    override fun getLayoutId(): Int {
        return R.layout._new_dialog_test_coupon
    }

    override fun onCreateView() {
        binding.buttonClose.setOnClickListener(this)
        binding.buttonTestBet.setOnClickListener(this)
    }

    override fun onClick(pView: View?) {
        if(pView == binding.buttonClose) {
            dismiss()
        } else if(pView == binding.buttonTestBet) {

            // Empty or non-numeric text makes toInt throw before the button is disabled, so no run
            // starts.
            oddCount = binding.editextOddCount.text.toString().toInt()
            betCount = binding.editextTicketCount.text.toString().toInt()
            binding.buttonTestBet.isEnabled = false
            betCounting = 0
            // Betting runs off the UI thread
            val testThread = Thread {
                doBet()
            }
            testThread.start()
        }
    }

    private fun doBet() {
        // Ticket numbers shown in the log start at 1, because betCounting is still 0 for the first
        // bet.
        val ticketNumber = betCounting + 1
        if(isLive()) {
            App.data.couponLive.clear()
            appendText("START LIVE TICKET NUMBER $ticketNumber")
            testTool.addLiveOddToCoupon(oddCount)
        } else {
            App.data.couponPrem.clear()
            appendText("START TICKET NUMBER $ticketNumber")
            testTool.addOddToCoupon(oddCount)
        }
        // A blank or unparsable delay falls back to 0.
        val delay = binding.editextMybetsDelay.text.toString().toIntOrNull() ?: 0
        testTool.betTicket(isLive(), delay)
    }

    private fun isLive(): Boolean {
        return binding.radioBetType.checkedRadioButtonId == R.id.radio_live
    }

    fun finishBet() {
        // With betCount 3, the first two calls take the counter to 1 and 2 and start another bet.
        // The third call takes it to 3 and ends the run.
        betCounting++
        if (betCounting < betCount) {
            appendText(System.lineSeparator())
            // The next bet runs on whatever thread called finishBet, not on a new worker thread.
            doBet()
        } else {
            // finishBet may run off the main thread, so the button is re-enabled through
            // runOnUiThread.
            App.screen.runOnUiThread {
                binding.buttonTestBet.isEnabled = true
            }
            if (testIsFinish()) {
                App.data.couponPrem.clear()
                App.data.couponLive.clear()

                appendText(System.lineSeparator())
                appendText("XXXXXXXXXXXX")
                appendText("X TEST FINISH X")
                appendText("XXXXXXXXXXXX")
                appendText(System.lineSeparator())
            }
        }
    }

    fun testIsFinish(): Boolean {
        return betCounting == betCount
    }

    fun appendText(line: String) {
        App.screen.runOnUiThread {
            binding.textLog.append(line + System.lineSeparator())
        }
    }
}
