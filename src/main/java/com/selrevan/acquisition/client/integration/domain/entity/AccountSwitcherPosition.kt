/*
 * Models a left-or-right account switcher side and maps integer codes onto it.
 */
package com.selrevan.acquisition.client.integration.domain.entity

public enum class AccountSwitcherPosition {
    LEFT,
    RIGHT,
    ;

    public fun isLeft(): Boolean {
        return this == LEFT
    }

    public fun isRight(): Boolean {
        return this == RIGHT
    }

    public companion object {
        public fun fromIntValue(value: Int): AccountSwitcherPosition {
            // Only 1 gives RIGHT; any other value, such as 0 or 5, gives LEFT.
            return if (value == 1) RIGHT else LEFT
        }
    }
}
