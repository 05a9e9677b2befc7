/*
 * Handles clicks on the split count error message as a function of ClickType. A text tap only logs
 * tracking with the message text. A button tap first sends ChangeMultiwinMaxSplitValueCount
 * through the holder's onMsgItemAction and then logs the button text. Both use
 * multi_infomin_warning_maxcoupons, and any other click type, such as LINK, does nothing.
 */
package cz.teldedex.sts.coupon

internal class SplitCountErrorClick(
    private val splitCountErrorTxt: String,
    private val holder: NewCouponMsgHolder,
    private val splitCountErrorBtnTxt: String
) : (NewCouponMsgHolder.MsgItem.ClickType) -> Unit {
    override fun invoke(clickType: NewCouponMsgHolder.MsgItem.ClickType) {
        when (clickType) {
            NewCouponMsgHolder.MsgItem.ClickType.TEXT -> {
                NewCouponMessagesHolder.trackingClickOnErrorMsg(splitCountErrorTxt, false, "multi_infomin_warning_maxcoupons")
            }
            NewCouponMsgHolder.MsgItem.ClickType.BUTTON -> {
                holder.onMsgItemAction.invoke(NewCouponMsgHolder.MsgItemAction.ChangeMultiwinMaxSplitValueCount)
                NewCouponMessagesHolder.trackingClickOnErrorMsg(splitCountErrorBtnTxt, true, "multi_infomin_warning_maxcoupons")
            }
            else -> {}
        }
    }
}
