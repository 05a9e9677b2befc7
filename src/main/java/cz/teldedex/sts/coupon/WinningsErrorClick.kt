/*
 * Handles clicks on the winnings error message as a function of ClickType. A text tap logs the
 * message text under multi_infomin_warning_main. A button tap sends ChangeMultiwinMaxSplitValue
 * through the holder's onMsgItemAction, then logs under multi_infomin_warning_button. Any other
 * click type is ignored.
 */
package cz.teldedex.sts.coupon

internal class WinningsErrorClick(
    private val multiwinMsgTxt: String,
    private val holder: NewCouponMsgHolder,
    private val multiwinBtnTxt: String
) : (NewCouponMsgHolder.MsgItem.ClickType) -> Unit {

    override fun invoke(clickType: NewCouponMsgHolder.MsgItem.ClickType) {
        when (clickType) {
            NewCouponMsgHolder.MsgItem.ClickType.TEXT -> {
                NewCouponMessagesHolder.trackingClickOnErrorMsg(multiwinMsgTxt, false, "multi_infomin_warning_main")
            }
            NewCouponMsgHolder.MsgItem.ClickType.BUTTON -> {
                holder.onMsgItemAction.invoke(NewCouponMsgHolder.MsgItemAction.ChangeMultiwinMaxSplitValue)
                NewCouponMessagesHolder.trackingClickOnErrorMsg(multiwinBtnTxt, true, "multi_infomin_warning_button")
            }
            else -> {}
        }
    }
}
