/*
 * Slide-up dialog where a client enters a voucher code and redeems it against the server. The
 * button or the Enter key calls sendVoucherCode, which starts action 2051. The action hooks then
 * read the code from the input and call either the newer list-based endpoint or the older
 * single-response one, chosen by App.data.appInfo.allowedNewVoucher. They then show success or an
 * error message. On success the input panel is swapped for a result panel and the button is
 * rebound to close the dialog, while the Factory companion shows one reused instance.
 */
package cz.teldedex.sts.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import cz.teldedex.lib.api.DataApiList
import cz.teldedex.lib.api.StorageApi
import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.request.ClientUseVoucherResponse
import cz.teldedex.lib.tool.CrashlyticsHelper
import cz.teldedex.sts.App
import cz.teldedex.sts.Convert
import cz.teldedex.sts.Func
import cz.teldedex.sts.R
import cz.teldedex.sts.base.BaseSlideDialog
import cz.teldedex.sts.fragment.getLoginFragment
import cz.teldedex.sts.tool.tracking.OldTrackTool

class VoucherSlideDialog : BaseSlideDialog {

    /**
     * Prefilled into the input when given to the constructor, then replaced by the input text in
     * onActionStart before the server call uses it.
     */
    private var voucherCode: String = ""
    /**
     * Response of the older endpoint, set only when allowedNewVoucher is false.
     */
    private var voucherResult: ClientUseVoucherResponse? = null
    /**
     * Entries from the newer endpoint: the first one decides success, and all of them feed the
     * error text.
     */
    private var newVoucherResult: DataApiList? = null

    constructor() : super()

    constructor(voucherId: String) : this() {
        this.voucherCode = voucherId
    }


    override val layoutId: Int get() {
        return R.layout._new_slide_dialog_voucher
    }

    override val animateSpeedMillis: Long get() {
        return 300L
    }


    /**
     * Swipe dismissal and moving with the keyboard are both off, so the dialog stays put while the
     * code is typed.
     */
    override val isAllowedSwipeGesture: Boolean get() {
        return false
    }

    override val isRollWithKeyboard: Boolean get() {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val edtVoucher = findViewById<View>(R.id.edittext_voucher_dialog_slide_input) as EditText
        if (Func.isNoEmpty(voucherCode)) {
            edtVoucher.setText(voucherCode)
        }

        findViewById<View>(R.id.layout_slide_dialog_panel).setOnClickListener(this)
        // Only an Enter key-down submits and is consumed; every other key event returns false so
        // the EditText still handles normal typing.
        edtVoucher.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyEvent!!.action == KeyEvent.ACTION_DOWN) {
                when (keyCode) {
                    KeyEvent.KEYCODE_ENTER -> {
                        sendVoucherCode()
                        return@setOnKeyListener true
                    }

                    else -> return@setOnKeyListener false
                }
            }
            return@setOnKeyListener false
        }

        findViewById<View>(R.id.button_voucher_dialog_slide).setOnClickListener(this)
        showInfoMessage("")
    }


    override fun onActionStart(pId: Int) {
        super.onActionStart(pId)

        // The code is copied from the input here, before onActionExec, so the server call works
        // from the field rather than the view.
        if (pId == 2051) {
            val edtVoucher = findViewById<View>(R.id.edittext_voucher_dialog_slide_input) as EditText
            voucherCode = edtVoucher.text.toString()
            ProgressDialog.open(R.string.loading)
        }
    }

    override fun onActionExec(pId: Int) {
        super.onActionExec(pId)
        if (pId == 2051) {
            // The same flag is read again in onActionFinish to pick which result to render, so
            // both steps must see the same value.
            if (App.data.appInfo.allowedNewVoucher) {
                newVoucherResult = App.server.newClientUseVoucher(voucherCode)
            } else {
                voucherResult = App.server.clientUseVoucher(voucherCode)
            }
        }
    }


    override fun onActionFinish(pId: Int) {
        super.onActionFinish(pId)
        if (pId == 2051) {

            if (App.data.appInfo.allowedNewVoucher) {
                if (!newVoucherResult!!.isEmpty()) {
                    newVoucherResult!!.get(0).let {
                        // Success needs a status key equal to success on the first entry; that
                        // entry's amount is then formatted with Convert.prettyMoneyValue.
                        if (it.has("status") && it.getString("status", "") == "success") {
                            showSucessInfo()
                            findViewById<View>(R.id.voucher_info_num).let { result ->
                                (result as TextView).text =
                                    Convert.prettyMoneyValue(it.getDouble("amount", 0.0), true)
                            }
                        } else {
                            var errorString: String = ""
                            // Joins message_pl of every entry, each followed by a newline, so
                            // entries A and B give A, newline, B, newline; an entry without the
                            // key adds only a newline.
                            newVoucherResult!!.forEach { result ->
                                errorString += result.getString("message_pl", "") + "\n";
                            }
                            showInfoMessage(errorString)
                        }
                    }
                } else {

                    showInfoMessage(App.getStringRes(R.string.vocher_result_null))
                }
            } else {
                // Prefers the server's message and falls back to the generic string when the
                // response is missing or its message is empty.
                val message =
                    if (voucherResult != null) {
                        if (!Func.isEmpty(voucherResult?.message)) voucherResult?.message else {
                            App.getStringRes(R.string.vocher_result_null)
                        }
                    } else {
                        App.getStringRes(R.string.vocher_result_null)
                    }

                if (voucherResult != null) {
                    if (voucherResult!!.isOk) {

                        showSucessInfo()
                        val x = (findViewById<View>(R.id.voucher_info_num) as TextView)
                        // Shows the amount's toString, a space, then LibMain.envrs.currency, with
                        // no money formatting.
                        x.text = "${voucherResult?.voucherCampaignAmount.toString()} ${LibMain.envrs.currency}"
                    } else {
                        showInfoMessage(message!!)
                    }
                } else {
                    showInfoMessage(message!!)
                }
            }
            // Closes the progress dialog opened in onActionStart after every 2051 outcome.
            ProgressDialog.close()
        }
    }

    /**
     * Runs on success from either endpoint: it refreshes client credit, clears the stored
     * lastrecievevoucher setting, logs a tracking event, then swaps the input panel for the
     * success panel.
     */
    private fun showSucessInfo() {
        StorageApi.clientCreditRefresh()
        App.setting.saveString("lastrecievevoucher", "", false)
        OldTrackTool.sendEvent("action_voucher_used")

        findViewById<View>(R.id.lay_slide_dialog_panel).visibility = View.GONE
        findViewById<View>(R.id.lay_coupon_voucher_success_info).visibility = View.VISIBLE
        findViewById<View>(R.id.button_voucher_dialog_slide).let {
            (it as Button).setText(R.string.ecoupon_dialog_close)
            // Replaces the dialog's own click listener, so after success the button only closes
            // the dialog and onClick no longer resubmits.
            it.setOnClickListener {
                CrashlyticsHelper.buttonClicked("Button_Voucher_dialog_slide")
                BaseSlideDialog.close()
            }
            show()
        }
    }

    override fun onClick(pView: View?) {
        super.onClick(pView)
        if (pView == findViewById<View>(R.id.button_voucher_dialog_slide)) {
            CrashlyticsHelper.buttonClicked("ButtonVoucherDialogSlide")
            sendVoucherCode()
        }

        // A tap on the panel outside the input only hides the keyboard.
        if (pView == findViewById<View>(R.id.layout_slide_dialog_panel)) {
            CrashlyticsHelper.buttonClicked("LayoutSlideDialogPanel")
            App.keyboardClose(findViewById<View>(R.id.edittext_voucher_dialog_slide_input))
        }
    }

    private fun sendVoucherCode() {
        // Blank input shows err_voucher and starts no action; otherwise any earlier message is
        // cleared first.
        if (Func.isNoEmpty((findViewById<View>(R.id.edittext_voucher_dialog_slide_input) as EditText).text.toString())) {
            showInfoMessage("")
            startAction(2051)
        } else {
            showInfoMessage(App.getStringRes(R.string.err_voucher))
        }
    }

    fun showInfoMessage(pMsg: String) {
        var info = findViewById<View>(R.id.textview_voucher_error) as TextView
        // Empty text uses INVISIBLE, not GONE, so the line keeps its space and the layout does not
        // shift.
        if (Func.isEmpty(pMsg)) {
            info.visibility = View.INVISIBLE

        } else {
            info.visibility = View.VISIBLE
            info.text = pMsg

            val img: Drawable
            // Any non-empty message marks the input with the info icon at its end and a red
            // border.
            img = context.resources.getDrawable(R.drawable.icon_info_voucher)
            var voucherTextView = findViewById<View>(R.id.edittext_voucher_dialog_slide_input) as EditText
            voucherTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null)
            voucherTextView.setBackgroundResource(R.drawable.coupon_border_red)
        }
    }


    companion object Factory {
        const val AMOUNT = "amount"

        /**
         * A logged-out client gets the login fragment added with tag voucher instead of the
         * dialog; a logged-in client reuses self when it already exists.
         */
        fun open() {
            if (App.server.isClientLoggedOnLocal()) {
                if (self == null) self = VoucherSlideDialog()
                self!!.show()
            } else {
                App.screen.contentAdd(getLoginFragment(), "voucher")
            }
        }

        /**
         * Unlike open(), this makes no login check, and if self already exists it is shown without
         * the new voucherId.
         */
        fun open(voucherId: String) {
            if (self == null) self = VoucherSlideDialog(voucherId)
            self!!.show()
        }
    }
}
