/*
 * Renders one coupon message row in a RecyclerView. bindMsg runs the whole bind: it sets the
 * first-row top gap and colours and fills the message by its type. It then shows or hides the link
 * and button and applies optional per-item margins and alpha. Taps on the text, link and button go
 * to the item's onClick with a matching ClickType. The companion's tracking helper is what click
 * handlers such as SplitCountErrorClick call to log those taps.
 */
package cz.teldedex.sts.coupon

import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cz.teldedex.sts.App
import cz.teldedex.sts.Func
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.CouponMessageItemBinding
import cz.teldedex.sts.util.dpToPx
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.show
import cz.teldedex.sts.util.toggle

class NewCouponMessagesHolder(pView: View) : RecyclerView.ViewHolder(pView) {
    /**
     * Bound from the child view with id coupon_msg_lay, not from pView itself, so bindingItem.root
     * is that child.
     */
    private val bindingItem = CouponMessageItemBinding.bind(pView.findViewById(R.id.coupon_msg_lay))

    fun bindMsg(msgItem: NewCouponMsgHolder.MsgItem, position: Int, alpha: Float) {
        setFirstNotifTopMargin(position)
        setNotification(msgItem)

        if (msgItem.text.isNotEmpty()) {
            setOnClickForText(msgItem)
        }

        // Link and button are shown inside their setters and hidden here otherwise, so a recycled
        // holder does not keep a previous item's link or button visible.
        if (!msgItem.linkText.isNullOrEmpty()) {
            setUnderlineLink(msgItem)
        } else bindingItem.couponMsgLink.hide()

        if (!msgItem.btnText.isNullOrEmpty()) {
            setActionForBtn(msgItem)
        } else bindingItem.couponMsgBtn.hide()

        msgItem.margins?.let {
            // If the root's params are not RecyclerView.LayoutParams, the cast yields null and the
            // margins are skipped. Left and right go to start and end, so they swap sides in
            // right-to-left layouts.
            val layoutParams = bindingItem.root.layoutParams as? RecyclerView.LayoutParams
            layoutParams?.apply {
                marginStart = it.left
                topMargin = it.top
                bottomMargin = it.bottom
                marginEnd = it.right
            }
            // Reassigning the params makes the view request a new layout, so the changed margins
            // take effect.
            layoutParams?.let { bindingItem.root.layoutParams = it }
        }

        bindingItem.root.alpha = alpha
    }

    private fun setOnClickForText(msgItem: NewCouponMsgHolder.MsgItem) {
        bindingItem.couponMsgItem.setOnClickListener { msgItem.onClick(NewCouponMsgHolder.MsgItem.ClickType.TEXT) }
    }

    private fun setActionForBtn(msgItem: NewCouponMsgHolder.MsgItem) {
        bindingItem.couponMsgBtn.apply {
            show()
            text = msgItem.btnText
            setOnClickListener { msgItem.onClick?.invoke(NewCouponMsgHolder.MsgItem.ClickType.BUTTON) }
        }
    }

    private fun setUnderlineLink(msgItem: NewCouponMsgHolder.MsgItem) {
        bindingItem.couponMsgLink.apply {
            show()
            // UnderlineSpan covers the whole link text, from 0 to its length, with no span flags.
            val sStr = SpannableString(msgItem.linkText).apply { msgItem.linkText?.let { setSpan(UnderlineSpan(), 0, it.length, 0) } }
            text = sStr
            setOnClickListener { msgItem.onClick?.invoke(NewCouponMsgHolder.MsgItem.ClickType.LINK) }
        }
    }

    private fun setFirstNotifTopMargin(position: Int) {
        val params = bindingItem.couponMsgLay.layoutParams as ViewGroup.MarginLayoutParams
        // Only position 0 gets the extra gap of 10 dp converted to pixels. Every other row is
        // reset to 0 because holders are reused across positions.
        if (position == 0) {
            bindingItem.couponMsgLay.context.apply {
                params.topMargin = dpToPx(DP_FOR_FIRST_NOTIF)
                // Returns from setFirstNotifTopMargin itself, skipping the reset below.
                return
            }
        }
        params.topMargin = 0
    }

    private fun setNotification(msgItem: NewCouponMsgHolder.MsgItem) {
        val singleCouponMsgTxtColor: Int
        val couponMessageBack: Int
        // Each message type picks a text colour and a background drawable, and the colour also
        // tints the icon.
        when (msgItem.type) {
            NewCouponMsgHolder.MsgType.ERROR -> {
                singleCouponMsgTxtColor = R.color.bcc_msg_err_text
                couponMessageBack = R.drawable.coupon_message_error_bg
            }
            NewCouponMsgHolder.MsgType.WARNING -> {
                singleCouponMsgTxtColor = R.color.bcc_msg_war_text
                couponMessageBack = R.drawable.coupon_msg_warning_bg
            }
            NewCouponMsgHolder.MsgType.INFO -> {
                singleCouponMsgTxtColor = R.color.bcc_msg_inf_text
                couponMessageBack = R.drawable.coupon_msg_info_bg
            }
            NewCouponMsgHolder.MsgType.ENABLE -> {
                singleCouponMsgTxtColor = R.color.green_100
                couponMessageBack = R.drawable.coupon_msg_safebet_bg
            }
            else -> { singleCouponMsgTxtColor = -1; couponMessageBack = -1 }
        }

        bindingItem.messageIcon.apply {
            toggle(msgItem.icon != null)
            msgItem.icon?.let {
                setImageResource(it)
                setColorFilter(App.getColorRes(singleCouponMsgTxtColor), PorterDuff.Mode.SRC_IN)
            }
        }
        bindingItem.messageIcon.toggle(msgItem.icon != null)

        // The whole message layout is shown only when Func.isNoEmpty accepts the text.
        bindingItem.couponMsgLay.toggle(Func.isNoEmpty(msgItem.text))
        bindingItem.couponMsgItem.apply {
            setTextColor(App.getColorRes(singleCouponMsgTxtColor))
            bindingItem.couponMsgLay.setBackgroundResource(couponMessageBack)
            text = if (msgItem.hasSpannableParts()) msgItem.getSpannable() else msgItem.text
            // LinkMovementMethod lets clickable spans inside the spannable text receive taps.
            if (msgItem.hasSpannableParts()) movementMethod = LinkMovementMethod.getInstance()
        }
    }

    companion object {
        const val DP_FOR_FIRST_NOTIF = 10
        /**
         * Logs a multi_overview_click pageview. isBtn chooses button and user_modification versus
         * others and information, and is_live reflects whether the current coupon is live.
         */
        fun trackingClickOnErrorMsg(clickTxt: String, isBtn :Boolean, eventClick: String) {
            App.getTracking().logPageviewEvent("multi_overview_click", "", mutableMapOf(
                "event_click" to eventClick,
                "event_details" to clickTxt,
                "event_click_type" to (if (isBtn) "button" else "others"),
                "select_content" to if (isBtn) "user_modification" else "information",
                "is_live" to if (App.data.couponCurrent.isLive) "yes" else "no")
            )
        }
    }
}
