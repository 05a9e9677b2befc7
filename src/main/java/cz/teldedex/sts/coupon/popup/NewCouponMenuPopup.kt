package cz.teldedex.sts.coupon.popup

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import cz.teldedex.lib.base.UIHolder
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.CouponMenuPopupBinding
import cz.teldedex.sts.databinding.CouponMenuPopupItemBinding

/**
 * New coupon menu pop up window
 *
 * This popup window is responsible for displaying menu with actions like create e-ticket, SafeBet, share, clear, settings, switches
 */
class NewCouponMenuPopup(context: Context) : PopupWindow(context) {

    /**
     * Inflated with the constructor's context. The init block forces inflation immediately by
     * assigning contentView.
     */
    private val binding: CouponMenuPopupBinding by lazy { CouponMenuPopupBinding.inflate(LayoutInflater.from(context)) }

    private val popupWidth = context.resources.getDimensionPixelSize(R.dimen._new_space_380)

    init {
        contentView = binding.root
        isOutsideTouchable = true
        // Focusable lets the popup receive key events such as Back and dismiss itself.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.transparent)))
    }

    /**
     * Builds and shows pop up window;*Clicking on all items is default set to call dismiss
     *
     * @param anchor the view on which the popup should be attached
     * @param types the new coupon menu items can be single or activated by multiwin
     * @param xOffsetInPixels the offset led on the x axe so POP UP is showin in more friendax position
     * @param yOffsetInPixels the offset led on the y axe so POP UP is showin in more friendax position
     * @param onItemClick returning the clicked -> [CouponMenuType]
     */
    fun show(
        anchor: View,
        types: List<CouponMenuType> = CouponMenuType.couponMenu,
        xOffsetInPixels: Int = contentView.context.resources.getDimensionPixelOffset(R.dimen._new_space_72),
        yOffsetInPixels: Int = contentView.context.resources.getDimensionPixelSize(R.dimen._new_space_26),
        onItemClick: (CouponMenuType) -> Unit = {}
    ) {
        setUpViews(types, onItemClick)
        // The popup is shifted left by its own width, so a larger xOffset moves it right. For
        // example, a width of 380 px and an offset of 72 px place its left edge 308 px left of the
        // anchor. The negated y offset lifts it up over the anchor's bottom.
        showAsDropDown(anchor, xOffsetInPixels - popupWidth, -yOffsetInPixels)
    }

    private fun setUpViews(
        types: List<CouponMenuType>,
        onItemClick: (CouponMenuType) -> Unit
    ) {
        binding.itemsWrapper.apply {
            // show() can be called repeatedly on one instance, so old rows are cleared first.
            // Without this, items would pile up on each call.
            removeAllViews()

            types.forEachIndexed { index, item ->
                addView(
                    this.context.createItem(
                        textVal = this.context.getString(item.titleRes),
                        startIconRes = item.startIconRes,
                        endIconRes = item.endIconRes,
                        isEnabled = item.isEnabled
                    ) {
                        onItemClick(item)
                        dismiss()
                    }.apply { isSelected = item.isSelected }
                )

                /** Adding separator between items */
                if (index < types.size - 1) {
                    addView(this.context.createSeparator())
                }
            }
            invalidate()
        }
    }

    /**
     * Creates the popup's separator
     * @return the separator view
     */
    private fun Context.createSeparator(): View {
        return View(this).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen._new_space_2)
            )
            setBackgroundColor(ContextCompat.getColor(context, R.color.bcc_popup_separ))
        }
    }

    /**
     * Creates coupon menu item view
     * @param textVal the text to be shown in the item
     * @param startIconRes the resource id of the item's begin icon
     * @param endIconRes the resource id of the item's end icon
     * @param isEnabled indicates if coupon menu item is enabled or not
     * @param onClick the click listener for the item
     * @return the item view
     */
    private fun Context.createItem(
        textVal: String,
        @DrawableRes startIconRes: Int?,
        @DrawableRes endIconRes: Int?,
        isEnabled: Boolean,
        onClick: () -> Unit
    ): View {
        val menuItemBinding =
            CouponMenuPopupItemBinding.inflate(LayoutInflater.from(this))
        val colorRes = when {
            isEnabled -> R.color.bcc_popup_text
            else -> R.color.bcc_popup_text_disabled
        }
        // One colour drives both the start icon tint and the text, so the two always match the
        // enabled state.
        val iconColor = ContextCompat.getColor(this, colorRes)

        // Only enabled rows get the theme's touch-feedback background. Disabled rows have their
        // background cleared.
        if (isEnabled) {
            val outValue = TypedValue()
            theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                outValue,
                true
            )
            menuItemBinding.menuItem.setBackgroundResource(
                outValue.resourceId
            )
        } else menuItemBinding.menuItem.background = null

        menuItemBinding.menuItem.alpha = when {
            isEnabled -> 1f
            else -> 0.6f
        }
        // The icon view is hidden when there is no start icon, which is the case for AKO, SOLO,
        // MULTIWIN and MAXIKOMBI.
        UIHolder.showView(menuItemBinding.icon, startIconRes != null)

        if (startIconRes != null) {
            menuItemBinding.icon.setImageResource(startIconRes)
            menuItemBinding.icon.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
        }

        endIconRes?.let {
            menuItemBinding.endIcon.setImageResource(it)
        }
        menuItemBinding.text.setTextColor(iconColor)
        menuItemBinding.text.text = textVal

        // The listener is attached whether or not the item is enabled. Disabled rows differ only
        // in colour, alpha and the missing ripple.
        menuItemBinding.menuItem.setOnClickListener {
            onClick()
        }

        return menuItemBinding.root
    }

    /**
     * Available new coupon menu items
     */
    data class CouponMenuType(
        @StringRes val titleRes: Int,
        @DrawableRes val startIconRes: Int?,
        @DrawableRes val endIconRes: Int? = null,
        val isEnabled: Boolean = true,
        val isSelected: Boolean = false
    ) {
        companion object {
            val ECOUPON = CouponMenuType(
                titleRes = R.string.creating_ecoupon, startIconRes = R.drawable.ic_coupon_menut_eticket
            )
            val SAFEBET = CouponMenuType(
                titleRes = R.string.safebet_title, startIconRes = R.drawable.ic_coupon_menu_safebet
            )
            val SHARE = CouponMenuType(
                titleRes = R.string.coupon_share, startIconRes = R.drawable.ic_coupon_menu_share
            )
            val CLEAR = CouponMenuType(
                titleRes = R.string.clear_items, startIconRes = R.drawable.ic_coupon_menu_trash
            )
            val SETTINGS = CouponMenuType(
                titleRes = R.string.settings, startIconRes = R.drawable.ic_coupon_menu_settings
            )
            val AKO = CouponMenuType(titleRes = R.string.ako, startIconRes = null)
            val SOLO = CouponMenuType(titleRes = R.string.solo, startIconRes = null)
            val MULTIWIN = CouponMenuType(
                titleRes = R.string.multiwinL, startIconRes = null, endIconRes = R.drawable._new_multiwin_nowosc_badge
            )
            val MAXIKOMBI = CouponMenuType(titleRes = R.string.maxikombiL, startIconRes = null)

            /** List of new menu items of coupon list */
            val couponMenu: List<CouponMenuType> = listOf(ECOUPON, SAFEBET, SHARE, CLEAR, SETTINGS)

            /**
             * Returns specific item accordingly the [isSingleOdd]
             * @param isSingleOdd the boolean value indicating to return right item
             * @return [SOLO] or [AKO]
             */
            fun AKO(isSingleOdd: Boolean): CouponMenuType {
                // This function shares its name with the AKO property. A single odd yields SOLO,
                // anything else yields AKO.
                return when {
                    isSingleOdd -> SOLO
                    else -> AKO
                }
            }

            /**
             * Return available item of coupon menu
             * @param isSingleOdd the boolean value indicating to return right item specific [AKO]
             * @param showMaxiCombi the boolean value indicating to available item for MaxiKombi
             * @return List<[CouponMenuType]> accordingly parameters
             */
            fun multiwinSwitchMenu(
                isSingleOdd: Boolean,
                showMaxiCombi: Boolean
            ): List<CouponMenuType> {
                // The order is fixed: AKO or SOLO always comes first, then MULTIWIN when the app
                // allows it, then MAXIKOMBI when requested.
                return buildList {
                    add(AKO(isSingleOdd))
                    // This flag is read on every call, so the list reflects its current value
                    // rather than a cached one.
                    if (App.data.appInfo.allowMultiwin) add(MULTIWIN)
                    if (showMaxiCombi) add(MAXIKOMBI)
                }
            }
        }
    }
}
