/*
 * Gathers view resource IDs as compile-time String constants, grouped by screen or component. Most
 * values use the full package:id/name form under a single package prefix. The cashout dialog
 * values at the end are bare names. Because they are const val, each value is inlined into the
 * code that uses it at compile time, so callers must be recompiled when a value changes.
 */
package com.selrevan.core

object AutomationIDs {
    // Dialog
    const val LIMITS_DIALOG = "cz.teldedex.sts:id/dialog"
    /**
     * LIMITS_DIALOG uses the plain dialog id, while this constant and the next three use other
     * names, so each one selects a different view.
     */
    const val CONTENT_DIALOG = "cz.teldedex.sts:id/content_dialog"
    const val CONTENT_DIALOG_BOTTOM = "cz.teldedex.sts:id/dialog_bottom_section"
    const val CONTENT_DIALOG_TITLE = "cz.teldedex.sts:id/dialog_title_section"
    const val DIALOG_BODY = "cz.teldedex.sts:id/dialog_body"
    // Coupon
    const val COUPON_MESSAGE_SURFACE = "cz.teldedex.sts:id/coupon_message_surface"
    /**
     * Odd and tip names on the coupon are separate IDs, distinct from the general ODD_NAME further
     * down.
     */
    const val COUPON_ODD_NAME = "cz.teldedex.sts:id/coupon_odd_name"
    const val COUPON_TIP_NAME = "cz.teldedex.sts:id/coupon_tip_name"

    // General components
    const val BUTTON = "cz.teldedex.sts:id/button"
    /**
     * BUTTON and BUTTON_TEXT differ only in the name part, as do the icon constants that follow.
     */
    const val ICON = "cz.teldedex.sts:id/icon"
    const val DELETE_MATCH_ICON = "cz.teldedex.sts:id/delete_match_icon"
    const val BUTTON_TEXT = "cz.teldedex.sts:id/button_text"
    const val LIVE_ICON = "cz.teldedex.sts:id/live_icon"
    const val HEADER_DESCRIPTION = "cz.teldedex.sts:id/header_description"
    const val CONDITION_TEXT = "cz.teldedex.sts:id/condition_text"
    const val SURFACE_TEXT = "cz.teldedex.sts:id/surface_text"
    const val TITLE_TEXT = "cz.teldedex.sts:id/title_text"
    const val FOOTER_TEXT = "cz.teldedex.sts:id/footer_text"
    const val BODY_TEXT = "cz.teldedex.sts:id/body_text"
    const val CLOSE_ICON = "cz.teldedex.sts:id/close_icon"
    const val CONFIRM_ICON = "cz.teldedex.sts:id/confirm_icon"
    const val INFO_ICON = "cz.teldedex.sts:id/info_icon"
    const val ERROR_ICON = "cz.teldedex.sts:id/error_icon"
    const val WARNING_ICON = "cz.teldedex.sts:id/warning_icon"
    const val MATCH_CHECKBOX = "cz.teldedex.sts:id/match_checkbox"
    const val DOT = "cz.teldedex.sts:id/dot"

    // Matches
    const val MATCH_ITEM = "cz.teldedex.sts:id/match_item"
    /**
     * Each match field has its own ID, so result, odd, name, date, time and winner can be read
     * separately.
     */
    const val MATCH_RESULT = "cz.teldedex.sts:id/match_result"
    const val MATCH_ODD = "cz.teldedex.sts:id/match_odd"
    const val MATCH_NAME = "cz.teldedex.sts:id/match_name"
    const val MATCH_DATE = "cz.teldedex.sts:id/match_date"
    const val MATCH_TIME = "cz.teldedex.sts:id/match_time"
    const val MATCH_WINNER = "cz.teldedex.sts:id/match_winner"

    // Safe-bet conditions
    const val SAFE_BET_CONDITIONS_SECTION = "cz.teldedex.sts:id/safe_bet_conditions_section"
    const val SAFE_BET_CONDITION = "cz.teldedex.sts:id/safe_bet_condition"

    // Header
    const val HEADER = "cz.teldedex.sts:id/header"

    // Bottom bar menu
    const val TAB = "cz.teldedex.sts:id/tab"

    // Primary Tabs
    const val PRIMARY_TAB_SECTION = "cz.teldedex.sts:id/primary_tabs_section"

    // Secondary tabs
    const val SECONDARY_TAB_SECTION = "cz.teldedex.sts:id/secondary_tabs_section"

    // Odds
    const val ODDS_SECTION = "cz.teldedex.sts:id/odd_value_to_change"

    // Numbered list
    const val NUMBERED_LIST_ITEM = "cz.teldedex.sts:id/list_item"
    /**
     * The text and the order number of a numbered list item have separate IDs from the item
     * itself.
     */
    const val NUMBERED_LIST_ITEM_TEXT = "cz.teldedex.sts:id/item_text"
    const val NUMBERED_LIST_ITEM_ORDER = "cz.teldedex.sts:id/list_order"

    // Advice items
    const val RECOMMENDATION_ITEM = "cz.teldedex.sts:id/recommendation_item"
    /**
     * NOWOSC sits in the advice group, but its value is the tab_text_new ID.
     */
    const val NOWOSC = "cz.teldedex.sts:id/tab_text_new"

    // Bet-slip section
    const val BETSLIP_SECTION = "cz.teldedex.sts:id/betslip_section"
    const val BET_BUILDER_LINK = "cz.teldedex.sts:id/bet_builder_link"

    // Footer
    const val FOOTER = "cz.teldedex.sts:id/footer"

    // More tab
    const val BOX_TITLE = "cz.teldedex.sts:id/box_title"
    /**
     * INFORMATION_SECTION and INFORMATION_TEXT are separate IDs for a section and its text.
     */
    const val INFORMATION_SECTION = "cz.teldedex.sts:id/information_section"
    const val INFORMATION_TEXT = "cz.teldedex.sts:id/information_text"

    // Responsible gambling
    const val ERROR_SECTION = "cz.teldedex.sts:id/error_section"
    const val ERROR_MESSAGE = "cz.teldedex.sts:id/error_message"

    /**
     * The responsible-gambling header constants carry an RG_ prefix, but their values are generic
     * names such as page_header and header_title.
     */
    const val RG_PAGE_HEADER = "cz.teldedex.sts:id/page_header"
    const val RG_PAGE_HEADER_TITLE = "cz.teldedex.sts:id/header_title"
    const val RG_PAGE_HEADER_ICON = "cz.teldedex.sts:id/header_icon"

    const val RG_LINK_ITEM = "cz.teldedex.sts:id/link_item_button"
    const val RG_LINK_ITEM_ICON = "cz.teldedex.sts:id/link_icon"
    const val RG_LINK_ITEM_TEXT = "cz.teldedex.sts:id/link_text"

    const val RG_TEXT_BLOCK_SECTION = "cz.teldedex.sts:id/text_block_section"
    /**
     * Title, subtitle and paragraph here use the full prefixed form. Code that matches on them
     * must pass the whole string, not just the name part.
     */
    const val RG_TEXT_BLOCK_TITLE = "cz.teldedex.sts:id/title"
    const val RG_TEXT_BLOCK_SUBTITLE = "cz.teldedex.sts:id/subtitle"
    const val RG_TEXT_BLOCK_PARAGRAPH = "cz.teldedex.sts:id/paragraph"

    const val RG_INPUT_SECTION = "cz.teldedex.sts:id/input_section"

    const val RG_CHAT_HELP_SECTION = "cz.teldedex.sts:id/online_help_section"
    const val RG_CHAT_HELP_INFORMATION = "cz.teldedex.sts:id/online_help_information"
    const val RG_CHAT_HELP_BUTTON = "cz.teldedex.sts:id/chat_help_button"

    /**
     * RG_URL_LINK_ITEM holds link_item, while RG_LINK_ITEM holds link_item_button, so the two
     * match different views.
     */
    const val RG_URL_LINK_ITEM = "cz.teldedex.sts:id/link_item"
    const val RG_LIMIT_TYPE = "cz.teldedex.sts:id/limit_type"

    const val TOOLTIP_TEXT = "cz.teldedex.sts:id/tooltip_text"

    // Odds component
    const val FULL_ODD_TABLE = "cz.teldedex.sts:id/full_odd_table"
    const val ODD_NAME = "cz.teldedex.sts:id/odd_name"
    const val ODD_PREDICTION = "cz.teldedex.sts:id/odd_prediction"
    const val ODD_CHANGE_ICON = "cz.teldedex.sts:id/odd_change_icon"
    /**
     * The odd button, name, prediction and change icon IDs are each separate from the table that
     * holds them.
     */
    const val ODD_BUTTON = "cz.teldedex.sts:id/odd_button"

    const val WIN = "cz.teldedex.sts:id/win"
    /**
     * WIN and LOOSE keep the spelling of their values, win and loose.
     */
    const val LOOSE = "cz.teldedex.sts:id/loose"

    // Primary buttons
    const val PRIMARY_BUTTON = "cz.teldedex.sts:id/primary_button"

    // Secondary buttons
    const val SECONDARY_BUTTON = "cz.teldedex.sts:id/secondary_button"

    /**
     * ODD_VALUE_TO_CHANGE holds exactly the same string as ODDS_SECTION, so a lookup by either
     * constant finds the same views.
     */
    const val ODD_VALUE_TO_CHANGE = "cz.teldedex.sts:id/odd_value_to_change"

    // Finance
    const val FINANCE_DATE_PICKER_ROW = "cz.teldedex.sts:id/date_picker_row"
    /**
     * The finance date column uses the generic name date, and the amount column uses amount, with
     * no finance-specific part in the string.
     */
    const val FINANCE_DATE_PICKER = "cz.teldedex.sts:id/date_picker"
    const val FINANCE_JUMP_TO = "cz.teldedex.sts:id/jump_to"
    const val FINANCE_TABLE = "cz.teldedex.sts:id/table"
    const val FINANCE_TABLE_HEADER = "cz.teldedex.sts:id/table_header"
    const val FINANCE_TABLE_ROW = "cz.teldedex.sts:id/table_row"
    const val FINANCE_TABLE_DATE_COLUMN = "cz.teldedex.sts:id/date"
    const val FINANCE_TABLE_AMOUNT_COLUMN = "cz.teldedex.sts:id/amount"
    const val FINANCE_TABLE_OPERATION_TYPE_COLUMN = "cz.teldedex.sts:id/operation_type"
    const val FINANCE_ARROW_DOWN = "cz.teldedex.sts:id/arrow_down"

    // Cashout
    const val BETSLIP_PROGRESS = "cz.teldedex.sts:id/betslip_progress"
    /**
     * Progress, data and sub-item IDs all share the betslip_ name part with BETSLIP_SECTION.
     */
    const val BETSLIP_DATA = "cz.teldedex.sts:id/betslip_data"
    const val BETSLIP_SUB_ITEMS = "cz.teldedex.sts:id/betslip_sub_items"

    // Cashout Dialog
    const val CASHOUT_TOGGLE_SECTION = "toggle_section"
    /**
     * From CASHOUT_TOGGLE_SECTION on, the values are bare names without the "cz.teldedex.sts:id/"
     * prefix. They never equal the prefixed constants above, so CASHOUT_TITLE is not
     * RG_TEXT_BLOCK_TITLE.
     */
    const val CASHOUT_TOGGLE = "toggle"
    /**
     * CASHOUT_HEADER has the same name part as HEADER, but without the prefix, so the two strings
     * are not equal.
     */
    const val CASHOUT_HEADER = "header"
    const val CASHOUT_TITLE = "title"
    const val CASHOUT_DESCRIPTION = "description"
    const val CASHOUT_ACCEPT_BUTTON = "accept_button"
    const val CASHOUT_DECLINE_BUTTON = "decline_button"
    const val CASHOUT_OK_BUTTON = "ok_button"
    const val CASHOUT_SUCCESS_TITLE = "success_title"
    /**
     * CASHOUT_BUTTON_TEXT and BUTTON_TEXT share the button_text name; only BUTTON_TEXT carries the
     * package prefix.
     */
    const val CASHOUT_BUTTON_TEXT = "button_text"
}
