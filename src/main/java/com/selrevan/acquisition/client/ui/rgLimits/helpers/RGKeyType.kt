/*
 * Keypad keys: digits 0 to 9, and BACK, which carries -1.
 */
package com.selrevan.acquisition.client.ui.rgLimits.helpers

enum class RGKeyType(val value: Long) { K0(0), K1(1), K2(2), K3(3), K4(4), K5(5), K6(6), K7(7), K8(8), K9(9), BACK(-1) }
