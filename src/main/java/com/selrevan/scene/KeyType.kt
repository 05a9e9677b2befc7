/*
 * Maps the digit keys to ids 0 through 9, and BACK to -1.
 */
package com.selrevan.scene

enum class KeyType(val id: Int) {
    K0(0),
    K1(1),
    K2(2),
    K3(3),
    K4(4),
    K5(5),
    K6(6),
    K7(7),
    K8(8),
    K9(9),
    BACK(-1)
}
