/*
 * Drives the header of a bottom-sheet coupon dialog for bet games. It binds two header layouts
 * from the dialog holder's content view and shows either the info header or the default bar,
 * depending on dialogHolder.isInfoScreen. The default bar is filled with the coupon's pick count,
 * its total odds or stake, and arrow and menu state taken from the sheet behavior. onRefreshView
 * calls refreshBarsView, which compares the total odds with the previous shown refresh and shows
 * an up or down trend icon; a delayed Runnable later sets it back to the equal icon. Clicks expand
 * or collapse the sheet, open a clear/settings menu or restore a coupon from trash, and
 * onSlideChange fades header parts while the sheet slides.
 */
package cz.teldedex.sts.betgames.dialog

import android.view.View

import com.selrevan.sportsbook.betting.domain.entity.BettingStoreSettings

import cz.teldedex.lib.base.UIHolder
import cz.teldedex.lib.model.CouponItem
import cz.teldedex.lib.util.Course
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.base.AnimationBase
import cz.teldedex.sts.coupon.ext.toBetNotificationType
import cz.teldedex.sts.coupon.ext.toInt
import cz.teldedex.sts.coupon.ext.toOddsAcceptance
import cz.teldedex.sts.coupon.popup.NewCouponMenuPopup
import cz.teldedex.sts.databinding.CouponHeaderBarBinding
import cz.teldedex.sts.databinding.CouponInfoHeaderBinding
import cz.teldedex.sts.gui.betslip.BetslipDialogWrapper
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.show
import cz.teldedex.sts.util.toggle
import kotlin.math.abs
import cz.teldedex.lib.R as LibR

class BetGamesDialogHeaderHolder(val dialogHolder: BetGamesDialogHolder) : UIHolder() {

  private val headerDefaultBinding: CouponHeaderBarBinding =
    CouponHeaderBarBinding.bind(
      dialogHolder.contentView.findViewById(R.id.betgames_header_bar)
    )
  private val headerInfoBinding: CouponInfoHeaderBinding =
    CouponInfoHeaderBinding.bind(
      dialogHolder.contentView.findViewById(R.id.betgames_header_info)
    )
  /**
   * -1 means the lifetime has not been read yet; onCreateView loads it once from an integer
   * resource.
   */
  private var oddChangeLifeTime = -1
  /**
   * Baseline from the previous shown refresh; 0.0 means none, so the first refresh after showing
   * draws no trend.
   */
  private var oldTotalOdd: Double = 0.toDouble()
  private var oldTotalCount: Int = 0

  private val menuPopup: NewCouponMenuPopup = NewCouponMenuPopup(dialogHolder.contentView.context)

  /**
   * Sets the trend icon back to the equal image; it is either run at once when no trend applies or
   * posted with a delay to clear an arrow.
   */
  private val cleanOddChangeAction = Runnable {
    headerDefaultBinding.couponHeaderBarOddTrend.setImageResource(LibR.drawable.lib_odd_trend_equal)
  }

  init {
    // Makes the default bar root the contentView, so the postDelayed and removeCallbacks calls in
    // setChangeOddCallBack run on that view.
    contentView = headerDefaultBinding.root
  }

  override fun onCreateView() {
    super.onCreateView()
    headerDefaultBinding.headerBarWrapper.setOnClickListener(this)
    headerDefaultBinding.couponHeaderBarArrowButton.setOnClickListener(this)
    headerDefaultBinding.couponHeaderBarMenuButton.setOnClickListener(this)
    showView(headerDefaultBinding.couponHeaderBarOddTrend, false)
    headerInfoBinding.couponHeaderBarOpenCoupon.setOnClickListener(this)
    // The check keeps a repeated onCreateView from reading the resource again.
    if (oddChangeLifeTime == -1) {
      oddChangeLifeTime = App.screen.resources
        .getInteger(LibR.integer.lib_odd_history_lifetime)
    }
  }

  override fun onRefreshView() {
    super.onRefreshView()
    refreshBarsView()
  }

  fun refreshBarsView() {
    if (dialogHolder.isInfoScreen) {
      headerInfoBinding.root.show()
      // On the info screen the info header's count and name are hidden and the default bar is not
      // refreshed.
      headerInfoBinding.couponHeaderCount.hide()
      headerInfoBinding.couponHeaderName.hide()
    } else {
      headerInfoBinding.root.hide()
      val fastbet = dialogHolder.isFastBet()
      refreshTabView(headerDefaultBinding, dialogHolder.coupon, fastbet)
      // The baseline is kept only while the dialog is shown; hiding it resets the baseline to
      // zero, so reopening starts with no trend.
      if (dialogHolder.isShow) {
        val totalCourse = dialogHolder.coupon.getTotalOddsValue(true)
        // A total of 1 or less counts as no odds, so the trend is cleared instead of compared.
        if (totalCourse.get() > 1) {
          checkTotalOdd(totalCourse)
        } else {
          cleanOddChangeAction.run()
        }
        // The baseline is updated only after checkTotalOdd, because that check compares against
        // the previous values.
        oldTotalOdd = totalCourse.get()
        oldTotalCount = dialogHolder.coupon.odds.size
      } else {
        oldTotalOdd = 0.0
        oldTotalCount = 0
      }
    }
  }

  private fun refreshTabView(binding: CouponHeaderBarBinding, coupon: CouponItem, isFastbet: Boolean) {
    val joker = coupon.odds.size.toString()
    val name = App.getStringRes(R.string.betgames_coupon)
    binding.couponHeaderCount.text = joker
    binding.couponHeaderName.text = name
    binding.root.setPadding(0, 0, 0, 0)

    val totalCourse = coupon.getTotalOddsValue(true)
    // "-" is shown when the total is not above 1; otherwise the formatted value of the Course is
    // shown.
    val odds = if (totalCourse.get() > 1) totalCourse.value else "-"
    binding.couponHeaderBarOddValue.text = odds
    binding.couponHeaderCount.setBackgroundResource(R.drawable._new_coupon_icon_blue_bg_circle)
    // When the sheet is neither expanded nor collapsed, the rotation is left as onSlideChange set
    // it.
    if (dialogHolder.behavior.isExpanded) {
      binding.couponHeaderBarArrowButton.rotation = DEG_180.toFloat()
      binding.couponHeaderBarMenuButton.alpha = 1f
    } else if (dialogHolder.behavior.isCollapsed) {
      binding.couponHeaderBarArrowButton.rotation = 0f
    }
    binding.couponHeaderStake.stake = coupon.betValue.get()
    // Collapsed normal coupon: odds box shown, stake hidden. Collapsed fast bet: stake shown, odds
    // box hidden. Expanded: both hidden and only the menu button shown.
    binding.couponHeaderBarOddLay.toggle(
      !dialogHolder.isInfoScreen && !dialogHolder.behavior.isExpanded && !isFastbet)
    binding.couponHeaderStake.toggle(
      !dialogHolder.isInfoScreen && !dialogHolder.behavior.isExpanded && isFastbet)
    binding.couponHeaderBarMenuButton.toggle(
      !dialogHolder.isInfoScreen && dialogHolder.behavior.isExpanded)
    binding.couponHeaderBarArrowLay.toggle(
      !dialogHolder.isInfoScreen)
    binding.couponHeaderMultiwinSwitch.hide()
    binding.couponHeaderCount.toggle(
      !isFastbet)
    binding.fastbetIcon.toggle(
      isFastbet)
  }

  private fun checkTotalOdd(totalCourse: Course) {
    // No trend is shown without a baseline, for a coupon that is not live, or when the pick count
    // changed since the last refresh.
    if (oldTotalOdd == 0.0 || !dialogHolder.coupon.isLive
      || oldTotalCount != dialogHolder.coupon.odds.size) {
      cleanOddChangeAction.run()
      return
    }
    controlChangeTotalOdd(totalCourse.get())
  }

  private fun controlChangeTotalOdd(currTotalOdd: Double) {
    // Example: old 2.50 and current 2.75 show the up icon, which resets after the lifetime. Equal
    // values leave the icon and any pending reset untouched.
    if (currTotalOdd > oldTotalOdd) {
      headerDefaultBinding.couponHeaderBarOddTrend.setImageResource(R.drawable.ic_coupon_change_up)
      setChangeOddCallBack()
    } else if (currTotalOdd < oldTotalOdd) {
      headerDefaultBinding.couponHeaderBarOddTrend.setImageResource(R.drawable.ic_coupon_change_down)
      setChangeOddCallBack()
    }
  }

  private fun setChangeOddCallBack() {
    // Dropping the pending reset first gives each new change the full lifetime.
    contentView.removeCallbacks(cleanOddChangeAction)
    contentView.postDelayed(cleanOddChangeAction, oddChangeLifeTime.toLong())
  }

  override fun onClick(pView: View?) {
    super.onClick(pView)
    when (pView) {
      headerDefaultBinding.headerBarWrapper -> {
        // A tap on the header only expands from the collapsed state; the arrow button toggles both
        // ways.
        if (dialogHolder.behavior.isCollapsed) {
          dialogHolder.behavior.expanding()
        }
      }
      headerDefaultBinding.couponHeaderBarArrowButton -> {
        if (dialogHolder.behavior.isExpanded) {
          collapse()
        } else {
          dialogHolder.behavior.expanding()
        }
      }
      headerDefaultBinding.couponHeaderBarMenuButton -> {
        // In fast bet mode the CLEAR entry is null, and listOfNotNull drops it, so only SETTINGS
        // is offered.
        menuPopup.show(
          pView,
          listOfNotNull(
            if (dialogHolder.isFastBet())
              null
            else
              NewCouponMenuPopup.CouponMenuType.CLEAR,
            NewCouponMenuPopup.CouponMenuType.SETTINGS
          )
        ) {
          handleMenuItemClick(it)
        }
      }
      headerInfoBinding.couponHeaderBarOpenCoupon -> {
        // Restores the trashed coupon, closes the win info, shows the coupon panel and clears all
        // messages.
        App.data.couponFromTrash()
        dialogHolder.closeWinInfo()
        dialogHolder.showCouponPanel()
        dialogHolder.msgHolder.clearAllMsg()
      }
    }
  }

  private fun openSettingsDialog() {
    val notifyCouponEnableProp = App.properts.notifyCouponEnable.toInt()
    // Missing keys fall back to -1 or "0"; the callback below writes the same keys back.
    val coursesChangeProp = App.setting.loadInteger("bettingCourseChangeAccept", -1)
    val presetValue1 = App.setting.loadString("coupon_keyboard_predefined_value_1", "0", false)
    val presetValue2 = App.setting.loadString("coupon_keyboard_predefined_value_2", "0", false)
    val presetValue3 = App.setting.loadString("coupon_keyboard_predefined_value_3", "0", false)
    BetslipDialogWrapper.DialogType.SettingsDialog(
      BettingStoreSettings(
        notifyCouponEnableProp.toBetNotificationType(),
        coursesChangeProp.toOddsAcceptance(),
        presetValue1, presetValue2, presetValue3
      )
    ) {
      // Runs with the edited settings: the notification type goes to App.properts and is saved,
      // and the other values go to App.setting.
      App.properts.notifyCouponEnable = it.notificationType.toInt()
      App.properts.save()

      with(App.setting) {
        saveInteger("bettingCourseChangeAccept", it.oddsAcceptance.toInt())
        saveString("coupon_keyboard_predefined_value_1", it.presetBetValue1, false)
        saveString("coupon_keyboard_predefined_value_2", it.presetBetValue2, false)
        saveString("coupon_keyboard_predefined_value_3", it.presetBetValue3, false)
      }
    }.let { dialog ->
      dialogHolder.betslipDialog.openDialog(dialog)
    }

  }

  private fun handleMenuItemClick(type: NewCouponMenuPopup.CouponMenuType) {
    when (type) {

      NewCouponMenuPopup.CouponMenuType.CLEAR -> {
        dialogHolder.clearAllItems()
      }
      NewCouponMenuPopup.CouponMenuType.SETTINGS -> {
        // The numeric keyboard is hidden before the settings dialog opens.
        dialogHolder.keyNumHolder.hide()
        openSettingsDialog()
      }
    }
  }

  private fun collapse() {
    dialogHolder.behavior.collapsing()
  }

  fun onSlideChange(slideOffset: Float) {
    // Negative offsets are clamped to 0, so the arrow never rotates past its collapsed angle;
    // offset 0.5 gives 90 degrees.
    val slideOffsetValue = if (slideOffset >= 0) {
      slideOffset
    } else {
      0f
    }
    headerDefaultBinding.couponHeaderBarArrowButton.rotation = DEG_180 * slideOffsetValue
    val alpha = AnimationBase.timeValue(
      -1f, 1f, slideOffsetValue
    )
    // Below half a slide, the min background is used, the odds box and stake fade by abs(alpha),
    // and the menu is transparent. From half up, the max background is used and only the menu uses
    // abs(alpha).
    if (slideOffsetValue < 0.5) {
      headerDefaultBinding.root.setBackgroundResource(R.drawable.coupon_header_min_bg)
      headerDefaultBinding.couponHeaderBarOddLay.alpha = abs(alpha)
      headerDefaultBinding.couponHeaderStake.alpha = abs(alpha)
      headerDefaultBinding.couponHeaderBarMenuButton.alpha = 0f
    } else {
      headerDefaultBinding.root.setBackgroundResource(R.drawable.coupon_header_max_bg)
      headerDefaultBinding.couponHeaderBarMenuButton.alpha = abs(alpha)
      headerDefaultBinding.couponHeaderBarOddLay.alpha = 0f
      headerDefaultBinding.couponHeaderStake.alpha = 0f
    }
    // At offset 0 the menu button is hidden entirely, not just made transparent.
    headerDefaultBinding.couponHeaderBarMenuButton.toggle(
      slideOffsetValue > 0f
    )
  }

  fun setAlpha(alpha: Float) {
    // Only the bar content fades; the root and its background keep their alpha.
    headerDefaultBinding.headerBarContent.alpha = alpha
  }

  companion object {
    private const val ALPHA_VISIBLE = 1.0f
    private const val DEG_180 = 180
  }

}
