/*
 * Style tag sent with every vibration request alongside its duration and amplitude values.
 */
package com.selrevan.core.domain.tools.haptic

enum class HapticStyle {
    ImpactLight,
    ImpactSoft,
    NotificationWarning,
    NotificationSuccess,
    NotificationError
}
