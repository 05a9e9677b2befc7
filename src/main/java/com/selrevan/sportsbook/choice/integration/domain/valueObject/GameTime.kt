package com.selrevan.sportsbook.choice.integration.domain.valueObject

import kotlinx.datetime.Clock

data class GameTime(
    val value: Int,
    val timeStamp: Long,
    val displayType: DisplayType,
) {

    enum class DisplayType {
        MINUTES_INCREMENT,
        MINUTES_DECREMENT;

        companion object {
            private val DECREMENTING_SPORTS = listOf("koszykowka", "hokej_na_lodzie", "futsal", "pilka_reczna")
            /**
             * Listed sports count down, and every other code, including null, counts up.
             */
            fun fromSportCode(sportCode: String?): DisplayType {
                return if (sportCode in DECREMENTING_SPORTS) MINUTES_DECREMENT else MINUTES_INCREMENT
            }
        }
    }

    companion object {

        /**
         * value is the clock minute at creation, and timeStamp records when it was read, so
         * format() can advance it later.
         */
        fun create(value: Int?, sportCode: String?): GameTime? {
            return value?.let {
                GameTime(
                    value,
                    Clock.System.now().toEpochMilliseconds(),
                    DisplayType.fromSportCode(sportCode)
                )
            }
        }
    }

}
