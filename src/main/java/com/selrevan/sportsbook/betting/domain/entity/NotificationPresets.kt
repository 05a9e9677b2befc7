/*
 * Holds a fixed catalogue of betslip notification presets, each a ResourceNotificationPreset that
 * pairs a Notification.Type with a shared string resource and, optionally, format arguments, a
 * click key, a button label or an icon flag. The presets are grouped into nested objects by area,
 * and callers pick one by its path, such as NotificationPresets.General.BALANCE_TOO_LOW. Every
 * entry is a val built once, when its nested object is first accessed, and then shared. The one
 * exception is authorizationDeclined, which builds a new preset on each call because its format
 * argument comes from the caller.
 */
package com.selrevan.sportsbook.betting.domain.entity

import com.selrevan.app.SharedRes
import com.selrevan.core.ext.formatWith2Decimals

/**
 * Acts only as a namespace: it declares no members of its own besides the nested objects.
 */
object NotificationPresets {

    /**
     * The numeric format arguments in this group are literals fixed at initialization, so changing
     * a limit shown to the user means editing the literal here.
     */
    object General {
        // general presets
        val MIN_ODD_NOT_REACHED = ResourceNotificationPreset(
            type = Notification.Type.ERROR,
            stringResource = SharedRes.strings.betslip_notification_minimal_odd_for_bet,
            formatArgs = 1.14
        )

        val MIN_STAKE_NOT_REACHED = ResourceNotificationPreset(
            type = Notification.Type.ERROR,
            stringResource = SharedRes.strings.betslip_notification_minimal_stake_for_bet,
            formatArgs = 2.0
        )

        val MAX_STAKE_EXCEEDED = ResourceNotificationPreset(
            type = Notification.Type.ERROR,
            stringResource = SharedRes.strings.betslip_notification_maximal_stake_for_bet,
            formatArgs = 500000.0
        )

        /**
         * This is the only limit preset in General typed INFO; the stake and odd limit presets
         * around it are ERROR.
         */
        val MAX_WIN_EXCEEDED = ResourceNotificationPreset(
            type = Notification.Type.INFO,
            stringResource = SharedRes.strings.betslip_notification_maximal_win_for_bet,
            formatArgs = 500000.0
        )

        val BALANCE_TOO_LOW = ResourceNotificationPreset(
            type = Notification.Type.ERROR,
            stringResource = SharedRes.strings.betslip_notification_balance_too_low
        )

        /**
         * It sets both clickKey and buttonStringResource. Every preset in this file that has a
         * button label also has a clickKey, which matches the rule RawNotificationPreset enforces
         * in its init block.
         */
        val ADD_BALANCE = ResourceNotificationPreset(
            type = Notification.Type.INFO,
            stringResource = SharedRes.strings.betslip_notification_add_balance,
            clickKey = Notification.ClickKey.BALANCE,
            buttonStringResource = SharedRes.strings.betslip_notification_add_balance_button
        )

        /**
         * formatArgs is a two-element List here, while every other preset in this file passes a
         * single value or none.
         */
        val EXTRA_TAX_APPLIED = ResourceNotificationPreset(
            type = Notification.Type.WARNING,
            stringResource = SharedRes.strings.betslip_notification_extra_tax_applied,
            formatArgs = listOf(2280.0, 10.0)
        )

        /**
         * formatArgs is an Int here, unlike the Double literals used by the limit presets above.
         */
        val ITEMS_COUNT_REACHED = ResourceNotificationPreset(
            type = Notification.Type.ERROR,
            stringResource = SharedRes.strings.betslip_notification_item_count_exceeded,
            formatArgs = 85
        )

        /**
         * This is a function rather than a val because suggestedVal comes from the caller. Each
         * call constructs a new preset, so results of separate calls are never the same instance.
         */
        fun authorizationDeclined(suggestedVal: String) = ResourceNotificationPreset(
            type = Notification.Type.ERROR,
            stringResource = SharedRes.strings.betslip_notification_validation_declined,
            formatArgs = suggestedVal
        )

        val AUTHORIZATION_IN_PROGRESS = ResourceNotificationPreset(
            type = Notification.Type.INFO,
            stringResource = SharedRes.strings.betslip_notification_validation_in_progress,
        )

        val ITEMS_INACTIVE = ResourceNotificationPreset(
            type = Notification.Type.ERROR,
            stringResource = SharedRes.strings.betslip_notification_items_not_active
        )

        /**
         * A clickKey without a button label is allowed under the RawNotificationPreset rule, which
         * rejects only a button without a key.
         */
        val ITEMS_COLLISION = ResourceNotificationPreset(
            type = Notification.Type.ERROR,
            stringResource = SharedRes.strings.betslip_notification_items_collision,
            clickKey = Notification.ClickKey.CONFLICT_INFO
        )

        val ITEMS_NONE_SELECTED = ResourceNotificationPreset(
            type = Notification.Type.WARNING,
            stringResource = SharedRes.strings.betslip_notification_items_none_selected
        )
    }

    /**
     * The SafeBet presets that set a click key all use Notification.ClickKey.SAFEBET;
     * SAFEBET_ACTIVE and SAFEBET_DISABLED set none.
     */
    object SafeBet {
        val SAFEBET_USAGE_SUGGESTION = ResourceNotificationPreset(
            type = Notification.Type.INFO,
            stringResource = SharedRes.strings.betslip_notification_safebet_usage_suggestion,
            clickKey = Notification.ClickKey.SAFEBET,
            buttonStringResource = SharedRes.strings.betslip_notification_safebet_usage_suggestion_button
        )

        val SAFEBET_REQUIREMENTS_NOT_MET = ResourceNotificationPreset(
            type = Notification.Type.WARNING,
            stringResource = SharedRes.strings.betslip_notification_safebet_requirements_not_met,
            clickKey = Notification.ClickKey.SAFEBET
        )

        val SAFEBET_ACTIVE = ResourceNotificationPreset(
            type = Notification.Type.SUCCESS,
            stringResource = SharedRes.strings.betslip_notification_safebet_active
        )

        val SAFEBET_DISABLED = ResourceNotificationPreset(
            type = Notification.Type.WARNING,
            stringResource = SharedRes.strings.betslip_notification_safebet_disabled
        )
    }

    object Multiwin {
        val MULTIWIN_USAGE_SUGGESTION = ResourceNotificationPreset(
            type = Notification.Type.SUCCESS,
            stringResource = SharedRes.strings.betslip_notification_use_multiwin,
            clickKey = Notification.ClickKey.MULTIWIN,
            buttonStringResource = SharedRes.strings.betslip_notification_use_multiwin_button,
        )

        /**
         * formatArgs holds the result of formatWith2Decimals applied to the literal, computed once
         * at object initialization, rather than the raw Double that the General limit presets
         * pass.
         */
        val MULTIWIN_SPLIT_STAKE_TOO_LOW = ResourceNotificationPreset(
            type = Notification.Type.ERROR,
            stringResource = SharedRes.strings.betslip_notification_ticket_multiwin_stake_too_low,
            formatArgs = 2.0.formatWith2Decimals()
        )

        val MULTIWIN_SPLIT_WIN_TOO_LOW = ResourceNotificationPreset(
            type = Notification.Type.ERROR,
            stringResource = SharedRes.strings.betslip_notification_ticket_multiwin_split_win_too_low,
            formatArgs = 50.0.formatWith2Decimals()
        )

        /**
         * It uses the same 500000.0 literal as General.MAX_WIN_EXCEEDED and
         * General.MAX_STAKE_EXCEEDED, but the three literals are independent and must be edited
         * together to stay equal.
         */
        val MULTIWIN_MAX_WIN_EXCEEDED = ResourceNotificationPreset(
            type = Notification.Type.ERROR,
            stringResource = SharedRes.strings.betslip_notification_maximal_win_for_multiwin_bet,
            formatArgs = 500000.0
        )
    }

    object Betgames {
        val BETGAMES_CANNOT_USE_BONUS_ACCOUNT = ResourceNotificationPreset(
            type = Notification.Type.ERROR,
            stringResource = SharedRes.strings.betslip_notification_betgames_cannot_use_bonus_account
        )

        /**
         * This is the only preset in the file that sets withIcon to true; all others leave it
         * unset.
         */
        val BETGAMES_FASTBET_ENABLED = ResourceNotificationPreset(
            type = Notification.Type.SUCCESS,
            stringResource = SharedRes.strings.betslip_notification_fastbet_enabled_info,
            withIcon = true
        )

        val BETGAMES_FASTBET_IN_PROGRESS = ResourceNotificationPreset(
            type = Notification.Type.INFO,
            stringResource = SharedRes.strings.betslip_notification_fastbet_progress_info,
        )
    }

    object BetBuilder {
        val BETBUILDER_NOT_ENOUGH_ITEMS = ResourceNotificationPreset(
            type = Notification.Type.ERROR,
            stringResource = SharedRes.strings.betslip_notification_betbuilder_not_enough_items,
        )
    }

    /**
     * The four RG limit presets all route taps to RG_LIMITS_OPEN, while
     * TEMPORARY_ACCOUNT_STAKE_LIMIT_REACHED routes to REGISTRATION_FINISH, and the remaining
     * presets set no click key.
     */
    object Response {
        val RG_DAILY_STAKE_LIMIT_REACHED = ResourceNotificationPreset(
            type = Notification.Type.ERROR,
            stringResource = SharedRes.strings.betslip_notification_rg_day_stake_limit_exceeded,
            clickKey = Notification.ClickKey.RG_LIMITS_OPEN
        )

        val RG_MONTHLY_STAKE_LIMIT_REACHED = ResourceNotificationPreset(
            type = Notification.Type.ERROR,
            stringResource = SharedRes.strings.betslip_notification_rg_month_stake_limit_exceeded,
            clickKey = Notification.ClickKey.RG_LIMITS_OPEN
        )

        val RG_DAILY_TIME_LIMIT_REACHED = ResourceNotificationPreset(
            type = Notification.Type.ERROR,
            stringResource = SharedRes.strings.betslip_notification_rg_day_time_limit_exceeded,
            clickKey = Notification.ClickKey.RG_LIMITS_OPEN
        )

        val RG_MONTHLY_TIME_LIMIT_REACHED = ResourceNotificationPreset(
            type = Notification.Type.ERROR,
            stringResource = SharedRes.strings.betslip_notification_rg_month_time_limit_exceeded,
            clickKey = Notification.ClickKey.RG_LIMITS_OPEN
        )

        val TEMPORARY_ACCOUNT_STAKE_LIMIT_REACHED = ResourceNotificationPreset(
            type = Notification.Type.ERROR,
            stringResource = SharedRes.strings.betslip_notification_temporary_account_stake_limit_exceeded,
            clickKey = Notification.ClickKey.REGISTRATION_FINISH
        )

        val GENERAL_EXCEPTION_OCCURRED = ResourceNotificationPreset(
            type = Notification.Type.ERROR,
            stringResource = SharedRes.strings.betslip_notification_general_exception_occurred
        )

        val TICKET_OPPORTUNITY_NOT_FOUND_FOR_ODDS = ResourceNotificationPreset(
            type = Notification.Type.ERROR,
            stringResource = SharedRes.strings.betslip_notification_items_not_active
        )

        val VALIDATION_REJECTED_BY_USER = ResourceNotificationPreset(
            type = Notification.Type.ERROR,
            stringResource = SharedRes.strings.betslip_notification_items_not_active
        )
    }
}
