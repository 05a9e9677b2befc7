/*
 * Stores the dashboard onboarding flag in its own key-value file.
 */
package com.selrevan.sportsbook.choice.infrastructure.store

import com.selrevan.core.infrastructure.persistence.keyvaluestorage.KeyValueStorage

class DashboardStoreImpl(
    storage: KeyValueStorage.Factory,
) : DashboardStore {
    private val keyValueStorage = storage.create(STORAGE_FILE)

    /**
     * Defaults to true, so a fresh install shows onboarding until hideOnboarding writes false; no
     * method here sets it back.
     */
    override fun isShowOnboarding(): Boolean = keyValueStorage.getBoolean(IS_SHOW_ONBOARDING, true)

    override fun hideOnboarding() = keyValueStorage.putBoolean(IS_SHOW_ONBOARDING, false)

    companion object {
        private const val STORAGE_FILE = "DashboardStoreFile"
        private const val IS_SHOW_ONBOARDING = "SHOW_ONBOARDING"
    }
}
