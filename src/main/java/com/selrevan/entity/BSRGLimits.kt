/*
 * Holds four user limits, daily and monthly login hours and stakes, each as a LimitItem whose
 * effective value is the edited newValue, else the stored orgValue, else a default. Items check
 * that value against an inclusive range and against orgValue, and isDataSaved reports whether any
 * item differs; stake amounts are shown through the digit-grouping formatter.
 */
package com.selrevan.entity

class BSRGLimits {
    companion object {
        val NIL = BSRGLimits()

        // Groups the digits in threes, separated by spaces, when there are more than three characters
        fun moneyFormatted(sum: Long?): String {
            var sum = sum?.toString() ?: ""
            if (sum.length > 3) {
                val sb = StringBuilder()
                for (i in sum.indices) {
                    // Walks the string from its last character, prepending each one, so a space
                    // goes in before every third digit counted from the right: 1234567 gives 1 234
                    // 567.
                    if (i % 3 == 0 && i > 0) {
                        sb.insert(0, ' ')
                    }
                    sb.insert(0, sum[sum.lastIndex - i])
                }
                sum = sb.toString()
            }
            return sum
        }
    }

    fun isNil(): Boolean {
        // There is no equals override, so only the NIL instance itself matches.
        return this == NIL
    }

    fun isDataSaved(): Boolean {
        return loginDay.isValueSaved()
                || loginMonth.isValueSaved()
                || stakesDay.isValueSaved()
                || stakesMonth.isValueSaved()
    }

    var isDailyTimeLimitReached: Boolean? = null
    var isDailyStakeLimitReached: Boolean? = null
    var isMonthlyTimeLimitReached: Boolean? = null
    var isMonthlyStakeLimitReached: Boolean? = null

    var frozenAccount: String = ""
    var selfExcluded: String = ""

    data class LimitPending(
        var value: String = "",
        var sinceDate: String = "",
        var untilDate: String = ""
    )

    data class LimitItem(
        val type: LimitType,
        val defValue: Int,
        val unitShort: String,
        val unitLong: String,
        val minValue: Int,
        val maxValue: Int,
        val withSpaces: Boolean,
        var orgValue: String = "",
        var sinceDate: String = "",
        var pending: LimitPending? = null,
        var newValue: String? = null,
        var increasedTime: String? = null
    ) {
        /**
         * Items compare and hash by type alone, so two items of the same type are equal whatever
         * their values.
         */
        override fun equals(other: Any?): Boolean {
            return other is LimitItem && this.type == other.type
        }

        override fun hashCode(): Int {
            return type.hashCode()
        }

        val valueFormatted: String
            get() {
                return if (withSpaces)
                    moneyFormatted(value)
                else
                    value?.toString() ?: ""
            }

        fun isNewValueLess(): Boolean {
            val o = orgValue.toLongOrNull()
            val n = newValue?.toLongOrNull()
            return o != null && n != null && n < o
        }

        fun isNewValueHigher(): Boolean {
            val o = orgValue.toLongOrNull()
            val n = newValue?.toLongOrNull()
            return o != null && n != null && n > o
        }

        fun isValueValid(): Boolean {
            val v = value
            // Both bounds are inclusive: loginDay accepts 1 through 18.
            val r = LongRange(minValue.toLong(), maxValue.toLong())
            return v != null && r.contains(v)
        }

        fun isValueSaved(): Boolean {
            return if (isValueValid())
                // With no orgValue and no edit, the default counts as changed: loginDay yields
                // "12" against an empty orgValue.
                orgValue != value.toString()
            else
                false
        }

        val value: Long?
            get() = if (newValue != null)
                newValue?.toLongOrNull()
            else if (orgValue.isNotBlank())
                orgValue.toLongOrNull()
            else
                defValue.toLong()
    }

    val loginDay = LimitItem(LimitType.LOGIN_DAY, 12, "h", "godz.", 1, 18, false)
    val loginMonth = LimitItem(LimitType.LOGIN_MONTH, 300, "h", "godz.", 1, 558, false)
    /**
     * Stakes use withSpaces, so the default shows as 500 000.
     */
    val stakesDay = LimitItem(LimitType.STAKES_DAY, 500_000, "zł", "zł", 2, 99_999_999, true)
    val stakesMonth = LimitItem(LimitType.STAKES_MONTH, 1_200_000, "zł", "zł", 2, 99_999_999, true)

    enum class LimitType {
        LOGIN_DAY,
        LOGIN_MONTH,
        STAKES_DAY,
        STAKES_MONTH
    }
}
