/*
 * Shows and handles the info page of a bet-games dialog after a bet is confirmed: a title plus a
 * description that styles the ticket number and the amount to win. All state comes from the shared
 * BetGamesDialogHolder, whose panel and currentBetting are read again on each refresh and click.
 * Every click handler runs closeDialog first, which clears and closes the win info and may show a
 * survey, before any navigation. The pin-ticket wrapper goes from READY to PROCESSING, then to
 * SUCCESS or ERROR, and asks the holder to refresh after either outcome.
 */
package cz.teldedex.sts.betgames.dialog

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

import com.selrevan.tool.survey.SurveyTool

import cz.teldedex.lib.base.UIHolder
import cz.teldedex.lib.model.TicketItem
import cz.teldedex.lib.tool.CrashlyticsHelper
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.CouponMessageItemBinding
import cz.teldedex.sts.databinding.CouponPageInfoBinding
import cz.teldedex.sts.fragment.MyAccountFragment
import cz.teldedex.sts.fragment.SideMenuFragment
import cz.teldedex.sts.gui.betting.PinTicketMessageWrapper
import cz.teldedex.sts.tool.BettingStorage
import cz.teldedex.sts.tool.SocialTool
import cz.teldedex.sts.tool.TicketTool
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.setTopMargin

class BetGamesDialogInfoHolder(pContentView: View, val dialogHolder: BetGamesDialogHolder) : UIHolder(), View.OnClickListener {

    /**
     * The page is looked up inside pContentView by id, and init makes its root the contentView, so
     * the UIHolder works on this page only.
     */
    private val binding = CouponPageInfoBinding.bind(pContentView.findViewById(R.id.coupon_page_info))
    private val bindingMsg = CouponMessageItemBinding.bind(binding.couponMessageItemLay.root)
    private val bindingMsgWrapper = binding.couponPinTicketMessage

    init {
        contentView = binding.root

        binding.couponPageInfoButtonMaster.setOnClickListener(this)
        bindingMsg.couponMsgBtn.setOnClickListener(this)
        bindingMsgWrapper.apply {
            state = PinTicketMessageWrapper.PinTicketState.READY
            // Uses currentBetting with !!, so pinning needs a current betting; each callback sets
            // the state first, then redraws the dialog.
            onPin = {
                state = PinTicketMessageWrapper.PinTicketState.PROCESSING
                SocialTool.pinTicket(dialogHolder.currentBetting!!.ticketNumber, {
                    state = PinTicketMessageWrapper.PinTicketState.SUCCESS
                    dialogHolder.refreshView()
                }, { state = PinTicketMessageWrapper.PinTicketState.ERROR; dialogHolder.refreshView() })
            }
        }
    }

    override fun onRefreshView() {
        super.onRefreshView()

        // Only CONFIRMED_BET updates the views; any other panel leaves them as they were.
        when (dialogHolder.panel) {
            BetGamesDialogHolder.Panel.CONFIRMED_BET -> {
                binding.couponPageInfoButtonMaster.setTopMargin(R.dimen._new_space_32)
                binding.couponPageInfoTitle.text = App.getStringRes(R.string.coupon_page_title)
                binding.couponPageInfoDesc.text = getPageInfoDesc()
                // Set again on each refresh; this holder stays the single listener.
                binding.couponPageInfoDesc.setOnClickListener(this)
                binding.couponPageInfoOpenEcoupon.hide()
            }
            else -> {
            }
        }
    }

    /**
     * Lets a caller reuse the wrapper after an earlier SUCCESS or ERROR, because the state goes
     * back to READY first.
     */
    fun resetPinTicketMessage(): PinTicketMessageWrapper {
        bindingMsgWrapper.state = PinTicketMessageWrapper.PinTicketState.READY
        return bindingMsgWrapper
    }

    override fun onClick(pView: View) {
        // currentBetting is read before any branch; a missing one only skips opening the ticket
        // detail.
        val ticketWasCreated: BettingStorage? = dialogHolder.currentBetting
        if (pView == binding.couponPageInfoButtonMaster) {
            CrashlyticsHelper.buttonClicked("CouponInfoHolder_buttonMaster")
            closeDialog()
        } else if (pView == binding.couponPageInfoDesc) {
            CrashlyticsHelper.buttonClicked("CouponInfoHolder_couponPageInfoDesc")
            closeDialog()
            // The dialog is closed either way; only opening the ticket detail needs a betting.
            if (ticketWasCreated == null) return
            val ticketItem = TicketItem()
            // A missing coupon counts as not live.
            ticketItem.isLive = ticketWasCreated.coupon?.isLive ?: false
            ticketItem.ticketID = ticketWasCreated.ticketId
            TicketTool.openTicketDetail(ticketItem)
        } else if (pView == binding.couponPageInfoOpenEcoupon) {
            CrashlyticsHelper.buttonClicked("CouponInfoHolder_couponPageInfoOpenEcoupon")
            closeDialog()
            // The account screen opens only for a logged-in client, with the argument 2.
            if (App.server.isClientLoggedOnLocal) {
                App.screen.contentOpen(MyAccountFragment::class.java, 2)
            }
        } else if (pView == bindingMsg.couponMsgBtn) {
            CrashlyticsHelper.buttonClicked("CouponInfoHolder_couponMsgBtn")
            closeDialog()
            // Home is opened before registration, so registration starts from the home content.
            App.screen.contentOpenHome()
            SideMenuFragment.openRegistration()
        }
    }

    fun closeDialog() {
        // Win info is cleared before the dialog is closed, then one survey type at most is
        // checked.
        dialogHolder.clearCouponWinInfo()
        dialogHolder.closeWinInfo()
        // Multiwin wins over the betslip flag, and a missing betting or coupon counts as not
        // multiwin.
        val isMultiwin = dialogHolder.currentBetting?.coupon?.isMultiwin ?: false
        if (isMultiwin) {
            App.getSurveyTool().checkAndShowSurvey(SurveyTool.SurveyType.MULTIWIN)
        } else if (App.data.appInfo.surveyBetslipEnabled) {
            App.getSurveyTool().checkAndShowSurvey(SurveyTool.SurveyType.COUPON_CREATOR_2)
        }
    }

    /**
     * With no current betting the result is an empty text without spans.
     */
    private fun getPageInfoDesc(): SpannableString {
        val betData = dialogHolder.currentBetting
        if (betData != null) {
            val showPrintTicketCode = !betData.isEcoupon

            // Every dot becomes a comma, so a raw value of 125.50 turns into 125,50, then a space
            // and the currency.
            val toWin = betData.totalWinToPayRaw.replace(".", ",") + " " + App.envrs.currency
            val message =
                contentView.context.getString(R.string.coupon_page_desc, betData.ticketNumber, toWin)
            val messageWithStyle = SpannableString(message)
            // Both indices are the first match in the formatted message, and the spans are placed
            // from them.
            val winIndex = message.indexOf(toWin, ignoreCase = false)
            val printTicketCodeIndex = message.indexOf(betData.ticketNumber, ignoreCase = false)
            //spannable code
            setSpanText(
                messageWithStyle,
                ForegroundColorSpan(App.getColorRes(R.color.coupon_blue_link)),
                printTicketCodeIndex,
                printTicketCodeIndex + betData.ticketNumber.length
            )
            //spannable code
            setSpanText(
                messageWithStyle,
                UnderlineSpan(),
                printTicketCodeIndex,
                printTicketCodeIndex + betData.ticketNumber.length
            )
            // The bold span is added only for a betting that is not an eCoupon. It runs from the
            // win amount up to the last character of the message, but does not cover that last
            // character.
            if (showPrintTicketCode) { //spannable amount to win
                setSpanText(
                    messageWithStyle,
                    StyleSpan(App.getFontRes(contentView.context, R.font.inter_bold).style),
                    winIndex,
                    message.length - 1
                )
            }
            return messageWithStyle
        } else {
            return SpannableString("")
        }
    }

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the range unstyled.
     */
    private fun setSpanText(spannable: SpannableString, style: Any, startIndex: Int, endIndex: Int) {
        spannable.setSpan(
            style,
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

}
