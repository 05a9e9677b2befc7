/*
 * Renders a custom bet's odds as a vertical stack of inflated rows inside a LinearLayout, one row
 * per OddItem, each showing the odd's display name and its oppty's name. fillView shows the
 * container, clears the old rows and rebuilds them, giving each row a mode that tells
 * createLineLayout which connector lines to show from the row's place in the list. showCustomBet
 * and hideCustomBet toggle the container and set its height to wrap content or to 1 pixel.
 */
package cz.teldedex.sts.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import cz.teldedex.lib.base.ViewHolder
import cz.teldedex.lib.model.CustomBetOddItem
import cz.teldedex.lib.model.OddItem
import cz.teldedex.sts.databinding.CouponCustomBetLayoutBinding
import cz.teldedex.sts.tool.displayName
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.makeInvisible
import cz.teldedex.sts.util.show

class CouponCustomBetHolder(private val layout: LinearLayout) :
    ViewHolder<CustomBetOddItem>() {

    override fun fillView(item: CustomBetOddItem?, position: Int) {
        super.fillView(item, position)

        // The container is made visible before each refill, so one hidden earlier by hideCustomBet
        // reappears on the next fill.
        showCustomBet()

        // Rows are rebuilt from scratch; without clearing, rows from the previous item would stay
        // next to the new ones.
        layout.removeAllViews()
        item?.oddItems?.forEachIndexed { index: Int, oddItem: OddItem ->
            // 0 = single line, 1 = first, 2 = middle, 3 = last
            val size = item.oddItems.size
            // For three odds, indices 0, 1, 2 get modes 1, 2, 3, and a single odd gets 0. With two
            // odds there is no middle row: index 0 gets 1 and index 1 gets 3. A null or empty list
            // adds no rows.
            val type = when {
                size < 2 -> 0
                index < 1 -> 1
                index < size - 1 -> 2
                else -> 3
            }
            layout.addView(
                createLineLayout(
                    layout.context,
                    oddItem.displayName(),
                    oddItem.oppty.name,
                    type
                )
            )
        }
    }

    fun showCustomBet() {
        layout.show()
        layout.layoutParams.height = WRAP_CONTENT
    }

    fun hideCustomBet() {
        layout.hide()
        layout.layoutParams.height = 1
    }
}

/**
 * Mode 0 calls makeInvisible on both connector lines, 1 shows only the bottom line, 2 shows both
 * and 3 shows only the top line. Any other value leaves both lines as inflated. With
 * withStartPadding false, the spacer is GONE and takes no space.
 */
fun createLineLayout(
    context: Context,
    title: String,
    content: String,
    mode: Int,
    withStartPadding: Boolean = true
): View {
    val binding = CouponCustomBetLayoutBinding.inflate(LayoutInflater.from(context))
    with(binding) {
        spacer.visibility = if (withStartPadding) View.VISIBLE else View.GONE
        textTitle.text = title
        textContent.text = content
        when (mode) {
            0 -> {
                viewTopLine.makeInvisible()
                viewBottomLine.makeInvisible()
            }
            1 -> {
                viewTopLine.makeInvisible()
                viewBottomLine.show()
            }
            2 -> {
                viewTopLine.show()
                viewBottomLine.show()
            }
            3 -> {
                viewTopLine.show()
                viewBottomLine.makeInvisible()
            }
        }
    }
    return binding.root
}
