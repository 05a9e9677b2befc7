/*
 * Container that moves children added through the single-argument addView to the stored x and y.
 */
package cz.teldedex.sts.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import cz.teldedex.sts.databinding.BetboosterHolderBinding

class BetBoosterHolder @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var x: Float? = null
    var y: Float? = null

    var binding: BetboosterHolderBinding

    init {
        binding = BetboosterHolderBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun addView(child: View?) {
        super.addView(child)

        // Coordinates are applied after the child is added; a null value leaves that axis where
        // layout put it.
        x?.let {
            child?.x = it
        }
        y?.let {
            child?.y = it
        }
    }
}
