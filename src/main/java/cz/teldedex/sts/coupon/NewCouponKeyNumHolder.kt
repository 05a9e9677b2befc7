/*
 * A numeric keypad panel that edits the money text of one TextView at a time and reports each
 * change to a Listener. show() first confirms any field still being edited, then stores the new
 * field, its limits and callbacks, sets the border styling and the keys for the mode, and slides
 * the panel open. Key presses pass through onClick to addChar, removeChar or a predefined amount,
 * which rewrite the text through setInputTextValue and report it through confirmInput. hide()
 * reformats the text, sends a final confirmation, animates the height to zero and only then clears
 * the field and listener references.
 */
package cz.teldedex.sts.coupon

import android.animation.ValueAnimator
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import cz.teldedex.lib.Convert
import cz.teldedex.lib.base.LibMain
import cz.teldedex.lib.base.UIHolder
import cz.teldedex.lib.tool.CrashlyticsHelper
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.CouponKeynumPanelBinding
import cz.teldedex.sts.tool.DebounceTool
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.show
import java.util.Locale

/**
 * Keeps the state for one editing session from show() until the end of hide(): the edited field,
 * its starting value, the limits and the mode. The binding is found by id inside pContentView, so
 * that view must contain coupon_keynum_panel.
 */
class NewCouponKeyNumHolder(pContentView: View): UIHolder(), View.OnClickListener {

    val binding: CouponKeynumPanelBinding


	// key pad
	private val keysRowHeight = App.getDimenRes(R.dimen.keynum_row_row_height)
	private var mListener: Listener? = null
	/**
	 * Value of the field when show() took it over, sent as pOldValue in every confirmation of that
	 * session.
	 */
	private var mOldValue: Double = 0.toDouble()
	private var mTextView: TextView? = null
    private var mTextViewInfo: TextView? = null
	private var mTextViewBackground: View? = null
	/**
	 * True until the first digit or comma after show(). addChar then resets the text to "0" so the
	 * first key replaces the old amount instead of appending to it. Delete and the predefined keys
	 * leave it unchanged.
	 */
	private var mOrgVal: Boolean = true
	/**
	 * Choice of the all/item toggle, reset to false by every show() and passed on as pAllValues.
	 */
	private var mAllValue: Boolean = false
	/**
	 * One of the MODE_COUPON_* values. It decides which keys appear and whether the panel is four
	 * or five rows high.
	 */
	private var mode: Int = 0
	private var groupCombiSelectView: View? = null

    private val textNormalBGColor = App.getColorRes(R.color.transparent)
    private val textSelectBGColor = App.getColorRes(R.color.bcc_money_selected)

    /**
     * When set, decides from the current value whether the field border is drawn red (invalid) or
     * blue/grey (valid).
     */
    private var mValidationFunction: ((Double) -> Boolean)? = null


	/**
	 * Upper bound for the integer part in formatCurrentValue; a larger typed number is replaced by
	 * this limit.
	 */
	private var mMaxValue: Double = 0.toDouble()
	/**
	 * Optional lower bound for the integer part; null means typed numbers are not raised.
	 */
	private var mMinValue: Double? = null

    /**
     * When true, confirmInput reports nothing while typing, so the listener only hears the
     * confirmation sent from hide().
     */
    private var mIsCombi = false

    private var mDebounceDelay: Long? = null
    /**
     * Built in show() only when a delay is given. While it is set it replaces the direct listener
     * call in confirmInput.
     */
    private var mDebounceFunction: ((Double) -> Unit)? = null

	init {
        binding = CouponKeynumPanelBinding.bind(pContentView.findViewById(R.id.coupon_keynum_panel))
        contentView = binding.root
	}

    fun getSelectedField(): View? {
        return mTextViewBackground
    }

	fun isOwner(pView: View): Boolean {
		return pView === mTextView || pView === mTextViewBackground
	}

    /**
     * Parses the field text with 0.0 as the fallback. With no field attached, the text passed in
     * is the string "null", because toString is called on a null.
     */
    fun getCurrentValue(): Double {
        return Convert.moneyToDouble(mTextView?.text.toString(), 0.0)
    }

    fun setActive() {
        this.setActiveInputField(true)
    }

    /**
     * Clears the highlight colour and resets the info text colour. The border drawable is handled
     * separately by setActiveInputField.
     */
    fun setInactive(textView: TextView?, bgView: View?, textInfoView: TextView? = null) {
        textView?.setBackgroundColor(textNormalBGColor)
        textInfoView?.setTextColor(App.getColorRes(R.color.bcc_money_text))
    }

    fun show(pTextView: TextView?, pTextViewBackground: View?, pMode: Int, pListener: Listener?,
             pMaxValue: Double, pMinValue: Double?, isCombi: Boolean, pTextViewInfo: TextView? = null,
             pValidationFunction: ((Double) -> Boolean)? = null, pDebounceDelay: Long? = null) {
        // Confirms the field that is still open, with pOk true, and keeps the panel open
        // (pNextInput true) while switching to the new field.
        if (mTextView != null && mListener != null) {
            hide(true, true) // auto apply input (remove keypad and apply)
        }
        // animate only when hidden or when switching between combi and non-combi layout
        val animate = if (isVisible() && !animateCombiModeChange(mode, pMode)) false else true
        mode = pMode
        mMaxValue = pMaxValue
        mMinValue = pMinValue
        mOrgVal = true
        mListener = pListener
        mIsCombi = isCombi

        // Read before mTextView is replaced, so this is the starting value of the new field.
        mOldValue = Convert.moneyToDouble(pTextView?.text.toString(), 0.0)

        // Runs while mTextView, mTextViewBackground and mValidationFunction still refer to the
        // previous field, so it gives that field its inactive border. It must stay before the
        // assignments below.
        setActiveInputField(false)

        mTextView = pTextView
        mTextViewBackground = pTextViewBackground
        mTextViewInfo = pTextViewInfo

        mValidationFunction = pValidationFunction
        mDebounceDelay = pDebounceDelay
        // The view and old value are copied into locals, so a delayed call still reports the field
        // it was typed into after show() has moved on. mListener, however, is read when the call
        // fires.
        mDebounceDelay?.let {
            val debounceView = pTextView
            val debounceOldValue = mOldValue
            mDebounceFunction = DebounceTool.debounce(it) { value ->
                mListener?.onNumericKeyConfirm(debounceView, debounceOldValue, value, false, mAllValue)
            }
        } ?: run { mDebounceFunction = null }

        setActiveInputField(true)
        mTextView?.setBackgroundColor(textSelectBGColor)

        // The OK key also shows for MULTIWIN and INT, but the predefined amount keys are filled
        // only in these three modes.
        val showButtonOk = mode == MODE_COUPON_VALUE || mode == MODE_COUPON_GROUP || mode == MODE_COUPON_COMBI
        UIHolder.showView(binding.keyOk, (showButtonOk || mode == MODE_COUPON_MULTIWIN || mode == MODE_COUPON_INT))

        // skryva zobrazenie view Select Group Holder pre kombiPanel
        UIHolder.showView(groupCombiSelectView, (mode == MODE_COUPON_COMBI || mode == MODE_COUPON_GROUP))

        visibleKeyGroupCombiLay(binding.keyGroupCombiLay, binding.keyGroupCombiSep)

        // predifined Value keys
        if (showButtonOk) {
            setKeyPredefineValue(binding.keyPredefinedValue1, "coupon_keyboard_predefined_value_1", PREDEFINED_VALUE_1)
            setKeyPredefineValue(binding.keyPredefinedValue2, "coupon_keyboard_predefined_value_2", PREDEFINED_VALUE_2)
            setKeyPredefineValue(binding.keyPredefinedValue3, "coupon_keyboard_predefined_value_3", PREDEFINED_VALUE_3)
            showComma(true)
        } else if (mode == MODE_COUPON_MULTIWIN) {
            setKeyEmptyValue(binding.keyPredefinedValue1)
            setKeyEmptyValue(binding.keyPredefinedValue2)
            setKeyEmptyValue(binding.keyPredefinedValue3)
            showComma(true)
        } else if (mode == MODE_COUPON_INT) { // povinne cele cisla
            setKeyEmptyValue(binding.keyPredefinedValue1)
            setKeyEmptyValue(binding.keyPredefinedValue2)
            setKeyEmptyValue(binding.keyPredefinedValue3)
            showComma(false)
        }
        // Item/All View
        binding.keyItem.isSelected = true
        binding.keyAll.isSelected = false
        mAllValue = false

        // Labels change only for COMBI and GROUP. In other modes the toggle row is hidden by
        // visibleKeyGroupCombiLay.
        when (mode) {
            MODE_COUPON_COMBI -> {
                binding.keyAll.setText(R.string.keynum_all_com)
                binding.keyItem.setText(R.string.keynum_item_com)
            }
            MODE_COUPON_GROUP -> {
                binding.keyAll.setText(R.string.keynum_all_group)
                binding.keyItem.setText(R.string.keynum_item_group)
            }
        }

        if (animate) {
            // For example, COMBI or GROUP gives 5 × keysRowHeight and the other modes give 4 ×
            // keysRowHeight.
            val height = keysRowHeight * if (mode == MODE_COUPON_COMBI || mode == MODE_COUPON_GROUP) KEYNUM_ROW_COMBI else KEYNUM_ROW_AKO
            // The callback fires on a frame whose height is 0, which here is the first frame, so
            // the view is made visible at zero height and then grows.
            animContent(0, height) {
                contentView?.let { it.show() }
            }
        }
    }

    // Validacia vo vnutri input fieldov
    fun validateInputField(pTextView: TextView, pTextViewBackground: View, pValidationFunction: ((Double) -> Boolean)? = null) {
        // The selected field is styled as active through the holder's own validator. Any other
        // field gets a grey border, or red when pValidationFunction rejects its value.
        if (pTextViewBackground == getSelectedField()) {
            setActiveInputField(true)
        } else {
            val value = Convert.moneyToDouble(pTextView.text.toString(), 0.0)
            val state = pValidationFunction?.let {
                if (it(value)) {
                    InputState.INACTIVE_VALID
                } else {
                    InputState.INACTIVE_INVALID
                }
            } ?: run {
                InputState.INACTIVE_VALID
            }
            setInputFieldBackground(state, pTextViewBackground)
        }
    }

    // priradi input fieldu background v závislosti na tom, zda byl kliknuty a validni
    private fun setActiveInputField(active: Boolean) {
        // Validates the value of the current field (mTextView) and styles its border view and info
        // text. Without a validator, the field counts as valid.
        mValidationFunction?.let { validationFunction ->
            val state = if (validationFunction(getCurrentValue())) {
                if (active) InputState.ACTIVE_VALID else InputState.INACTIVE_VALID
            } else {
                if (active) InputState.ACTIVE_INVALID else InputState.INACTIVE_INVALID
            }
            setInputFieldBackground(state, mTextViewBackground)
            setInputInfoTextColor(active, mTextViewInfo)

        } ?: run {
            val state = if (active) InputState.ACTIVE_VALID else InputState.INACTIVE_VALID
            setInputFieldBackground(state, mTextViewBackground)
            setInputInfoTextColor(active, mTextViewInfo)
        }
    }

    private fun setInputFieldBackground(state: InputState, pTextViewBackground: View?) {
        // Both invalid states use the same red border; only valid fields differ between active
        // (blue) and inactive (grey).
        val drawableId = when (state) {
            InputState.ACTIVE_VALID -> R.drawable.coupon_border_blue
            InputState.ACTIVE_INVALID -> R.drawable.coupon_border_red
            InputState.INACTIVE_VALID -> R.drawable.coupon_border_grey
            InputState.INACTIVE_INVALID -> R.drawable.coupon_border_red
        }
        pTextViewBackground?.setBackgroundResource(drawableId)
    }

    private fun setInputInfoTextColor(active: Boolean, pTextViewInfo: TextView?) {
        val colorId = if (active) R.color.bcc_switch_text_blue_50 else R.color.bcc_money_text
        pTextViewInfo?.setTextColor(App.getColorRes(colorId))
    }

    private fun visibleKeyGroupCombiLay(pKeyGroupCombiLay: LinearLayout, keyGroupCombiSep: View) {
        if (mode == MODE_COUPON_COMBI || mode == MODE_COUPON_GROUP) {
            pKeyGroupCombiLay.show()
            keyGroupCombiSep.show()
        } else {
            pKeyGroupCombiLay.hide()
            keyGroupCombiSep.hide()
        }
    }

    /**
     * True only when the switch crosses between {COMBI, GROUP} and every other mode. For example,
     * GROUP to COMBI gives false and INT to GROUP gives true.
     */
    private fun animateCombiModeChange(pPrevious: Int, pCurrent: Int): Boolean {
        return ((isCombiMode(pPrevious) && isNonCombiMode(pCurrent))
                || (isNonCombiMode(pPrevious) && isCombiMode(pCurrent)))
    }

    private fun isCombiMode(pMode: Int): Boolean {
        return pMode == MODE_COUPON_COMBI || pMode == MODE_COUPON_GROUP
    }

    private fun isNonCombiMode(pMode: Int): Boolean {
        return pMode != MODE_COUPON_COMBI && pMode != MODE_COUPON_GROUP
    }

	fun isVisible(): Boolean {
		return contentView?.visibility == View.VISIBLE
	}

	fun isModeCouponValue(): Boolean {
		return mode == MODE_COUPON_VALUE
	}

    /**
     * Closes without OK semantics: the final confirmation carries pOk false. onEnd runs after the
     * close animation and the reset.
     */
    fun hide(onEnd: () -> Unit = {}) {
        mTextView?.setBackgroundColor(textNormalBGColor)
        hide(false, false, onEnd)
    }

    /**
     * Touching outside the panel is treated like pressing OK: the confirmation carries pOk true.
     */
    fun hideTouchOut() {
        mTextView?.setBackgroundColor(textNormalBGColor)
        hide(true)
    }

    private fun hide(pButtonOk: Boolean, pNextInput: Boolean = false, onEnd: () -> Unit = {}) {
        // The text gets its full money formatting first, so the value in the final confirmation is
        // read from the formatted text.
        setInputTextValue(getInputTextValue(), true)
        setActiveInputField(false)

        // A confirmation is sent only while the panel is visible, so hiding an already hidden
        // panel reports nothing.
        contentView?.let {
            if (it.visibility == View.VISIBLE) {
                mListener?.onNumericKeyConfirm(
                    pView = mTextView,
                    pOldValue = mOldValue,
                    pNewValue = getCurrentValue(),
                    pOk = pButtonOk,
                    pAllValues = mAllValue
                )
            }
        }
        // When closing, the field, its background and the listener are cleared only in the end
        // callback, after onKeyboardClosed. Until then the old references stay in use.
        if (!pNextInput) {
            animContent(contentView!!.layoutParams.height, 0) {
                contentView?.let {
                    it.hide()
                }
                setInactive(mTextView, mTextViewBackground, mTextViewInfo)

                mListener?.onKeyboardClosed()

                setActiveInputField(false)

                mTextView = null
                mTextViewBackground = null
                mListener = null
                onEnd()
            }
        } else {
            setInactive(mTextView, mTextViewBackground, mTextViewInfo)
        }
    }

    /**
     * Animates layoutParams.height between the two values over ANIM_DURATION. zeroAnim runs on a
     * frame where the height is 0: the first frame when opening from 0, the last frame when
     * closing to 0.
     */
    private fun animContent(startHeight: Int, endHeight: Int, zeroAnim: () -> Unit) {
        ValueAnimator.ofInt(startHeight, endHeight).apply {
            addUpdateListener {
                val h = it.animatedValue as Int
                contentView!!.layoutParams = contentView!!.layoutParams.apply {
                    height = h
                }
                if (h == 0) zeroAnim()
            }
            duration = ANIM_DURATION
        }.start()
    }

    /**
     * Registers this holder as the click handler for every key, then starts hidden.
     */
    override fun onCreateView() {
        super.onCreateView()

        binding.keyNum1.setOnClickListener(this)
        binding.keyNum2.setOnClickListener(this)
        binding.keyNum3.setOnClickListener(this)
        binding.keyNum4.setOnClickListener(this)
        binding.keyNum5.setOnClickListener(this)
        binding.keyNum6.setOnClickListener(this)
        binding.keyNum7.setOnClickListener(this)
        binding.keyNum8.setOnClickListener(this)
        binding.keyNum9.setOnClickListener(this)
        binding.keyNum0.setOnClickListener(this)
        binding.keyOk.setOnClickListener(this)
        binding.keyComma.setOnClickListener(this)
        binding.keyRemove.setOnClickListener(this)
        binding.keyPredefinedValue1.setOnClickListener(this)
        binding.keyPredefinedValue2.setOnClickListener(this)
        binding.keyPredefinedValue3.setOnClickListener(this)
        binding.keyAll.setOnClickListener(this)
        binding.keyItem.setOnClickListener(this)

        hide()
    }

    /**
     * Label is the stored setting value, or pDef when it is missing, followed by a space and the
     * currency. For example, the default for key 1 is "10 " plus the currency.
     */
    private fun setKeyPredefineValue(pKey: TextView?, pName: String, pDef: String) {
        pKey?.text = App.setting.loadString(pName, pDef, false).toString() + SPACE + LibMain.envrs.currency
        pKey?.isClickable = true
        pKey?.visibility = View.VISIBLE
    }

    /**
     * The key stays visible but unlabelled and unclickable, so the grid keeps its shape.
     */
    private fun setKeyEmptyValue(pKey: TextView?) {
        pKey?.text = null
        pKey?.isClickable = false
        pKey?.visibility = View.VISIBLE
    }

    private fun showComma(pState: Boolean) {
        binding.keyComma.apply {
            text = if (pState) DEC_SEP else null
            isClickable = pState
        }
    }

    override fun onClick(pView: View) {
        // Any key press removes the highlight that show() placed on the field text.
        mTextView?.setBackgroundColor(textNormalBGColor)
        when (pView) {
            binding.keyAll -> {
                CrashlyticsHelper.buttonClicked(buttonName = "CouponKeyNumHolder_groupSelectAllTextView")
                binding.keyAll.isSelected = true
                binding.keyItem.isSelected = false
                mAllValue = true

            }
            binding.keyItem -> {
                CrashlyticsHelper.buttonClicked(buttonName = "CouponKeyNumHolder_groupSelectItemTextView")
                binding.keyAll.isSelected = false
                binding.keyItem.isSelected = true
                mAllValue = false
            }
            binding.keyNum1 -> {
                CrashlyticsHelper.buttonClicked(buttonName = "CouponKeyNumHolder_1")
                addChar("1")
            }
            binding.keyNum2 -> {
                CrashlyticsHelper.buttonClicked(buttonName = "CouponKeyNumHolder_2")
                addChar("2")
            }
            binding.keyNum3 -> {
                CrashlyticsHelper.buttonClicked(buttonName = "CouponKeyNumHolder_3")
                addChar("3")
            }
            binding.keyNum4 -> {
                CrashlyticsHelper.buttonClicked(buttonName = "CouponKeyNumHolder_4")
                addChar("4")
            }
            binding.keyNum5 -> {
                CrashlyticsHelper.buttonClicked(buttonName = "CouponKeyNumHolder_5")
                addChar("5")
            }
            binding.keyNum6 -> {
                CrashlyticsHelper.buttonClicked(buttonName = "CouponKeyNumHolder_6")
                addChar("6")
            }
            binding.keyNum7 -> {
                CrashlyticsHelper.buttonClicked(buttonName = "CouponKeyNumHolder_7")
                addChar("7")
            }
            binding.keyNum8 -> {
                CrashlyticsHelper.buttonClicked(buttonName = "CouponKeyNumHolder_8")
                addChar("8")
            }
            binding.keyNum9 -> {
                CrashlyticsHelper.buttonClicked(buttonName = "CouponKeyNumHolder_9")
                addChar("9")
            }
            binding.keyNum0 -> {
                CrashlyticsHelper.buttonClicked(buttonName = "CouponKeyNumHolder_0")
                addChar("0")
            }
            binding.keyOk -> {
                CrashlyticsHelper.buttonClicked(buttonName = "CouponKeyNumHolder_OK")
                hide(true)
            }
            binding.keyComma -> {
                CrashlyticsHelper.buttonClicked(buttonName = "CouponKeyNumHolder_,")
                addChar(",")
            }
            binding.keyRemove -> {
                CrashlyticsHelper.buttonClicked(buttonName = "CouponKeyNumHolder_Remove")
                // Deleting is reported at once, like typing.
                removeChar()
                confirmInput()
            }
            binding.keyPredefinedValue1 -> {
                CrashlyticsHelper.buttonClicked(buttonName = "CouponKeyNumHolder_PredefinedValue1w")
                val defValue = App.setting.loadString("coupon_keyboard_predefined_value_1", PREDEFINED_VALUE_1, false)
                // Fills the field with the stored amount in typing format and reports it. mOrgVal
                // is not touched.
                setInputTextValue(defValue!!, false)
                confirmInput()
            }
            binding.keyPredefinedValue2 -> {
                CrashlyticsHelper.buttonClicked(buttonName = "CouponKeyNumHolder_PredefinedValue2")
                val defValue = App.setting.loadString("coupon_keyboard_predefined_value_2", PREDEFINED_VALUE_2, false)
                setInputTextValue(defValue!!, false)
                confirmInput()
            }
            binding.keyPredefinedValue3 -> {
                CrashlyticsHelper.buttonClicked(buttonName = "CouponKeyNumHolder_PredefinedValue3")
                val defValue = App.setting.loadString("coupon_keyboard_predefined_value_3", PREDEFINED_VALUE_3, false)
                setInputTextValue(defValue!!, false)
                confirmInput()
            }
        }
    }

    /**
     * For example, "125" becomes "12", and "5" becomes "" and then NULL_VALUE "0".
     */
    private fun removeChar() {
        var s: String = getInputTextValue()
        if (s.isNotEmpty()) {
            s = s.substring(0, s.length - 1)
        }
        setInputTextValue(if (s.isBlank()) NULL_VALUE else s, false)
    }

    private fun addChar(pChar: String) {
        // The first key of a session starts from a fresh "0" and drops the highlight.
        if (mOrgVal) {
            mOrgVal = false
            setInputTextValue(NULL_VALUE, true)
            mTextView?.setBackgroundColor(textNormalBGColor)
        }
        var curr = this.getInputTextValue()
        // A second decimal separator is ignored.
        if (pChar == DEC_SEP && curr.contains(pChar))
            return

        // A leading zero is replaced by a digit ("0" + "5" gives "5") but kept before a comma ("0"
        // + "," gives "0,").
        curr = if (curr == "0" && pChar != DEC_SEP) "" else curr

        val ary = curr.split(",".toRegex())
        val tmp: String
        // With two decimals already present, the first is kept and the new digit replaces the
        // second: "3,45" + "6" gives "3,46".
        tmp = if (ary.size > 1 && ary[1].length > 1) {
            ary[0] + DEC_SEP + ary[1].substring(0, 1) + pChar

        } else {
            // limit the length of the integer part while no decimal separator is entered
            if (curr.length > MAX_NUMERS
                && curr.indexOf(DEC_SEP) == -1
                && pChar != DEC_SEP
            )
                curr = curr.substring(0, MAX_NUMERS)
            curr + pChar
        }
        // A lone separator is shown as "0,". The result is reported immediately through
        // confirmInput.
        setInputTextValue(if (tmp == DEC_SEP) NULL_VALUE + DEC_SEP else tmp, false)
        confirmInput()
    }

    private fun confirmInput() {
        // In combi mode nothing is reported while typing. Otherwise the debounced function is used
        // when present, and the listener is called directly when it is not, always with pOk false.
        if (!mIsCombi) {
            mTextView?.let {
                val value = Convert.moneyToDouble(it.text.toString(), 0.0)
                mDebounceFunction?.let {
                    it(value)
                } ?: run {
                    mListener?.onNumericKeyConfirm(pView = mTextView, pOldValue = mOldValue, pNewValue = value, pOk = false, pAllValues = mAllValue)
                }
            }
        }
    }

    /**
     * Returns the raw editable number: the currency and anything after it are cut off and all
     * spaces removed. For example, "1 250,5 " followed by the currency becomes "1250,5". Empty
     * text or no field gives "0".
     */
    private fun getInputTextValue(): String {
        var out = NULL_VALUE
        mTextView?.let { tv ->
            tv.text.toString().also { tmp ->
                if (tmp != "")
                    out = withoutCurrency(tmp).replace(SPACE, "")
            }
        }
        return out
    }

    // orezati aktualnu menu
    private fun withoutCurrency(text:String): String {
        var out = text
        if (text.contains(LibMain.envrs.currency))
            out = text.substring(0, text.indexOf(LibMain.envrs.currency))

        return out
    }

    /**
     * pFullFormate selects the money formatting used on close; otherwise the clamping typing
     * format is used. A trailing space is always appended, and getInputTextValue strips it again.
     */
    private fun setInputTextValue(pValue: String, pFullFormate: Boolean ) {
        mTextView ?: return
        val formatedValue = if (pFullFormate) {
            Convert.prettyMoneyValue(pValue, false).formatDecimalSeparator()
        } else {
            pValue.formatCurrentValue()
        }
        mTextView?.text = "$formatedValue "
    }

    /**
     * Clamps the integer part to [mMinValue, mMaxValue], groups thousands with spaces and keeps
     * the decimals only if the result is below the maximum. For example, with max 1000, "1250,5"
     * becomes "1 000". With max 5000 it becomes "1 250,5".
     */
    private fun String.formatCurrentValue() : String {
        var out: String = this

        val value = this.formatDecimalSeparator().split(DEC_SEP)
        val digit = value.firstOrNull()?.toLong()?.let { digit ->
            mMinValue?.let { min ->
                ((if (min > digit) min else digit).toLong())
            } ?: run { digit }
        }?.let { mDigit ->
            if (mDigit <= mMaxValue) mDigit else mMaxValue.toLong()
        }
        digit?.let { mDigit ->
            out = String.format(Locale.US, FORMAT_INT, mDigit)
                .replace(",", SPACE).replace(WSPACE, SPACE)
            if (value.size > 1 && mDigit < mMaxValue)
                out += "$DEC_SEP${value[1]}"
        }

        return out
    }

	companion object {


        /**
         * Removes ",00" and turns "." into the comma separator: "12,00" becomes "12" and "12.5"
         * becomes "12,5".
         */
        fun String.formatDecimalSeparator(): String {
            return this.replace(",00", "").replace(".", DEC_SEP)
        }

        /** The same for callers that pass the text as an argument (own JVM name: the extension has this one). */
        @JvmName("formatDecimalSeparatorOf")
        fun formatDecimalSeparator(value: String): String = value.formatDecimalSeparator()

		// constants
		const val ANIM_DURATION : Long = 200L

		/**
		 * VALUE, COMBI and GROUP get the OK key and predefined amounts. MULTIWIN gets the OK key
		 * with blank amount keys. INT also hides the comma. COMBI and GROUP add the all/item row.
		 */
		var MODE_COUPON_VALUE = 0
		var MODE_COUPON_COMBI = 2
		var MODE_COUPON_GROUP = 3
		var MODE_COUPON_MULTIWIN = 4
		var MODE_COUPON_INT = 5

		/**
		 * The decimal separator used for display, splitting and input checks throughout the
		 * holder.
		 */
		private const val DEC_SEP = ","

		/**
		 * Fallback amounts, used when the coupon_keyboard_predefined_value_* settings are not
		 * stored.
		 */
		const val PREDEFINED_VALUE_1 = "10"
		const val PREDEFINED_VALUE_2 = "20"
		const val PREDEFINED_VALUE_3 = "50"

        /**
         * Row counts that are multiplied by keysRowHeight to give the open panel height.
         */
        const val KEYNUM_ROW_AKO = 4
        const val KEYNUM_ROW_COMBI = 5

		const val SPACE = " "
		const val WSPACE = "\u00a0"

		const val FORMAT_INT = "%,d"
		/**
		 * Integer-part length at which addChar starts truncating before appending.
		 */
		const val MAX_NUMERS = 14
		/**
		 * Text shown for an empty input; removeChar and addChar fall back to it.
		 */
		private const val NULL_VALUE = "0"
	}

    /**
     * onNumericKeyConfirm gets pOk false for changes while typing, and true for OK, touch-out or
     * switching to another field. onKeyboardClosed fires only after the close animation has run.
     */
    interface Listener {
        fun onNumericKeyConfirm(pView: TextView?, pOldValue: Double, pNewValue: Double, pOk: Boolean, pAllValues: Boolean)
        fun onKeyboardClosed()
    }

    /**
     * Border state of an input field: whether it is the field being edited, and whether its
     * validator accepts the value.
     */
    enum class InputState {
        ACTIVE_VALID, ACTIVE_INVALID, INACTIVE_VALID, INACTIVE_INVALID
    }
}
