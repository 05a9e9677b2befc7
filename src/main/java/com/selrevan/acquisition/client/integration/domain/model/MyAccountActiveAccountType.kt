/*
 * Two account kinds, DEPOSIT and BONUS, emitted by the active-account-type observers.
 */
package com.selrevan.acquisition.client.integration.domain.model

enum class MyAccountActiveAccountType {
    DEPOSIT,
    BONUS,
}
