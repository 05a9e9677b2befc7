/*
 * Holds parameter values for analytics events, as opposed to the keys in Param. Generic labels sit
 * at the top level, multiwin click targets in Click and section labels in Section. All are String
 * constants with no logic, so editing a string changes every place that reads it.
 */
package com.selrevan.sportsbook.betting.domain.util.analytics

internal object Value {
    const val INFORMATION = "Information"
    const val BUTTON = "button"
    const val BETSLIP = "Betslip"
    const val EMPTY = "Empty"
    /**
     * OTHERS and OTHER are separate strings, "others" and "other", and are not interchangeable.
     */
    const val OTHERS = "others"
    const val OTHER = "other"
    const val ACTION = "action"
    /**
     * ACCEPTED and NOT_ACCEPTED are lowercase snake_case, while INFORMATION, BETSLIP and EMPTY
     * start with a capital, so each constant's casing has to be kept as written.
     */
    const val ACCEPTED = "accepted"
    const val NOT_ACCEPTED = "not_accepted"
    const val UNSELECT = "unselect"
    const val USER_MODIFICATION = "user_modification"
    const val RESELECTED = "reselected"

    /**
     * The Kotlin names do not always mirror the strings; MULTIWIN_MENU_ITEM, for example, is
     * "multi_dropdownlist_coupontype_multi". Search by the string when tracing reported data back
     * to code.
     */
    object Click {
        // multiwin
        const val MULTIWIN_DROPDOWN_ACTIONS = "multi_dropdownlist_actions"
        const val MULTI_INFOSAVINGS = "multi_infosavings"
        const val MULTI_INFOTEXT = "multi_infotext"
        const val MULTI_INFOTAX = "multi_infotax"
        const val MULTI_INFOMIN_WARNING_MAIN = "multi_infomin_warning_main"
        const val MULTI_INFODETAILS_TEXT = "multi_infodetails_text"
        const val MULTI_INFOMIN_WARNING_MAXCOUPONS = "multi_infomin_warning_maxcoupons"
        const val MULTI_INFOMIN_WARNING_MINWIN = "multi_infomin_warning_minwin"
        const val MULTIWIN_SETTINGS = "multi_settings"
        const val MULTIWIN_DROPDOWN = "multi_dropdownlist_coupontype"
        const val MULTIWIN_MENU_ITEM = "multi_dropdownlist_coupontype_multi"
        const val MULTIWIN_TOTAL_RATE = "multi_field_totalrate"
        const val MULTIWIN_INFO = "multi_infomulti"
        const val MULTIWIN_GUIDE_BACK = "multi_guide_button_back"
        const val MULTIWIN_GUIDE_NEXT = "multi_guide_button_next"
        const val MULTIWIN_GUIDE_EXIT = "multi_guide_button_exit"
        const val MULTIWIN_GUIDE_SKIP = "multi_guide_button_skip"
        const val MULTIWIN_GUIDE_SEQ = "multi_guide_seq"
        const val MULTIWIN_GUIDE_IMAGE = "multi_guide_img"
        const val MULTI_POPUP_INFO = "multi_popup_info"
        const val MULTI_POPUP_EXIT = "multi_popup_exit"
        const val MULTI_INFOSAVINGS_BUTTON_ENABLE = "multi_infosavings_button_enable"
        const val MULTI_INFODETAILS_BUTTON_EXIT = "multi_infodetails_button_exit"
        const val MULTI_INFODETAILS_BUTTON_OK = "multi_infodetails_button_ok"
        const val MULTI_INFOMIN_WARNING_BUTTON = "multi_infomin_warning_button"
        const val MULTI_INFOTEXT_BUTTON = "multi_infotext_button_details"
    }

    object Section {
        /**
         * These are capitalized section labels, separate from the lowercase key "section" in
         * Param.Purchase.
         */
        const val COUPON = "Coupon"
        const val TICKET = "Ticket"
    }
}
