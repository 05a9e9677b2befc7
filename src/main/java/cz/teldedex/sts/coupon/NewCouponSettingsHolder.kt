/*
 * Binds the coupon settings page and moves values between a SettingsDialogData and its widgets: a
 * notification choice, a bet-change acceptance choice and three preset stake fields. setData
 * builds the rows, wires the click, focus and text listeners, marks the selected rows and fills
 * the presets. getCurrentData raises each preset to the minimum stake and reads everything back.
 * The selected choice is held only in each row's check-image isSelected flag. Preset fields are
 * cleaned on every text change and checked against the minimum when they lose focus.
 */
package cz.teldedex.sts.coupon

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import androidx.core.widget.NestedScrollView
import cz.teldedex.lib.base.UIHolder
import cz.teldedex.lib.tool.CrashlyticsHelper
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.CouponPageSettingsBinding
import cz.teldedex.sts.databinding.CouponPageSettingsItemBinding
import cz.teldedex.sts.databinding.CouponPageSettingsNumItemBinding
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.show

class NewCouponSettingsHolder(contentView: View) : UIHolder(), View.OnClickListener {

    /**
     * Bound to the scroll view inside contentView, while init points the UIHolder contentView at a
     * different view, the page root.
     */
    val binding: CouponPageSettingsBinding =
        CouponPageSettingsBinding.bind(contentView.findViewById(R.id.coupon_settings_scroll))

    init {
        // setUpViews also registers this holder as the click listener of this page root, so a tap
        // outside the rows reaches onClick, matches no row and only clears focus.
        this.contentView = contentView.findViewById(R.id.coupon_page_setting)
    }

    /**
     * Null or empty values fall back to 10, 20 and 50, and decimals are truncated, so "12,5" fills
     * the field with "12".
     */
    private fun refreshPredefineKeys(presetBetValue1: String?, presetBetValue2: String?, presetBetValue3: String?) {
        with (binding) {
            setKeyPredefineValue(couponSettingsValueContent1.settingsPresetValue, toBetValue(presetBetValue1, "10"))
            setKeyPredefineValue(couponSettingsValueContent2.settingsPresetValue, toBetValue(presetBetValue2, "20"))
            setKeyPredefineValue(couponSettingsValueContent3.settingsPresetValue, toBetValue(presetBetValue3, "50"))
        }
    }

    /**
     * Returns null only when the text is null or reading it throws; an empty field gives "", which
     * the fallbacks in getCurrentData do not replace.
     */
    private fun getPresetBetValue(presetEditText: AppCompatEditText): String? {
        return try {
            presetEditText.text?.toString()
        } catch (e: Exception) {
            null
        }
    }

    private fun setKeyPredefineValue(presetEditText: AppCompatEditText, value: Int) {
        presetEditText.setText(value.toString())
    }

    private fun setSettingsItemContent(binding: CouponPageSettingsItemBinding, @StringRes pStringRes: Int, @StringRes descriptionRes: Int? = null) {
        with (binding) {
            couponPageSettingsItemText.setText(pStringRes)

            if (descriptionRes != null) {
                couponPageSettingsItemDescription.setText(descriptionRes)
                couponPageSettingsItemDescription.show()
            } else {
                couponPageSettingsItemDescription.hide()
            }

            // Every row, including the acceptance rows, routes its clicks to onClick, which tells
            // them apart by comparing view identity.
            root.setOnClickListener(this@NewCouponSettingsHolder)
        }
    }

    /**
     * A value other than 0, 1 or 2 leaves every row unselected, and getNotificationType then
     * reports 0.
     */
    private fun setNotificationType(pType: Int) {
        with (binding) {
            couponNotificationAll.couponPageSettingsItemImageCheck.isSelected = pType == 0
            couponNotificationWin.couponPageSettingsItemImageCheck.isSelected = pType == 1
            couponNotificationOff.couponPageSettingsItemImageCheck.isSelected = pType == 2
        }
    }

    /**
     * Checks run in order, so if several rows were selected the first one wins; with none selected
     * the result is 0.
     */
    private fun getNotificationType() = with (binding) {
        when {
            couponNotificationAll.couponPageSettingsItemImageCheck.isSelected -> 0
            couponNotificationWin.couponPageSettingsItemImageCheck.isSelected -> 1
            couponNotificationOff.couponPageSettingsItemImageCheck.isSelected -> 2
            else -> 0
        }
    }

    // Acceptance types: 0 = accept all changes, 1 = accept higher value, -1 = accept none
    private fun setAcceptanceType(pType: Int) {
        // Any value other than 0, 1 or -1 clears all three rows.
        with (binding) {
            setAcceptanceItemSelection(couponChangeOfBetvalueAll, pType == 0)
            setAcceptanceItemSelection(couponChangeOfBetvalueHigh, pType == 1)
            setAcceptanceItemSelection(couponChangeOfBetvalueNone, pType == -1)
        }
    }

    private fun setAcceptanceItemSelection(binding: CouponPageSettingsItemBinding, isSelected: Boolean) {
        binding.couponPageSettingsItemImageCheck.isSelected = isSelected
    }

    /**
     * With no row selected this returns 0, so an unselected state is read back as "accept all
     * changes".
     */
    private fun getAcceptanceType() = with (binding) {
        when {
            couponChangeOfBetvalueAll.couponPageSettingsItemImageCheck.isSelected -> 0
            couponChangeOfBetvalueHigh.couponPageSettingsItemImageCheck.isSelected -> 1
            couponChangeOfBetvalueNone.couponPageSettingsItemImageCheck.isSelected -> -1
            else -> 0
        }
    }

    /**
     * Each matched row logs a button event before changing the selection, and every click, matched
     * or not, ends by clearing the preset fields' focus.
     */
    override fun onClick(pView: View) {
        with (binding) {
            when (pView) {
                couponNotificationAll.root -> {
                    CrashlyticsHelper.buttonClicked("CouponSettingHolder_viewNotifAll")
                    setNotificationType(0)
                }
                couponNotificationWin.root -> {
                    CrashlyticsHelper.buttonClicked("CouponSettingHolder_viewNotifiWin")
                    setNotificationType(1)
                }
                couponNotificationOff.root -> {
                    CrashlyticsHelper.buttonClicked("CouponSettingHolder_viewNotifiOff")
                    setNotificationType(2)
                }
                couponChangeOfBetvalueAll.root -> {
                    CrashlyticsHelper.buttonClicked("CouponSettingHolder_viewAcceptAll")
                    setAcceptanceType(0)
                }
                couponChangeOfBetvalueHigh.root -> {
                    CrashlyticsHelper.buttonClicked("CouponSettingHolder_viewAcceptHigh")
                    setAcceptanceType(1)
                }
                couponChangeOfBetvalueNone.root -> {
                    CrashlyticsHelper.buttonClicked("CouponSettingHolder_viewAcceptNone")
                    setAcceptanceType(-1)
                }
            }
        }
        // Dropping focus fires the preset focus listener, which applies the minimum stake to the
        // field that was being edited.
        clearFocusAndCloseKeyboard()
    }


    fun clearFocusAndCloseKeyboard() {
        closeKeyboard()
        with(binding) {
            // Clearing focus on the focused field switches its border to grey and raises a value
            // below MINIMAL_NUM_VALUE to the minimum.
            couponSettingsValueContent1.settingsPresetValue.clearFocus()
            couponSettingsValueContent2.settingsPresetValue.clearFocus()
            couponSettingsValueContent3.settingsPresetValue.clearFocus()
        }
    }

    private fun setUpViews() = with (binding) {
        setSettingsItemContent(couponNotificationAll, R.string.coupon_settings_text3)
        setSettingsItemContent(couponNotificationWin, R.string.coupon_settings_text4)
        setSettingsItemContent(couponNotificationOff, R.string.coupon_settings_text5)

        setSettingsItemContent(couponChangeOfBetvalueAll, R.string.coupon_settings_text9, R.string.coupon_settings_text14)
        setSettingsItemContent(couponChangeOfBetvalueHigh, R.string.coupon_settings_text10, R.string.coupon_settings_text16)
        setSettingsItemContent(couponChangeOfBetvalueNone, R.string.coupon_settings_text11, R.string.coupon_settings_text17)

        // The default presets are written before the text watchers are attached, so
        // handleTextChanged does not run for them.
        refreshPredefineKeys(null, null, null)
        setUpNumItemTextView(couponSettingsValueContent1, R.dimen._new_space_16)
        setUpNumItemTextView(couponSettingsValueContent2, R.dimen._new_space_16)
        // Only the first two preset fields get an end margin, which spaces the three fields in
        // their row.
        setUpNumItemTextView(couponSettingsValueContent3, null)

        couponPageSetting.setOnClickListener(this@NewCouponSettingsHolder)
    }

    private fun setUpNumItemTextView(itemBinding: CouponPageSettingsNumItemBinding, @DimenRes marginEnd: Int? = null) {
        if (marginEnd != null) {
            itemBinding.settingsPresetWrapper.updateLayoutParams<LinearLayout.LayoutParams> {
                setMarginEnd(itemBinding.root.context.resources.getDimensionPixelSize(marginEnd))
            }
        }

        // Gaining focus gives a blue border and scrolls the page to the bottom after a delay;
        // losing focus enforces the minimum and restores the grey border.
        itemBinding.settingsPresetValue.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                itemBinding.settingsPresetWrapper.background = ContextCompat.getDrawable(itemBinding.root.context, R.drawable.coupon_border_blue)
                scrollToBottomDelayed()
            } else {
                correctMinimalStake(itemBinding.settingsPresetValue)
                itemBinding.settingsPresetWrapper.background = ContextCompat.getDrawable(itemBinding.root.context, R.drawable.coupon_border_grey)
            }
        }

        itemBinding.settingsPresetValue.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // setText inside handleTextChanged fires this callback again; the second pass
                // matches no case, so the recursion stops after one extra call.
                handleTextChanged(s?.toString(), itemBinding.settingsPresetValue)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun scrollToBottomDelayed(delay: Long = SCROLL_TO_BOTTOM_DELAY) {
        // The scroll is posted to the scroll view and runs after delay milliseconds, 300 by
        // default.
        binding.couponSettingsScroll.postDelayed({
            scrollToBottom(binding.couponSettingsScroll)
        }, delay)
    }

    // Empty input becomes "0", values are capped at 500000 and leading zeros are stripped
    private fun handleTextChanged(newText: String?, textView: TextView) {
        // Examples: "" becomes "0", "600000" becomes "500000" and "0012" becomes "12". The
        // BigInteger comparison runs before toInt, so a value too large for an Int is capped
        // instead of being parsed.
        when {
            newText.isNullOrEmpty() -> textView.setText("0")
            newText.toBigInteger() > 500000.toBigInteger() -> textView.setText("500000")
            newText.toInt().toString() != newText -> textView.setText(newText.toInt().toString())
        }
    }

    private fun correctMinimalStake(textView: TextView) {
        // Example: "0" or "1" is replaced with "2", and "2" or higher is left unchanged.
        if (textView.text.toString().toInt() < MINIMAL_NUM_VALUE) {
            textView.setText(MINIMAL_NUM_VALUE.toString())
        }
    }

    private fun scrollToBottom(scrollView: NestedScrollView) {
        // The scroll distance is the last child's bottom plus the bottom padding, minus the
        // visible bottom edge. With a child bottom of 1500, no padding, scrollY 200 and height
        // 800, the view scrolls by 500.
        scrollView.smoothScrollBy(0, scrollView.getChildAt(scrollView.childCount - 1).bottom + scrollView.paddingBottom - (scrollView.scrollY + scrollView.height))
    }

    fun setOnScrollChanged(onChange: (isAtTop: Boolean, isAtBottom: Boolean) -> Unit) {
        // Each call adds another listener to the view tree observer; each listener reports both
        // edge flags on every scroll change.
        binding.couponSettingsScroll.viewTreeObserver.addOnScrollChangedListener(ViewTreeObserver.OnScrollChangedListener {
            onChange(isAtTop(), isAtBottom())
        })
    }

    fun isAtTop() = binding.couponSettingsScroll.scrollY == 0

    fun isAtBottom() = with (binding.couponSettingsScroll) {
        // Example: a first child with bottom 1500 in a view of height 800 counts as at the bottom
        // once scrollY reaches 700.
        getChildAt(0).bottom <= (height + scrollY)
    }

    fun setData(data: SettingsDialogData) {
        // setUpViews resets the presets to 10, 20 and 50 first, and the data's values then
        // overwrite them.
        setUpViews()
        setNotificationType(data.notificationType)
        setAcceptanceType(data.acceptanceType)

        refreshPredefineKeys(data.presetBetValue1, data.presetBetValue2, data.presetBetValue3)
    }

    /**
     * Types use the same integer codes as the row setters, and presets are kept as text that may
     * contain a decimal comma.
     */
    data class SettingsDialogData(
        val notificationType: Int,
        val acceptanceType: Int,
        val presetBetValue1: String?,
        val presetBetValue2: String?,
        val presetBetValue3: String?,
    )

    fun getCurrentData(): SettingsDialogData {
        /**
         * The minimum is applied before the fields are read, so a preset left at "0" or "1" is
         * returned as "2".
         */
        correctMinimalStake(binding.couponSettingsValueContent1.settingsPresetValue)
        correctMinimalStake(binding.couponSettingsValueContent2.settingsPresetValue)
        correctMinimalStake(binding.couponSettingsValueContent3.settingsPresetValue)

        return SettingsDialogData(
            notificationType = getNotificationType(),
            acceptanceType = getAcceptanceType(),
            presetBetValue1 = getPresetBetValue(binding.couponSettingsValueContent1.settingsPresetValue) ?: "10",
            presetBetValue2 = getPresetBetValue(binding.couponSettingsValueContent2.settingsPresetValue) ?: "20",
            presetBetValue3 = getPresetBetValue(binding.couponSettingsValueContent3.settingsPresetValue) ?: "50",
        )
    }

    private fun closeKeyboard() {
        // Delegates to App.keyboardClose with the bound root view.
        App.keyboardClose(binding.root)
    }

    // Parses a stored bet value that may use a decimal comma, falling back to the default when empty
    private fun toBetValue(presetValue: String?, defaultValue: String): Int {
        val value = if (presetValue.isNullOrEmpty()) {
            defaultValue
        } else {
            presetValue
        }.replace(",", ".")
        return value.toDouble().toInt()
    }

    companion object {
        /**
         * Default delay in milliseconds before a focused preset field scrolls the page to the
         * bottom.
         */
        private const val SCROLL_TO_BOTTOM_DELAY = 300L
        /**
         * Lowest stake kept in a preset field once it loses focus or its data is read.
         */
        private const val MINIMAL_NUM_VALUE = 2
    }
}
