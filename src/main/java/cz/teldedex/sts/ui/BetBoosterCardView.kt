/*
 * Card showing a bet booster title, a description and one odd. The description starts clamped to
 * four lines under a fade, and expandCard raises the limit to at most six. setDataItem must come
 * first: it stores the data, applies the fade and, on the next layout, records the natural line
 * count that click handling and expansion both read. setOddItemHolder and fillOddItemHolder then
 * build and refresh the odd view from that data.
 */
package cz.teldedex.sts.ui

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import cz.teldedex.lib.model.BetBoosterCardData
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.ItemBetboosterCardBinding
import cz.teldedex.sts.holder.OddItemHolder
import cz.teldedex.sts.util.onClick
import timber.log.Timber
import kotlin.math.min

@SuppressLint("ViewConstructor")
class BetBoosterCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * Fade for the collapsed description: opaque white above 2.8 lines, fading to transparent at
     * 4.2 lines and below.
     */
    private val collapseShader: LinearGradient
    var binding: ItemBetboosterCardBinding

    /**
     * Height of one description line in pixels, from the font's top to bottom metrics; with 20 px
     * lines the fade runs from y 56 to y 84.
     */
    val lineHeight: Float

    var data: BetBoosterCardData? = null
    private var oddItemHolder: OddItemHolder? = null
    /**
     * Description line count before clamping; it stays null until the first layout after
     * setDataItem, and stays null when isAlwaysExpanded was passed.
     */
    private var initialLineCount: Int? = null

    enum class CardState {
        COLLAPSED, EXPANDED
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = ItemBetboosterCardBinding.inflate(inflater, this)

        this.lineHeight = binding.description.paint.fontMetrics.bottom - binding.description.paint.fontMetrics.top
        val startPositionShader = START_LINE_POSITION_SHADER * lineHeight
        val endPositionShader = END_LINE_POSITION_SHADER * lineHeight
        collapseShader = LinearGradient(0f, endPositionShader, 0f, startPositionShader, -0x1, 0x00000000, Shader.TileMode.CLAMP)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Centring the pivot makes any scaling or rotation of the card happen around its vertical
        // middle.
        this.pivotY = this.height / 2f
        super.onLayout(changed, left, top, right, bottom)
    }

    fun setOnClick(handler: ((data: BetBoosterCardData, cardView: BetBoosterCardView) -> Unit)) {
        this.onClick(buttonName = "BetBoosterLayoutClicked") {
            data?.let {
                // Taps reach the handler only if the description needed four or more lines, so
                // short or always expanded cards ignore them.
                if (initialLineCount != null && initialLineCount!! >= MAX_LINES_IN_COLLAPSED_STATE) {
                    handler(it, this)
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Each attach refreshes the odd view and background; this does nothing before setDataItem.
        fillOddItemHolder()
    }

    fun setDataItem(data: BetBoosterCardData, isAlwaysExpanded: Boolean) {
        this.data = data

        binding.description.text = data.description
        binding.description.paint.shader = collapseShader
        binding.title.text = data.title

        // The listener removes itself after the first layout. The null check limits the work to
        // the first one, and the line count is read before the text is limited to 4 lines.
        this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (initialLineCount == null) {
                    if (!isAlwaysExpanded) {
                        initialLineCount = binding.description.lineCount
                        binding.description.setLines(MAX_LINES_IN_COLLAPSED_STATE)
                        binding.description.maxLines = MAX_LINES_IN_COLLAPSED_STATE
                    }
                }
            }
        })
    }

    fun setOddItemHolder(pRefreshCallback: OddItemHolder.OddRefreshCallback) {
        updateBackground()

        data?.let {
            // Needs setDataItem first; without data only a warning is logged and the holder stays
            // null, so fillOddItemHolder then only updates the background.
            this.oddItemHolder = OddItemHolder(binding.odditem.root, pRefreshCallback, it.oddItem)
        } ?: run {
            Timber.w("BetBoosterCardView - data item is null")
        }
    }

    fun fillOddItemHolder() {
        data?.let {
            updateBackground()
            oddItemHolder?.fillView(it.oddItem, 0)
        }
    }

    fun expandCard() {
        // Worked: 5 original lines give 5, 9 give 6, and a null count gives 6.
        val linesCount = min(initialLineCount ?: Int.MAX_VALUE, MAX_LINES_IN_EXPANDED_STATE)

        // Removing the shader drops the fade so the extra lines are fully visible.
        binding.description.paint.shader = null
        binding.description.setLines(linesCount)
        binding.description.maxLines = linesCount
    }

    private fun updateBackground() {
        data?.let {
            val background = if (it.oddItem.isDisabled) R.drawable.betbooster_bg_disabled_odd else R.drawable.betbooster_bg_gradient
            binding.content.setBackgroundResource(background)
        } ?: run {
            Timber.w("BetBoosterCardView - data is null. background not set.")
        }

    }

    companion object {
        /**
         * Fade limits measured in description lines and scaled by lineHeight.
         */
        const val START_LINE_POSITION_SHADER = 4.2f
        const val END_LINE_POSITION_SHADER = 2.8f

        const val MAX_LINES_IN_COLLAPSED_STATE = 4
        const val MAX_LINES_IN_EXPANDED_STATE = 6
    }
}
