/*
 * Bundles ten client and session use cases as public read-only properties of one class. It adds no
 * logic of its own: each call goes straight to the chosen use case, and the holder neither orders
 * nor coordinates them.
 */
package com.selrevan.app.domain.usecase

import com.selrevan.acquisition.client.integration.domain.usecase.ClearClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.FetchClientCreditInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.FetchClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.FetchPrivateMessageCountUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.GetCurrentClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.InitializeSessionUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.KeepAliveUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.LogoutUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveLoginStatusUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.SilentReloginUseCase

/**
 * All ten are required constructor parameters with no defaults, so adding a use case here changes
 * every place that constructs this class. The vals keep the same instances for the object's
 * lifetime.
 */
public class ClientUseCases(
    public val fetchClientInfoUseCase: FetchClientInfoUseCase,
    public val clearClientInfoUseCase: ClearClientInfoUseCase,
    public val fetchClientCreditInfoUseCase: FetchClientCreditInfoUseCase,
    public val getCurrentClientInfoUseCase: GetCurrentClientInfoUseCase,
    public val keepAliveUseCase: KeepAliveUseCase,
    public val logoutUseCase: LogoutUseCase,
    public val silentReloginUseCase: SilentReloginUseCase,
    public val observeLoginStatusUseCase: ObserveLoginStatusUseCase,
    public val fetchPrivateMessageCountUseCase: FetchPrivateMessageCountUseCase,
    public val initializeSessionUseCase: InitializeSessionUseCase
)
