/*
 * Drives a coupon panel that stores an accept mode as an integer under one settings key: 0 for
 * all, 1 for higher, -1 for off. onRefreshView reads the key back to set the switch, label and
 * mode panel, while clicks and switch changes write it. The mode panel under the switch offers the
 * two modes and collapses after a pick. startAnimate plays a scale blink on one of two images
 * BLINK_COUNT times, each run started from the previous one's end action.
 */
package cz.teldedex.sts.holder

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.CompoundButton

import cz.teldedex.lib.base.UIHolder
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.NewCouponChangeBetvalueAcceptBinding
import cz.teldedex.sts.tool.UIKtTool
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.show

/**
 * Registers itself as the click listener for the toggle image and three layouts, and as the
 * checked-change listener for the switch.
 */
class AcceptChangeHolder(val pView: View) : UIHolder(), CompoundButton.OnCheckedChangeListener {

    val binding: NewCouponChangeBetvalueAcceptBinding

    private val drawableExpandOpen: Drawable =
        UIKtTool.getTintedDrawable(R.drawable._new_ic_settings_gray, R.color.selector_graultralight_white)
    private val drawableExpandClose: Drawable =
        UIKtTool.getTintedDrawable(R.drawable._new_ic_close, R.color.selector_graultralight_white)

    /**
     * True while the mode panel is shown; only expand and collapse change it.
     */
    var isExpand = false

    /**
     * Stops a second blink run from starting while one is active; reset together with
     * animationCounter when the last blink ends.
     */
    private var isAnimationInProgress = false
    /**
     * Blinks finished in the current run, from 0 up to BLINK_COUNT.
     */
    private var animationCounter = 0

    init {
        binding = NewCouponChangeBetvalueAcceptBinding.bind(pView)

        contentView = binding.root

        binding.imageExpandCollapse.setOnClickListener(this)
        // The panel starts collapsed, so the icon starts as the open drawable.
        binding.imageExpandCollapse.setImageDrawable(drawableExpandOpen)

        binding.switchAcceptMode.setOnCheckedChangeListener(this)

        binding.layoutCouponAccept.setOnClickListener(this)
        binding.layoutCouponAcceptAll.setOnClickListener(this)
        binding.layoutCouponAcceptHigher.setOnClickListener(this)
    }

    fun show(isShow: Boolean) {
        if (isShow) {
            binding.root.show()
        } else {
            binding.root.hide()
        }
    }

    fun refreshOpenCoupon() {
        onRefreshView()
    }

    private fun expand() {
        binding.layoutCouponAcceptExpand.show()

        binding.imageExpandCollapse.setImageDrawable(drawableExpandClose)

        isExpand = true
    }

    private fun collapse() {
        binding.layoutCouponAcceptExpand.hide()

        binding.imageExpandCollapse.setImageDrawable(drawableExpandOpen)

        isExpand = false
    }

    private fun selectAll() {
        binding.layoutCouponAcceptAll.isSelected = true
        binding.layoutCouponAcceptHigher.isSelected = false

        binding.textMainSwitch.setText(R.string.coupon_accept)

        // 0 is the value onRefreshView maps back to this selection.
        App.setting.saveInteger("bettingCourseChangeAccept", 0)
    }

    private fun selectHigh() {
        binding.layoutCouponAcceptAll.isSelected = false
        binding.layoutCouponAcceptHigher.isSelected = true

        binding.textMainSwitch.setText(R.string.coupon_accept_to_high)

        App.setting.saveInteger("bettingCourseChangeAccept", 1)
    }

    override fun onRefreshView() {
        super.onRefreshView()

        // -1 when nothing is saved, which falls to the else branch just like a switched-off state.
        val acceptValue = App.setting.loadInteger("bettingCourseChangeAccept", -1)

        when (acceptValue) {
            0 -> {
                // If this flips the switch, onCheckedChanged runs first and saves 0 through
                // selectAll before the call below.
                binding.switchAcceptMode.isChecked = true
                binding.textRecomended.hide()
                selectAll()
            }
            1 -> {
                // If this flips the switch, onCheckedChanged saves 0 first, and selectHigh then
                // overwrites it with 1.
                binding.switchAcceptMode.isChecked = true
                binding.textRecomended.hide()
                selectHigh()
            }
            else -> {
                // This fires onCheckedChanged only if the switch was on, which then saves -1.
                binding.switchAcceptMode.isChecked = false
                binding.textMainSwitch.setText(R.string.coupon_accept)
                collapse()
                binding.imageExpandCollapse.hide()
                binding.textRecomended.show()
            }
        }
    }

    fun startAnimate() {
        // Ignored while a run is active, so repeated calls neither restart nor stack the blinks.
        if (!isAnimationInProgress) switchAnimate()
    }

    private fun switchAnimate() {
        isAnimationInProgress = true

        // Chosen again for every blink, so imageSwitchAnimRight is used when the switch is checked
        // and imageSwitchAnim otherwise.
        val animView = if (binding.switchAcceptMode.isChecked) {
            binding.imageSwitchAnimRight
        } else {
            binding.imageSwitchAnim
        }

        animView.show()
        animView.scaleX = START_SCALE_ANIM
        animView.scaleY = START_SCALE_ANIM

        // Each blink grows from 0.1 to 1.5 scale over 750 ms, then hides the view.
        animView.animate()
            .scaleX(END_SCALE_ANIM)
            .scaleY(END_SCALE_ANIM)
            .setDuration(ANIM_DURATION)
            .withEndAction {
                animView.hide()

                // With BLINK_COUNT 3 the counter reaches 1 and 2 and starts another blink each
                // time; at 3 the run ends and the state resets.
                animationCounter++

                if (animationCounter < BLINK_COUNT) {
                    switchAnimate()
                } else {
                    isAnimationInProgress = false
                    animationCounter = 0
                }
            }
    }

    // - - - - - - Implementation of View.OnClickListener - - - - - -
    override fun onClick(pView: View) {
        if (pView === binding.imageExpandCollapse) {
            if (isExpand) {
                collapse()
            } else {
                expand()
            }
        } else if (pView === binding.layoutCouponAccept) {
            // Flipping the switch fires onCheckedChanged, which updates the views and saves the
            // value.
            binding.switchAcceptMode.isChecked = !binding.switchAcceptMode.isChecked
        } else if (pView === binding.layoutCouponAcceptAll) {
            selectAll()
            collapse()
        } else if (pView === binding.layoutCouponAcceptHigher) {
            selectHigh()
            collapse()
        }
    }

    // - - - - - - Implementation of CompoundButton.OnCheckedChangeListener - - - - - -

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView === binding.switchAcceptMode) {
            val acceptValue: Int
            // Turning the switch on always starts from accept all, so accept higher has to be
            // picked again in the panel.
            if (isChecked) {
                binding.textRecomended.hide()
                binding.imageExpandCollapse.show()
                selectAll()
                acceptValue = 0
            } else {
                binding.textRecomended.show()
                binding.imageExpandCollapse.hide()
                collapse()
                acceptValue = -1
            }

            // Resets the label in both states; for off this matches what onRefreshView's else
            // branch sets.
            binding.textMainSwitch.setText(R.string.coupon_accept)

            // When checked, 0 was already saved by selectAll; -1 is written only here.
            App.setting.saveInteger("bettingCourseChangeAccept", acceptValue)
        }
    }

    companion object {

        const val BLINK_COUNT = 3

        const val START_SCALE_ANIM = 0.1f
        const val END_SCALE_ANIM = 1.5f
        const val ANIM_DURATION: Long = 750
    }

}
