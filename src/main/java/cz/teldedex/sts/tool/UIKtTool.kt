/*
 * Loads a drawable resource with the App.screen context and its theme, then tints it with a color
 * state list resolved from a color selector resource.
 */
package cz.teldedex.sts.tool

import android.graphics.drawable.Drawable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.DrawableCompat

import cz.teldedex.sts.App

object UIKtTool {
    fun getTintedDrawable(
        @DrawableRes drawableId: Int, @ColorRes colorSelectorId: Int
    ): Drawable {
        val context = App.screen
        // Wrapping lets DrawableCompat apply a tint list consistently across API levels.
        val drawable = DrawableCompat.wrap(
            context.resources.getDrawable(drawableId, context.theme)
        )
        // mutate() keeps this tint from spreading to other drawables loaded from the same
        // resource, which share state by default.
        DrawableCompat.setTintList(
            drawable.mutate(), AppCompatResources.getColorStateList(context, colorSelectorId)
        )
        return drawable
    }
}
