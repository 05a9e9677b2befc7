/*
 * A non-suspending invoke that takes a MyAccountActiveAccountType and returns nothing, so it is
 * callable outside coroutines.
 */
package com.selrevan.acquisition.client.domain.operation

import com.selrevan.acquisition.client.integration.domain.model.MyAccountActiveAccountType

interface SetActiveAccountTypeOperation {
    operator fun invoke(activeType: MyAccountActiveAccountType)
}
