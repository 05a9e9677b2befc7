/*
 * Builds the betting-slip notice messages as reusable MsgItem values and shows or hides them in a
 * RecyclerView through MessagesAdapter, based on the current CouponItem, login state and credit
 * source. refreshMessages is the main path: it checks each rule in a fixed order, calls the
 * private showMsg to append or remove the matching item, and reports two flags through
 * onButtonEnableChange. Multiwin rules are split out into handleMultiwinMessages, which has one
 * branch for the V2 setting and one for the older rules. Clicks on items come back through each
 * item's onClick and go out to the owner as MsgItemAction values. The holder keeps safe-bet state
 * and an analytics id list across calls, and clearAllMsg resets the safe-bet part.
 */
package cz.teldedex.sts.coupon

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.selrevan.core.bets.MultiwinCalculator
import cz.teldedex.lib.Convert
import cz.teldedex.lib.base.UIHolder
import cz.teldedex.lib.model.CouponItem
import cz.teldedex.lib.util.Money
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.base.MessagesAdapter
import cz.teldedex.sts.coupon.NewCouponMsgHolder.MsgItem.MessageID
import cz.teldedex.sts.dialog.PayWallDialog
import cz.teldedex.sts.fragment.getLoginFragment
import cz.teldedex.sts.tool.RGLimitsNavigator
import cz.teldedex.sts.tool.SpannableTool
import cz.teldedex.sts.tool.TemporaryAccountHelper
import cz.teldedex.sts.tool.VerificationNavigator
import java.time.Clock

class NewCouponMsgHolder(
	pContentView: View,
	val adapter: MessagesAdapter,
	val onMsgItemAction: (MsgItemAction) -> Unit
): UIHolder() {

	/**
	 * Safe-bet state across refreshes: null until a safe bet is seen as allowed and on, true after
	 * that, and false once the rules stop allowing it; clearAllMsg sets it back to null.
	 */
	private var onceSafeBetValid: Boolean? = null
	/**
	 * Set after the turned-off safe-bet notice has been evaluated; the first branch of the
	 * safe-bet when in refreshMessages clears it again while a prematch coupon is allowed a safe
	 * bet but has none.
	 */
	private var onceSafeBetInValid = false

	/**
	 * This init block runs before the property initializers below it, so contentView is already
	 * set when listView looks up its RecyclerView.
	 */
	init {
		this.contentView = pContentView
	}

	companion object {
		/**
		 * Auto-hide times in milliseconds, passed to showMsg, which removes the item after the
		 * delay.
		 */
		const val DURATION_LONG_MSG = 10000

		//normal message
		const val DURATION_NORMAL_MSG = 3000
	}

	private val maxWinTxt = App.getStringRes(R.string.multiwin_max_win)
	private val minOddMsg = MsgItem(MessageID.ID105, MsgType.ERROR, App.getStringRes(R.string.msg_minimal_odd_for_bet), holder = this)
	private val minBetMsg = MsgItem(MessageID.ID106, MsgType.ERROR, App.getStringRes(R.string.lib_msg_bet_value_min), holder = this)
	private val maxBetMsg = MsgItem(MessageID.ID107, MsgType.ERROR, App.getStringRes(R.string.lib_msg_bet_value_max), holder = this)
	/**
	 * Shown by refreshMessages only for coupons that are neither multiwin nor combi and whose
	 * total win reaches 500000.0.
	 */
	private val maxWinMsg = MsgItem(MessageID.ID108, MsgType.INFO, App.getStringRes(R.string.max_win_text_coupon), holder = this)
	private val maxWinMultiwinMsg = MsgItem(
		id = MessageID.ID109,
		type = MsgType.ERROR,
		text = maxWinTxt,
		holder = this,
		spanParts = listOf(MsgItem.SpanPart(App.getStringRes(R.string.multiwin_max_win_bold), SpannableTool.SpanType.BOLD)),
		onClick = {
			when (it) {
				MsgItem.ClickType.TEXT -> NewCouponMessagesHolder.trackingClickOnErrorMsg(maxWinTxt, false, "Empty")
				else -> {}
			}
		}
	)
	private val lackMoney = MsgItem(MessageID.ID110, MsgType.ERROR, App.getStringRes(R.string.lib_msg_bet_lack_money), holder = this)
	val multiwinLiveInfo = MsgItem(MessageID.ID111, MsgType.INFO, App.getStringRes(R.string.coupon_multiwininfo_live_message), holder = this)
	/**
	 * Created lazily on first use rather than together with the other items.
	 */
	private val fastbetEnabled by lazy {
		MsgItem(
			MessageID.FastbetEnabled,
			MsgType.ENABLE,
			App.getStringRes(R.string.fast_bet_enabled),
			holder = this,
			icon = com.selrevan.gui.R.drawable.ic_success
		)
	}
	private val fastbetInProgress by lazy {
		MsgItem(MessageID.FastbetInProgress, MsgType.INFO, App.getStringRes(R.string.fast_bet_in_progress), holder = this)
	}
	/**
	 * The text starts empty and refreshMessages fills it with the missing amount before showing
	 * the item; the button only acts when the client is logged in, and it collapses the dialog
	 * before opening the pay wall.
	 */
	private val addMoney = MsgItem(
		id = MessageID.ID112,
		type = MsgType.INFO,
		text = "", //set dynamically
		holder = this,
		btnText = App.getStringRes(R.string.add_deposit),
		onClick = {
			when (it) {
				MsgItem.ClickType.BUTTON -> {
					if (App.server.isClientLoggedOnLocal()) {
						onMsgItemAction(MsgItemAction.CollapseDialog)
						PayWallDialog.open()
					}
				}
				else -> {}
			}

		}
	)

	private val extraTxt = App.getStringRes(R.string.percent_tax_text)
	/**
	 * The is_live value in this analytics map is read once, when the holder is built, and is not
	 * updated on later refreshes.
	 */
	private val extraTax = MsgItem(
		MessageID.ID113,
		MsgType.WARNING,
		extraTxt,
		holder = this,
		spanParts = listOf(
			MsgItem.SpanPart(App.getStringRes(R.string.percent_tax_bold), SpannableTool.SpanType.BOLD),
			MsgItem.SpanPart(App.getStringRes(R.string.percent_tax_bold2), SpannableTool.SpanType.BOLD)
		),
		analyticsViewEventName = "multi_overview_infotax_view",
		analyticsViewData = mutableMapOf(
			"event_click" to "Empty",
			"event_details" to extraTxt,
			"event_click_type" to "others",
			"select_content" to "information",
			"is_live" to if (App.data.couponCurrent.isLive) "yes" else "no"
		),
		onClick = {
			when (it) {
				MsgItem.ClickType.TEXT -> {
					trackingInfoSaving(App.data.couponCurrent, "multi_overview_click", "multi_infotax", extraTxt, false)
				}
				else -> {}
			}

		}
	)
	private val multiwinOpenTxt = App.data.appInfo.multiwinNotificationText1
	private val multiwinOpenBtnTxt = App.getStringRes(R.string.multiwin_split_coupon)
	/**
	 * Shown by handleMultiwinMessages under rules that differ between the V2 and the older branch;
	 * a button click asks the owner to open or recalculate multiwin, then logs the click with the
	 * coupon's stake, win and odds.
	 */
	private val multiwinOpenOrRecalculate = MsgItem(
		MessageID.ID103,
		MsgType.ENABLE,
		multiwinOpenTxt,
		holder = this,
		btnText = multiwinOpenBtnTxt,
		analyticsViewEventName = "multi_overview_infosavings_view",
		analyticsViewData = mutableMapOf(
			"event_click" to "Empty",
			"event_details" to multiwinOpenTxt,
			"event_click_type" to "others",
			"select_content" to "information",
			"is_live" to if (App.data.couponCurrent.isLive) "yes" else "no"
		),
		onClick = {
			when (it) {
				MsgItem.ClickType.TEXT -> trackingInfoSaving(App.data.couponCurrent, "multi_overview_click", "multi_infosavings", multiwinOpenTxt, false)
				MsgItem.ClickType.BUTTON -> {
					onMsgItemAction(MsgItemAction.OpenOrRecalculateMultiwin)
					trackingInfoSaving(App.data.couponCurrent, "multi_overview_click", "multi_infosavings_button_enable", multiwinOpenBtnTxt, true)
				}
				else -> {}
			}

		}
	)
	private val multiwinMaxSplitWinningsErrorTxt = App.getStringRes(R.string.multiwin_split_winnings_too_low)
	private val multiwinMaxSplitWinningsError = MsgItem(
		MessageID.ID114,
		MsgType.ERROR,
		multiwinMaxSplitWinningsErrorTxt,
		holder = this,
		spanParts = listOf(MsgItem.SpanPart(App.getStringRes(R.string.multiwin_split_winnings_too_low_bold), SpannableTool.SpanType.BOLD)),
		analyticsViewEventName = "multi_overview_infomin_warning_view",
		analyticsViewData = mutableMapOf(
			"event_details" to multiwinMaxSplitWinningsErrorTxt,
			"event_view_type" to "others",
			"select_content" to "information",
			"is_live" to if (App.data.couponCurrent.isLive) "yes" else "no"
		),
		onClick = {
			when (it) {
				MsgItem.ClickType.TEXT -> {
					NewCouponMessagesHolder.trackingClickOnErrorMsg(multiwinMaxSplitWinningsErrorTxt, false, "multi_infomin_warning_minwin")
				}
				else -> {}
			}
		}

	)
	/**
	 * These are vars because handleMultiwinMessages rebuilds them with new formatted amounts and
	 * swaps them in through changeAndHideIfDifferent.
	 */
	private var multiwinWinningsError = createMultiwinWinningsError("")
	private var multiwinMaxSplitCountError = createMultiwinSplitCountError("")
	/**
	 * The text is formatted with the number 85.
	 */
	private val oddsCountLimit = MsgItem(MessageID.ID117, MsgType.ERROR, App.getStringRes(R.string.coupon_error_max_items, 85), holder = this)
	private val resolveNotification = MsgItem(MessageID.ID119, MsgType.INFO, App.getStringRes(R.string.coupon_msg_progress), holder = this)
	/**
	 * Built with an empty value; showResolveTicketStop resets the text with the real value before
	 * showing it.
	 */
	private val resolveStop = MsgItem(MessageID.ID120, MsgType.ERROR, App.getStringRes(R.string.coupon_stake_change_error, ""), holder = this)
	private val betGamesBonusAccount = MsgItem(MessageID.ID122, MsgType.ERROR, App.getStringRes(R.string.betgames_bonus_error, ""), holder = this)
	/**
	 * Used as the template for betting-finish variants made with copy, and its text is overwritten
	 * by showMsg(String?).
	 */
	private val bettingFinish = MsgItem(MessageID.ID123, MsgType.ERROR, "", holder = this)
	private val suspendedOrFinishedItem = MsgItem(MessageID.ID124, MsgType.ERROR, App.getStringRes(R.string.suspended_and_finished_item_error), holder = this)
	private val betbuilderNotEnoughOdds = MsgItem(MessageID.ID121, MsgType.ERROR, App.getStringRes(R.string.custombet_error_too_few_odds), holder = this)
	private val generalCollision = MsgItem(
		id = MessageID.ID132,
		type = MsgType.ERROR,
		text = App.getStringRes(R.string.conflicted_items_error),
		holder = this,
		linkText = App.getStringRes(R.string.conflicted_items_link),
		onClick = {
			when (it) {
				MsgItem.ClickType.LINK -> onMsgItemAction(MsgItemAction.OpenConflictsInfoDialog)
				else -> { }
			}
		}
	)
	private val uncheckedItems = MsgItem(MessageID.ID125, MsgType.WARNING, App.getStringRes(R.string.betslip_warning_no_selected_item_on_ticket), holder = this)
	/**
	 * Both the clickable span and the button act on safe bet: the span opens the safe-bet dialog,
	 * and the button asks the owner to switch safe bet on.
	 */
	private val safeBetMsg = MsgItem(
		MessageID.ID102,
		MsgType.INFO,
		App.getStringRes(R.string.safe_bet_msg_info),
		holder = this,
		spanParts = listOf(createSafeBetLinkPart(App.getStringRes(R.string.safe_bet_msg_info_link))),
		btnText = App.getStringRes(R.string.btn_safebet),
		onClick = {
			when (it) {
				MsgItem.ClickType.BUTTON -> {
					onMsgItemAction.invoke(MsgItemAction.ChangeSafeBet(true))
				}
				else -> { }
			}
		}
	)
	private val setSafeBet = MsgItem(MessageID.ID126, MsgType.ENABLE, App.getStringRes(R.string.set_safe_bet_msg), holder = this)
	private val turnedOffSafeBet = MsgItem(MessageID.ID127, MsgType.WARNING, App.getStringRes(R.string.turned_off_safe_bet_msg), holder = this)
	private val safeBetInvalid = MsgItem(
		MessageID.ID128,
		MsgType.WARNING,
		App.getStringRes(R.string.was_safe_bet_valid),
		holder = this,
		spanParts = listOf(createSafeBetLinkPart(App.getStringRes(R.string.was_safe_bet_valid_msg_link)))
	)

	/**
	 * Makes a clickable span in the link colour whose click sends OpenSafeBetDialog to the owner.
	 */
	private fun createSafeBetLinkPart(partText: String) =
		MsgItem.SpanPart(partText, SpannableTool.SpanType.CLICKABLE, App.getColorRes(R.color.winnings_message_color_link)) {
			openSafeBetDialog()
		}

	private fun openSafeBetDialog() {
		onMsgItemAction(MsgItemAction.OpenSafeBetDialog)
	}


	val listView: RecyclerView = contentView.findViewById(R.id.odds_recycler_view)

	/**
	 * Ids of items sent as view analytics are added here; clearSessionForAnalytics empties the
	 * list.
	 */
	private val messagesSentToAnalyticsThisSession: ArrayList<MessageID> = ArrayList()

	private val verificationNavigator = VerificationNavigator(App.data.appInfo, App.data.clientInfo, TemporaryAccountHelper(App.data.clientInfo, Clock.systemDefaultZone(), App.bsLib.setting))

	fun clearSessionForAnalytics() {
		messagesSentToAnalyticsThisSession.clear()
	}

	/**
	 * Rules are checked in order and each one can clear okFlag; enableBtn is cleared by the empty,
	 * minimum-odd and minimum-stake checks, and it is set again in the credit check. Example: a
	 * single coupon with stake 10 and main credit 4 shows lackMoney and addMoney and ends with
	 * okFlag false.
	 */
	fun refreshMessages(coupon: CouponItem, isBetting: Boolean, isBetgames: Boolean, isFastBet: Boolean, onButtonEnableChange: (Boolean, Boolean) -> Unit) {
		val isLogged = App.server.isClientLoggedOnLocal()
		// Credit source 0 is treated as the main account; any other value uses creditBonus in the
		// credit check below.
		val isMainCredit = App.properts.creditSource == 0
		// Combi coupons use the total stake across all combinations, and other coupons use the
		// single bet value.
		val stakeValue = if (!coupon.isCombi) coupon.betValue.get() else coupon.totalCombiBetValue.get()
		val winValue = coupon.totalWinValue.get()
		val isSafeBet = coupon.isSafeBet

		showMsg(fastbetInProgress, isFastBet && isBetting)

		// A fast bet never counts as empty, even if no odd is checked.
		val couponIsEmpty = !isFastBet && coupon.odds.none { it.isChecked }
		showMsg(uncheckedItems, couponIsEmpty && !isBetting)

		var enableBtn = !couponIsEmpty

		// The minimum-odd message also needs every odd to be available, but the button is blocked
		// whenever the total odd is low.
		var okFlag = !isFastBet && !couponIsEmpty && coupon.isTotalOddLow(true)
		showMsg(minOddMsg, okFlag && !isBetting && coupon.areAllOddsAvailable(isBetgames))
		enableBtn = enableBtn && !okFlag


		okFlag = stakeValue < App.properts.betMinValue && !isBetting
		showMsg(minBetMsg, okFlag)
		enableBtn = enableBtn && !okFlag

		// The stake limit grows with the combinations: for example, 3 combinations give 3 ×
		// 500000.0 = 1500000.0, and a non-combi coupon stays at 500000.0.
		val maxFlag = if (coupon.isCombi) coupon.combiGroup.combinationsCount * 500000.0 else 500000.0


		maxBetMsg.text = App.getStringRes(R.string.lib_msg_bet_value_max_dynamic, Money().set(maxFlag).getValue(true))

		showMsg(maxBetMsg, stakeValue >= maxFlag && !isBetting)
		showMsg(maxWinMsg, !coupon.isMultiwin && !coupon.isCombi && winValue >= 500000.0 && !isBetting)

		// Because of && short-circuiting, handleMultiwinMessages is not called when enableBtn is
		// already false, so in that case its messages stay as they were.
		okFlag = enableBtn && handleMultiwinMessages(coupon, isBetting, isBetgames)


		val okFlag2 = coupon.areAllBetbuildersFilled()
		showMsg(betbuilderNotEnoughOdds, !okFlag2 && !isBetting)

		okFlag = okFlag && okFlag2

		// Only shown when the betbuilders are filled, so it never appears together with
		// betbuilderNotEnoughOdds.
		showMsg(suspendedOrFinishedItem, okFlag2 && !coupon.areAllOddsAvailable(isBetgames) && !isBetting)

		okFlag = okFlag && coupon.areAllOddsAvailable(isBetgames)

		val collisionPresent = coupon.isAnyCollision() || coupon.isCollisionSpecialOffer()

		showMsg(generalCollision, collisionPresent && !isBetting)

		okFlag = okFlag && !collisionPresent

		showMsg(betGamesBonusAccount, isBetgames && !isMainCredit && !isBetting)
		okFlag = okFlag && !(isBetgames && !isMainCredit)

		val isPrematch = !coupon.isLive && !coupon.isCombi
		// The allowance is read from App.data.couponCurrent, not from the coupon argument.
		val isAllowedSafeBet = App.data.couponCurrent.validRulesForSafeBet().isAllowedSafeBet()
		showMsg(safeBetMsg, isPrematch && isAllowedSafeBet && !isSafeBet)
		// Only the first matching branch runs. If the rules stop allowing a safe bet while it is
		// on, this call only switches the coupon's flag off. The local isSafeBet is still true, so
		// safeBetInvalid stays hidden until the next refresh, which sets onceSafeBetValid to false
		// and then shows it.
		when {
			isPrematch && isAllowedSafeBet && !isSafeBet -> onceSafeBetInValid = false
			isAllowedSafeBet && isSafeBet -> onceSafeBetValid = true
			!isAllowedSafeBet && isSafeBet -> coupon.isSafeBet = false
			!isAllowedSafeBet && onceSafeBetValid == true -> onceSafeBetValid = false
			else -> {}
		}
		showMsg(setSafeBet, isPrematch && isAllowedSafeBet && isSafeBet && onceSafeBetValid == true)
		// Shown with a 3000 ms timeout after the user turns off a safe bet that was valid before.
		showMsg(turnedOffSafeBet, !isBetting && isPrematch && isAllowedSafeBet && !isSafeBet && onceSafeBetValid == true && !onceSafeBetInValid, DURATION_NORMAL_MSG)
		if(!isBetting && isPrematch && isAllowedSafeBet && !isSafeBet && onceSafeBetValid == true) {
			onceSafeBetInValid = true
		}
		showMsg(safeBetInvalid, isPrematch && !isAllowedSafeBet && !isSafeBet && onceSafeBetValid == false)

		// Credit checks run only for a logged-in client who is not betting; otherwise both credit
		// messages are removed.
		if (isLogged && !isBetting) {

			if (isMainCredit) {
				val isLackMoney = stakeValue > App.data.clientInfo.credit
				if (isLackMoney) {
					// The missing amount is stake minus credit; for example, stake 150 and credit
					// 100 give 50, and any dots in the formatted text are replaced by commas.
					addMoney.text = App.getStringRes(R.string.lib_msg_bet_append_money, Convert.prettyMoneyValue(stakeValue - App.data.clientInfo.credit, true).replace(".", ","))
				}
				showMsg(lackMoney, isLackMoney)
				showMsg(addMoney, isLackMoney)
				// When every earlier check passed, the second flag is simply isLackMoney: true
				// when credit is short, and false otherwise.
				if (okFlag) enableBtn = isLackMoney
				okFlag = okFlag && !isLackMoney

			} else {
				// Bonus credit shows only the lack-money message and never the add-deposit one.
				val isLackMoney = stakeValue > App.data.clientInfo.creditBonus
				showMsg(lackMoney, isLackMoney)
				showMsg(addMoney, false)
				okFlag = okFlag && !isLackMoney
			}

		} else {
			showMsg(lackMoney, false)
			showMsg(addMoney, false)
		}

		onButtonEnableChange(okFlag, enableBtn)
	}

	/**
	 * Returns whether the multiwin rules allow betting. For Betgames it returns true at once and
	 * leaves every multiwin message untouched.
	 */
	private fun handleMultiwinMessages(coupon: CouponItem, isBetting: Boolean, isBetgames: Boolean): Boolean {
		if (isBetgames) {
			return true
		}
		var enableBtn = true
		val isCombi = coupon.isCombi
		val isMultiwin = coupon.isMultiwin
		val winValue = coupon.totalWinValue.get()
		val totalOdds = coupon.totalOdds
		val totalStake = coupon.multiwinTotalStake

		// The multiwin max-win limit matches the plain max-win check in refreshMessages, but it
		// blocks the button, which the plain check does not.
		showMsg(maxWinMultiwinMsg, isMultiwin && !isCombi && winValue >= 500000.0 && !isBetting)

		enableBtn = enableBtn && !(isMultiwin && !isCombi && winValue >= 500000.0 && !isBetting)

		showMsg(extraTax, coupon.hasExtraFee() && !isBetting)

		if (App.data.appInfo.allowMultiwinV2) {
			// Example: a multiwin win of 3000 split over 4 coupons gives 12000 as the value passed
			// to the calculator; a non-multiwin coupon counts as 1.
			val couponCountForMultiwinSplit = if (isMultiwin) {
				coupon.multiwinCouponCount
			} else {
				1
			}

			val maxPossibleWinValue = winValue * couponCountForMultiwinSplit

			// The open message needs fewer than 100 coupons and a calculated brutto win to pay
			// under 2280.0, and the line below adds a win above 2000.0, total odds under 1295.0
			// and a stake of at least 4.0.
			var okFlag = couponCountForMultiwinSplit < 100 && MultiwinCalculator.createInnitSplit(maxPossibleWinValue, totalStake.get(), totalOdds).winToPay.brutto < 2280.0
			showMsg(multiwinOpenOrRecalculate, okFlag && !isCombi && winValue > 2000.0 && totalOdds < 1295.0 && totalStake.get() >= 4.0 && !isBetting && App.data.appInfo.allowMultiwin)
			// In the V2 branch only the max-win check affects the result.
			return enableBtn
		} else {

			// The older branch offers multiwin only for coupons that are not already multiwin.
			var okFlag = !coupon.isMultiwin && !isCombi && winValue > 2000.0 && !isBetting && App.data.appInfo.allowMultiwin
			showMsg(multiwinOpenOrRecalculate, okFlag)

			// Uses the last max split value saved in the properties if there is one, and the
			// coupon's total win otherwise.
			val tempWinValue = App.properts.multiwinLastMaxSplitValue?.toDouble() ?: coupon.totalWinValue.get()
			okFlag = coupon.isMaxWinningsSplitTooLow(tempWinValue) && !isBetting
			showMsg(multiwinMaxSplitWinningsError, okFlag)

			var okFlag2 = enableBtn && !coupon.isMaxWinningsSplitTooLow(tempWinValue)

			val minStakePlusOffsetWinningsValue = coupon.minimalStakeWinValueMultiwinWithOffset

			// Both split errors are rebuilt on every call with fresh amounts;
			// changeAndHideIfDifferent keeps the old item when the text matches, so the adapter
			// sees the same instance.
			var newMultiwinWinningsError = createMultiwinWinningsError(minStakePlusOffsetWinningsValue.getValueForCoupon(true))
			okFlag = coupon.isTotalWinHigherThanMaxSplitWinning(tempWinValue)
			multiwinWinningsError = multiwinWinningsError.changeAndHideIfDifferent(newMultiwinWinningsError)

			val maxAvaiableWinnings = Money().set(MultiwinCalculator.calculateMaxSplitWin(App.data.appInfo.multiwinMaxSplitsAllowed, winValue))
			newMultiwinWinningsError = createMultiwinSplitCountError(maxAvaiableWinnings.getValueForCoupon(true))

			multiwinMaxSplitCountError = multiwinMaxSplitCountError.changeAndHideIfDifferent(newMultiwinWinningsError)

			val isMaxSplitCountError = coupon.isMaxSplitCountError(App.data.appInfo.multiwinMaxSplitsAllowed)
			// When both errors apply, only one is shown: the winnings error if the minimal-stake
			// win is above the maximum split win, and the count error otherwise.
			if (!isBetting && okFlag && isMaxSplitCountError) {
				// both errors apply: show the winnings error only if min pot win > multiwin max winnings
				showMsg(multiwinWinningsError, minStakePlusOffsetWinningsValue.get() > maxAvaiableWinnings.get())
				showMsg(multiwinMaxSplitCountError, minStakePlusOffsetWinningsValue.get() <= maxAvaiableWinnings.get())

			} else {
				showMsg(multiwinWinningsError, okFlag && !isBetting)
				showMsg(multiwinMaxSplitCountError, isMaxSplitCountError && !isBetting)
			}

			okFlag2 = okFlag2 && !okFlag

			// Betting stays allowed only if the max-win check passed, the split win is not too
			// low, the total win is not above the maximum split win, and the split count is within
			// the limit.
			if(okFlag2 && !isMaxSplitCountError) {
				enableBtn = true
			} else {
				enableBtn = false
			}
			return enableBtn
		}
	}

	/**
	 * Compares only the text. When it changed, the old item is removed from the adapter and the
	 * new one is returned; the caller must store the result, or the old item can no longer be
	 * hidden.
	 */
	private fun MsgItem.changeAndHideIfDifferent(newMsg: MsgItem): MsgItem {
		return if (this.text != newMsg.text) {
			showMsg(this, false)
			newMsg
		} else {
			this
		}
	}

	fun showOddsCountLimit() {
		// App.screen is cast to Context for the toast, and the message is never added to the list.
		Toast.makeText(App.screen as Context, oddsCountLimit.text, Toast.LENGTH_LONG).show()
	}

	fun showBettingAction(idMsg: Int) {
		// Only betting action 14 shows the progress notice; other ids do nothing.
		if (idMsg == 14) {
			showMsg(resolveNotification, true)
		}
	}

	/**
	 * Replaces the progress notice with the stop error, which hides itself after 3000 ms.
	 */
	fun showResolveTicketStop(value: String) {
		showMsg(resolveNotification, false)
		resolveStop.text = App.getStringRes(R.string.coupon_stake_change_error, value)
		showMsg(resolveStop, true, DURATION_NORMAL_MSG)
	}

	fun showBettingFinish(idMsg: Int, textMsg: String?) {
		// Does nothing when the id is 0 and there is no text; otherwise the progress notice is
		// always removed first.
		if (idMsg != 0 || !textMsg.isNullOrEmpty()) {
			showMsg(resolveNotification, false)
			// Known codes are matched to limit or account messages with their own ids and links,
			// and any other code uses the given text, or the general ticket error when the text is
			// empty.
			val messageBettingFinish = when (idMsg) {
				100001 -> {
					bettingFinish.copy(
						id = MessageID.ID130,
						text = App.getStringRes(R.string.rg_limit_day_time_error),
						btnText = "",
						linkText = App.getStringRes(R.string.open_responsible_game),
						onClick = { setOnClickForRGLimitsOpen(it) }
					)
				}
				100002 -> {
					bettingFinish.copy(
						id = MessageID.ID131,
						text = App.getStringRes(R.string.rg_limit_month_time_error),
						btnText = "",
						linkText = App.getStringRes(R.string.open_responsible_game),
						onClick = { setOnClickForRGLimitsOpen(it) }

					)
				}
				100005 -> {
					bettingFinish.copy(
						id = MessageID.ID100,
						text = App.getStringRes(R.string.rg_limit_day_money_error),
						btnText = "",
						linkText = App.getStringRes(R.string.open_responsible_game),
						onClick = { setOnClickForRGLimitsOpen(it) }
					)
				}
				100006 -> {
					bettingFinish.copy(
						id = MessageID.ID104,
						text = App.getStringRes(R.string.rg_limit_month_money_error),
						btnText = "",
						linkText = App.getStringRes(R.string.open_responsible_game),
						onClick = { setOnClickForRGLimitsOpen(it) }
					)
				}
				100100 -> {
					bettingFinish.copy(
						id = MessageID.ID101,
						text = App.getStringRes(R.string.coupon_error_temp_account),
						btnText = "",
						linkText = App.getStringRes(R.string.finish_registration),
						onClick = {
							when (it) {
								MsgItem.ClickType.LINK -> {
									onMsgItemAction(MsgItemAction.CollapseDialog)
									verificationNavigator.openVerification(VerificationNavigator.Source.OTHER, null)
								}
								else -> {}
							}
						}
					)
				}
				else -> {
					bettingFinish.copy(
						id = MessageID.ID129,
						text = if (textMsg.isNullOrEmpty()) App.getStringRes(R.string.lib_msg_ticket_error_universal) else textMsg,
						btnText = "",
						linkText = ""
					)
				}
			}

			// Code 100000 only removes the progress notice and shows no message.
			when (idMsg) {
				100000 -> {}
				else -> {
					showMsg(messageBettingFinish, true, DURATION_NORMAL_MSG)
				}
			}
		}
	}

	/**
	 * Only a link click acts: it collapses the dialog, then opens the RG limits for a logged-in
	 * client or the login screen otherwise.
	 */
	private fun setOnClickForRGLimitsOpen(clickType: MsgItem.ClickType) {
		when (clickType) {
			MsgItem.ClickType.LINK -> {
				onMsgItemAction(MsgItemAction.CollapseDialog)
				checkLoggedUserBeforeRGorLogin()
			}
			else -> {}
		}
	}

	/**
	 * Overwrites the shared bettingFinish text; a null or blank message falls back to the general
	 * ticket error, and the item stays until it is removed.
	 */
	fun showMsg(msg: String?) {
		if(msg.isNullOrBlank()) {
			bettingFinish.text = App.getStringRes(R.string.lib_msg_ticket_error_universal)
		} else {
			bettingFinish.text = msg
		}
		showMsg(bettingFinish, true)
	}

	fun showFastBetEnabled(enabled: Boolean) {
		showMsg(fastbetEnabled, enabled, DURATION_NORMAL_MSG)
	}

	/**
	 * Empties the adapter and resets the safe-bet tracking, including switching safe bet off on
	 * the current coupon; onceSafeBetInValid is left as it is.
	 */
	fun clearAllMsg() {
		adapter.msgClear()
		onceSafeBetValid = null
		App.data.couponCurrent.isSafeBet = false
	}

	private fun checkLoggedUserBeforeRGorLogin() {
		if (App.server.isClientLoggedOnLocal()) {
			RGLimitsNavigator.openRGLimits()
		} else {
			App.screen.contentAdd(getLoginFragment(), null)
		}
	}

	/**
	 * A duration of -1 means no auto-hide. Scrolling, analytics and the delayed removal happen
	 * only when msgAppend reports true. For example, with duration 3000 the item is removed 3000
	 * ms after it was appended.
	 */
	private fun showMsg(item: MsgItem, show: Boolean, duration: Int = -1) {
		if (show) {
			val msgAppend = adapter.msgAppend(item)
			if (msgAppend) {
				listView.smoothScrollToPosition(adapter.itemCount)

				// A view event is sent only for items that have both an event name and non-empty
				// data; the id is recorded in the session list, and the event is sent on every
				// successful append.
				if (!item.analyticsViewData.isNullOrEmpty() && !item.analyticsViewEventName.isNullOrEmpty()) {
					if (!messagesSentToAnalyticsThisSession.contains(item.id)) {
						messagesSentToAnalyticsThisSession.add(item.id)
					}
					sendTrackingViewAnalytics(item)
				}
			}
			if (duration != -1 && msgAppend) {
				listView.postDelayed({ showMsg(item, false) }, duration.toLong())
			}
		} else {
			adapter.msgRemove(item)
		}
	}

	private fun sendTrackingViewAnalytics(item: MsgItem) {
		if (item.analyticsViewData == null || item.analyticsViewEventName == null) {
			return
		}
		// The event is logged with the section name of the screen content that is current at the
		// time.
		App.getTracking().logPageviewEvent(item.analyticsViewEventName, App.screen.contentGetCurrent().sectionName, item.analyticsViewData as MutableMap<String, Any>)
	}

	/**
	 * Stake, potential win and total odds are included only for button clicks; text clicks send
	 * "Empty" for them, and the section name is sent empty.
	 */
	private fun trackingInfoSaving(couponItem: CouponItem, eventName: String, eventClick: String, clickTxt: String, isBtn: Boolean) {
		val stakeValue = couponItem.betValue.value
		val potWinValue = couponItem.totalWinValue.value
		val totalOdds = couponItem.totalOddsValue.value
		App.getTracking().logPageviewEvent(eventName, "", mutableMapOf(
			"event_click" to eventClick,
			"event_details" to clickTxt,
			"event_click_type" to if (isBtn) "button" else "others",
			"select_content" to if (isBtn) "user_modification" else "information",
			"multi_edit_value_1" to if (isBtn) stakeValue else "Empty",
			"multi_edit_value_2" to if (isBtn) potWinValue else "Empty",
			"multi_edit_value_3" to if (isBtn) totalOdds else "Empty",
			"is_live" to if (couponItem.isLive) "yes" else "no"
		))
	}

	/**
	 * The formatted amount appears in the text and is also marked bold as a span; the button asks
	 * the owner to change the max split value.
	 */
	private fun createMultiwinWinningsError(winFormatted: String): MsgItem {
		val textSet = App.getStringRes(R.string.multiwin_possible_win_higher_than_split_max_winnings, winFormatted)
		val btnText = App.getStringRes(R.string.set)
		return MsgItem(
			MessageID.ID115,
			type = MsgType.ERROR,
			text = textSet,
			holder = this,
			spanParts = listOf(MsgItem.SpanPart(winFormatted, SpannableTool.SpanType.BOLD)),
			btnText = btnText,
			analyticsViewEventName = "multi_overview_infomin_warning_button_view",
			analyticsViewData = mutableMapOf(
				"event_details" to btnText,
				"event_view_type" to "button",
				"select_content" to "user_modification",
				"is_live" to if (App.data.couponCurrent.isLive) "yes" else "no"
			),
			onClick = {
				when (it) {
					MsgItem.ClickType.TEXT -> NewCouponMessagesHolder.trackingClickOnErrorMsg(textSet, false, "Empty")
					MsgItem.ClickType.BUTTON -> {
						onMsgItemAction(MsgItemAction.ChangeMultiwinMaxSplitValue)
						NewCouponMessagesHolder.trackingClickOnErrorMsg(btnText, true, "Empty")
					}
					else -> {}
				}
			}
		)
	}

	/**
	 * Both the allowed split count and the formatted maximum win are bold spans in the text; the
	 * button asks the owner to change the split count.
	 */
	private fun createMultiwinSplitCountError(maxWin: String): MsgItem {
		val textSet = App.getStringRes(R.string.multiwin_max_split_count_reached, App.data.appInfo.multiwinMaxSplitsAllowed, maxWin)
		val btnText = App.getStringRes(R.string.set)
		return MsgItem(
			MessageID.ID116,
			type = MsgType.ERROR,
			text = textSet,
			holder = this,
			spanParts = listOf(MsgItem.SpanPart(App.data.appInfo.multiwinMaxSplitsAllowed.toString(), SpannableTool.SpanType.BOLD), MsgItem.SpanPart(maxWin, SpannableTool.SpanType.BOLD)),
			btnText = btnText,
			analyticsViewEventName = "multi_overview_infomin_warning_button_view",
			analyticsViewData = mutableMapOf(
				"event_details" to btnText,
				"event_view_type" to "button",
				"select_content" to "user_modification",
				"is_live" to if (App.data.couponCurrent.isLive) "yes" else "no"
			),
			onClick = {
				when (it) {
					MsgItem.ClickType.TEXT -> NewCouponMessagesHolder.trackingClickOnErrorMsg(textSet, false, "Empty")
					MsgItem.ClickType.BUTTON -> {
						onMsgItemAction(MsgItemAction.ChangeMultiwinMaxSplitValueCount)
						NewCouponMessagesHolder.trackingClickOnErrorMsg(btnText, true, "Empty")
					}
					else -> {}
				}
			}

		)
	}

	/**
	 * Text, spans, button, link and margins are mutable so that shared items can be updated in
	 * place. As a data class, equality covers every constructor property, including holder and the
	 * onClick lambda.
	 */
	data class MsgItem(
			val id: MessageID,
			val type: MsgType,
			var text: String,
			val holder: NewCouponMsgHolder,
			var spanParts: List<SpanPart>? = null,
			var btnText: String? = null,
			var linkText: String? = null,
			var margins: Margins? = null,
			val analyticsViewEventName: String? = null,
			val analyticsViewData: MutableMap<String, Any?>? = null,
			@DrawableRes val icon: Int? = null,
			val onClick: (ClickType) -> Unit = {}
	) {
		data class Margins(
				val top: Int = 0,
				val left: Int = 0,
				val bottom: Int = 0,
				val right: Int = 0
		)

		// Describes one substring of the text to style; the colour defaults to white and is passed
		// to SpannableTool along with the click action.
		data class SpanPart(
				val partText: String,
				val type: SpannableTool.SpanType,
				val color: Int = Color.WHITE,
				val onClickAction: () -> Unit = {}
		)

		enum class ClickType {
			BUTTON, TEXT, LINK
		}

		// An empty list counts as having no parts here, while getSpannable still returns a
		// SpannableString with no spans for it.
		fun hasSpannableParts() = spanParts?.isNotEmpty() == true

		// Returns null only when spanParts is null; each part is applied to the same
		// SpannableString in list order.
		fun getSpannable(): Spannable? = if (spanParts != null) {
			val spannableString = SpannableString(text)
			spanParts?.forEach {
				SpannableTool.setSpan(spannableString, it.partText, it.type, it.color, it.onClickAction)
			}
			spannableString
		} else {
			null
		}

		override fun toString(): String = "$type $text"

		enum class MessageID {
			ID100, //RG limit money day
			ID101, //Temp. account error
			ID102, //Safe bet message
			ID103, //Multiwin open message
			ID104, //RG limit money month
			ID105, //min total odd for bet
			ID106, //min bet
			ID107, //max bet
			ID108, //max win coupon
			ID109, //max win multiwin
			ID110, //lack money
			ID111, //multiwin live
			ID112, //add money
			ID113, //extra fee info
			ID114, //multiwin winnings too low
			ID115, //multiwin winnings too high
			ID116, //multiwin max split count reached
			ID117, //odds limit
			ID118,
			ID119, //betting progress
			ID120, //betting stop
			ID121, //betbuilder minimal odds
			ID122, //error betting by betgames bonus credit
			ID123, //betting finish error
			ID124, //error betting suspended or finished item
			ID125,
			ID126,
			ID127,
			ID128,
			ID129, //betting finish error
			ID130, //RG limit day time ID
			ID131, //RG limit month time ID
			ID132, //Conflicted items error
			FastbetEnabled,
			FastbetInProgress
		}
	}

	/**
	 * Each MsgItem carries one of these as its type, and every error, info, warning and enable
	 * notice above sets it at construction.
	 */
	enum class MsgType {
		ERROR, INFO, WARNING, ENABLE
	}

	/**
	 * Actions the holder cannot carry out itself and hands to onMsgItemAction; ChangeSafeBet
	 * carries the new safe-bet value.
	 */
	sealed interface MsgItemAction {
		class ChangeSafeBet(val value: Boolean) : MsgItemAction
		object OpenSafeBetDialog : MsgItemAction
		object OpenOrRecalculateMultiwin : MsgItemAction
		object ChangeMultiwinMaxSplitValue : MsgItemAction
		object ChangeMultiwinMaxSplitValueCount : MsgItemAction
		object CollapseDialog : MsgItemAction
		object RefreshMessages : MsgItemAction
		object OpenConflictsInfoDialog : MsgItemAction
	}
}
