/*
 * Drives the info page of the coupon dialog shown after a bet is confirmed or an e-coupon is
 * saved, reading the current betting and panel from the owning NewCouponDialogHolder. Each
 * onRefreshView chooses the title, a description with a coloured, underlined link text and a bold
 * win amount, and which buttons show for the panel. onClick detaches every listener through
 * disableUI before closing through closeDialog, and the uiEnabled flag decides whether the next
 * refresh reattaches them. The pin-ticket message wrapper moves from READY to PROCESSING and then
 * to SUCCESS or ERROR as the pin request runs, and each result refreshes the dialog on the UI
 * thread.
 */
package cz.teldedex.sts.coupon

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View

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
import cz.teldedex.sts.gui.betting.PinTicketMessageWrapper.PinTicketState
import cz.teldedex.sts.tool.SocialTool
import cz.teldedex.sts.tool.TicketTool
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.setTopMargin
import cz.teldedex.sts.util.show

class NewCouponInfoHolder(pContentView: View, val dialogHolder: NewCouponDialogHolder) : UIHolder() {

    /**
     * The page is looked up by id inside the passed view, and the message item is bound from a
     * layout nested inside that page.
     */
    private val binding = CouponPageInfoBinding.bind(pContentView.findViewById(R.id.coupon_page_info))
    private val bindingMsg = CouponMessageItemBinding.bind(binding.couponMessageItemLay.root)
    private val bindingMsgWrapper = binding.couponPinTicketMessage
    /**
     * While true, onRefreshView attaches this holder as the click listener of the four clickable
     * views; disableUI clears it and closeDialog sets it again.
     */
    private var uiEnabled=true

    init {
        // contentView becomes the page root, so getPageInfoDesc reads its strings through this
        // page's context.
        contentView = binding.root

        bindingMsgWrapper.state = PinTicketState.READY
        // Pinning needs a current betting; the !! throws if the dialog holder has none when the
        // pin is tapped.
        bindingMsgWrapper.onPin = {
            bindingMsgWrapper.state = PinTicketState.PROCESSING

            val bs = dialogHolder.currentBetting!!
            SocialTool.pinTicket(
                bs.ticketNumber,
                {
                    // Both outcomes end in a full dialog refresh, so the panel is redrawn around
                    // the new wrapper state.
                    bindingMsgWrapper.state = PinTicketState.SUCCESS
                    App.runOnUiThread { dialogHolder.refreshView() }
                },
                {
                    bindingMsgWrapper.state = PinTicketState.ERROR
                    App.runOnUiThread { dialogHolder.refreshView() }
                }
            )
        }
        uiEnabled=true
    }

    override fun onRefreshView() {
        super.onRefreshView()

        // Listeners are reattached only while uiEnabled holds; after a click, onClick refreshes
        // with the flag forced false so the closing page stays unclickable.
        if (uiEnabled) {
            enableUI()
        }

        val panel = dialogHolder.panel
        when (panel) {
            NewCouponDialogHolder.Panel.CONFIRMED_BET -> {
                binding.couponPageInfoButtonMaster.setTopMargin(R.dimen._new_space_32)
                // The multiwin title appends a plural count: a splitCount of 3 gives the multiwin
                // title, a space and the form of coupons_plulars for 3. A missing count falls back
                // to 0.
                if (dialogHolder.currentBetting?.isMultiwin == true) {
                    val count = dialogHolder.currentBetting?.splitCount ?: 0
                    val couponsCount = App.context.resources.getQuantityString(R.plurals.coupons_plulars, count, count)
                    binding.couponPageInfoTitle.text = App.getStringRes(R.string.coupon_page_title_multiwin) + " " + couponsCount

                } else binding.couponPageInfoTitle.text = App.getStringRes(R.string.coupon_page_title)
                binding.couponPageInfoDesc.text = getPageInfoDesc(false)
                binding.couponPageInfoOpenEcoupon.hide()
                bindingMsg.couponMsgLay.hide()
            }

            NewCouponDialogHolder.Panel.ECOUPON_SAVED -> {
                // The e-coupon panel hides the pin message entirely; resetPinTicketMessage is what
                // puts it back to READY.
                bindingMsgWrapper.state = PinTicketState.GONE
                binding.couponPageInfoTitle.text = App.getStringRes(R.string.coupon_page_ecoupon_title)
                binding.couponPageInfoDesc.text = getPageInfoDesc(true)

                setViewForLoggedAndUnloggedUser()
            }

            else -> {}
        }
    }

    /**
     * Puts the pin wrapper back to READY and returns the same wrapper to the caller.
     */
    fun resetPinTicketMessage(): PinTicketMessageWrapper {
        bindingMsgWrapper.state = PinTicketState.READY
        return bindingMsgWrapper
    }

    // nastavení viditelnosti Ecouponu u přihlášeného/nepřihlášeného uživatele
    private fun setViewForLoggedAndUnloggedUser() {
        // Logged-in users get the open-e-coupon button and a 64 gap above the master button. Other
        // users see a message with a create-account button instead, and the gap is 32.
        if (App.server.isClientLoggedOnLocal()) {
            bindingMsg.couponMsgLay.hide()
            binding.couponPageInfoButtonMaster.setTopMargin(R.dimen._new_space_64)
            binding.couponPageInfoOpenEcoupon.show()
        } else {
            bindingMsg.couponMsgLay.show()
            bindingMsg.couponMsgItem.text = App.getStringRes(R.string.coupon_page_ecoupon_unlogged_user)
            bindingMsg.couponMsgBtn.show()
            binding.couponPageInfoOpenEcoupon.hide()
            binding.couponPageInfoButtonMaster.setTopMargin(R.dimen._new_space_32)
            bindingMsg.couponMsgBtn.text = App.getStringRes(R.string.create_acount)
        }
    }

    override fun onClick(pView: View) {
        // Every click reads the current betting with !!, so a click while none is set throws
        // before any branch runs.
        val betting = dialogHolder.currentBetting!!
        if (pView == binding.couponPageInfoButtonMaster) {
            disableUI()
            CrashlyticsHelper.buttonClicked("CouponInfoHolder_buttonMaster")
            closeDialog()

        } else if (pView == binding.couponPageInfoDesc) {
            disableUI()
            CrashlyticsHelper.buttonClicked("CouponInfoHolder_couponPageInfoDesc")
            closeDialog(true)
            // při multiwinu přesměrovat na Moje tikety
            if (betting.isMultiwin)
                App.screen.contentOpen(MyAccountFragment::class.java, null)
            else TicketTool.openTicketDetail(TicketItem().apply {
                // The detail is opened from only the ticket id and the live flag; a coupon whose
                // live state is unknown counts as not live.
                isLive = betting.coupon?.isLive == true
                ticketID = betting.ticketId
            })
        } else if (pView == binding.couponPageInfoOpenEcoupon) {
            disableUI()
            CrashlyticsHelper.buttonClicked("CouponInfoHolder_couponPageInfoOpenEcoupon")
            closeDialog(true)
            if (App.server.isClientLoggedOnLocal())
                // 2 is passed as the start tab for MyAccountFragment; nothing opens for a user who
                // is not logged in locally.
                App.screen.contentOpen(MyAccountFragment::class.java, 2/*myAccount_startTab*/)

        } else if (pView == bindingMsg.couponMsgBtn) { //registrace
            disableUI()
            CrashlyticsHelper.buttonClicked("CouponInfoHolder_couponMsgBtn")
            closeDialog(true)
            App.screen.contentOpenHome()
            SideMenuFragment.openRegistration()
        }

        // Each branch calls closeDialog, which sets uiEnabled back to true for the next time the
        // dialog shows; this refresh keeps the click listeners detached while it closes.
        val enableAfter = uiEnabled
        uiEnabled = false
        onRefreshView()
        uiEnabled = enableAfter
    }

    /**
     * Clears the win info before closing, then resets the coupon type. closeAfter is forwarded to
     * closeWinInfo, and only the master button passes false. Resetting uiEnabled lets the next
     * refresh reattach the listeners.
     */
    fun closeDialog(closeAfter: Boolean = false) {
        dialogHolder.clearCouponWinInfo()
        dialogHolder.closeWinInfo(closeAfter = closeAfter)
        uiEnabled=true
        val surveyBetslipEnabled=App.data.appInfo.surveyBetslipEnabled
        dialogHolder.resetCouponType()
    }

    private fun getPageInfoDesc(
        isEcoupon: Boolean
    ): SpannableString {
        // Without a current betting the description is empty and no spans are set.
        val betting = dialogHolder.currentBetting ?: return SpannableString("")
        // The amount gets a comma as its decimal separator plus the app currency: "125.50" becomes
        // "125,50", a space and the currency. The same string is searched later to place the bold
        // span.
        val winToPay = betting.totalWinToPay.replace(".", ",") + " " + App.envrs.currency
        var desc = contentView.context.getString(R.string.coupon_page_desc, betting.ticketNumber, winToPay)
        var descEcoupon = contentView.context.getString(R.string.my_tickets)
        // Later assignments win: the e-coupon text replaces the default, and multiwin replaces
        // either one, with the my_tickets text in place of the ticket number.
        if(isEcoupon) {
            desc = contentView.context.getString(R.string.coupon_page_desc_for_ecoupon, betting.ticketNumber)
        }
        if (betting.isMultiwin){
            desc = contentView.context.getString(R.string.coupon_page_desc_multiwin, descEcoupon, winToPay)
        }

        val output = SpannableString(desc)
        // Link styling covers the first case-sensitive occurrence of the ticket number, or of the
        // my_tickets text for multiwin.
        setClickableLinkSpan(output, if(!betting.isMultiwin) betting.ticketNumber else descEcoupon)
        if(!isEcoupon) {
            // Bold runs from the first occurrence of winToPay to one character before the end of
            // desc, so the last character stays regular; e-coupon descriptions get no bold.
            val start = output.indexOf(winToPay, 0, false)
            setSpanText(
                output,
                StyleSpan(App.getFontRes(contentView.context, R.font.inter_bold).style),
                start, desc.length - 1
            )
        }
        return output
    }

    /**
     * Only colour and underline are applied here; the tap itself is caught by the click listener
     * on the whole description view.
     */
    private fun setClickableLinkSpan(span: SpannableString, text: String) {
        val start = span.indexOf(text, 0, false)
        setSpanText(
            span,
            ForegroundColorSpan(App.getColorRes(R.color.bcc_key_text_blue)),
            start, start + text.length
        )
        setSpanText(span, UnderlineSpan(), start, start + text.length)
    }

    /**
     * With all four listeners detached at once, further taps during closing no longer reach
     * onClick.
     */
    private fun disableUI() {
        binding.couponPageInfoButtonMaster.setOnClickListener(null)
        binding.couponPageInfoDesc.setOnClickListener(null)
        binding.couponPageInfoOpenEcoupon.setOnClickListener(null)
        bindingMsg.couponMsgBtn.setOnClickListener(null)
        uiEnabled=false
    }
    /**
     * Leaves uiEnabled unchanged; onRefreshView calls this only when the flag is already true.
     */
    private fun enableUI() {
        binding.couponPageInfoButtonMaster.setOnClickListener(this)
        binding.couponPageInfoDesc.setOnClickListener(this)
        binding.couponPageInfoOpenEcoupon.setOnClickListener(this)
        bindingMsg.couponMsgBtn.setOnClickListener(this)
    }

    /**
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either of its
     * ends.
     */
    private fun setSpanText(span: SpannableString, spanItem: Any, start: Int, end: Int) {
        span.setSpan(spanItem, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
