/*
 * Holds account screen state. The active account type and the card number go to an observable
 * key-value file, and the private message count is kept only in memory. Each setter writes a value
 * that its matching observe method reports, so observers see later writes without polling.
 */
package com.selrevan.acquisition.client.infrastructure.store

import com.selrevan.acquisition.client.integration.domain.model.MyAccountActiveAccountType
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.ObservableKeyValueStorage
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.getBooleanFlow
import com.selrevan.core.infrastructure.persistence.keyvaluestorage.getStringOrNullFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class MyAccountStore(storage: KeyValueStorage.Factory) {

    /**
     * The cast throws if the factory returns storage that is not observable, and the flow helpers
     * below need the observable type.
     */
    private val storage = storage.create(FILE_NAME) as ObservableKeyValueStorage

    /**
     * This count is not persisted, so it starts as null again each time the store is created.
     */
    private val privateMessageCount = MutableStateFlow<Int?>(null)

    fun setAccountActiveState(state: MyAccountActiveAccountType) {
        // Any type other than DEPOSIT or BONUS is ignored, which leaves the stored choice
        // unchanged.
        when (state) {
            MyAccountActiveAccountType.DEPOSIT -> storage.putBoolean(IS_DEPOSIT_ACCOUNT_ACTIVE_KEY, true)
            MyAccountActiveAccountType.BONUS -> storage.putBoolean(IS_DEPOSIT_ACCOUNT_ACTIVE_KEY, false)
            else -> {}
        }
    }

    fun observeActiveAccountState(): Flow<MyAccountActiveAccountType> {
        // The default of true means DEPOSIT is reported when nothing has been saved yet.
        return storage.getBooleanFlow(IS_DEPOSIT_ACCOUNT_ACTIVE_KEY, true).map { isDepositAccountActive ->
            if (isDepositAccountActive) MyAccountActiveAccountType.DEPOSIT else MyAccountActiveAccountType.BONUS
        }
    }

    fun setPrivateMessageCount(count: Int?) {
        privateMessageCount.value = count
    }

    fun observePrivateMessageCount(): Flow<Int?> {
        // The mutable flow is returned as a read-only Flow, so only setPrivateMessageCount changes
        // it.
        return privateMessageCount
    }

    fun setStsCardNumber(cardNumber: String?) {
        // Passing null removes the key, so observeStsCardNumber then emits null rather than a
        // stale number.
        if (cardNumber == null) {
            storage.remove(STS_CARD_NUMBER_KEY)
        } else {
            storage.putString(STS_CARD_NUMBER_KEY, cardNumber)
        }
    }

    fun observeStsCardNumber(): Flow<String?> {
        return storage.getStringOrNullFlow(STS_CARD_NUMBER_KEY)
    }

    companion object {

        private const val FILE_NAME = "MyAccountStoreFile"
        private const val IS_DEPOSIT_ACCOUNT_ACTIVE_KEY = "isDepositAccountActiveKey"
        private const val STS_CARD_NUMBER_KEY = "mojaKartaStsNumberKey"
    }
}
