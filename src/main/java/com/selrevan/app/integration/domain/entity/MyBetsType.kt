/*
 * A two-value choice between MyBets and ECoupons, with no attached codes.
 */
package com.selrevan.app.integration.domain.entity

enum class MyBetsType {
    MyBets, ECoupons
}
