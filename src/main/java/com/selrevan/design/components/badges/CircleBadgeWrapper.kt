/*
 * Hosts the Compose BadgeCircle inside a classic Android View, and its JvmOverloads constructor
 * also allows inflation with attributes. Callers pass the colors, value, limit and variant through
 * setup. Each is held in Compose state, so a later setup call recomposes Content, which resolves
 * the color resources and draws the badge.
 */
package com.selrevan.design.components.badges

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.colorResource

class CircleBadgeWrapper @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * All fields start null and are read by Content, so the view stays empty until setup has run.
     */
    private var value: Int? by mutableStateOf(null)
    private var maxValue: Int? by mutableStateOf(null)
    private var badgeColorRes: Int? by mutableStateOf(null)
    private var textColorRes: Int? by mutableStateOf(null)
    private var type: BadgeType? by mutableStateOf(null)

    /**
     * Passing a null value hides the badge, because Content returns early. maxValue defaults to 9
     * and is passed to BadgeCircle unchanged.
     */
    fun setup(
        @ColorRes badgeColorRes: Int,
        @ColorRes textColorRes: Int,
        value: Int?,
        maxValue: Int = 9,
        type: BadgeType,
    ) {
        this.badgeColorRes = badgeColorRes
        this.textColorRes = textColorRes
        this.type = type
        this.value = value
        this.maxValue = maxValue
    }

    @Composable
    override fun Content() {
        // Nothing is drawn until setup has provided every value
        val value = value ?: return
        val maxValue = maxValue ?: return
        val badgeColorRes = badgeColorRes ?: return
        val textColorRes = textColorRes ?: return
        val type = type ?: return
        // Color ids are resolved during composition with the resources of the current context.
        BadgeCircle(
            badgeColor = colorResource(id = badgeColorRes),
            textColor = colorResource(id = textColorRes),
            displayedValue = value,
            type = type,
            maxValue = maxValue
        )
    }
}
