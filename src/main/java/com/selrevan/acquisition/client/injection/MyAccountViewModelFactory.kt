/*
 * Creates a MyAccountViewModel for Koin by pulling twelve dependencies from the caller's scope.
 * These are use cases for profile, account and category items, client info and account type,
 * logout and message counts, plus a haptic tool and login analytics. The factory holds no state,
 * so each invoke yields a fresh instance.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.domain.usecase.GetAccountItemsUseCase
import com.selrevan.acquisition.client.domain.usecase.GetElapsedTimeSinceStartupUseCase
import com.selrevan.acquisition.client.domain.usecase.GetPairedSideCategoryItemUseCase
import com.selrevan.acquisition.client.domain.usecase.GetPlatformInfoUseCase
import com.selrevan.acquisition.client.domain.usecase.GetProfileItemUseCase
import com.selrevan.acquisition.client.domain.usecase.ObservePrivateMessageCountUseCaseImpl
import com.selrevan.acquisition.client.integration.domain.usecase.LogoutUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveActiveAccountTypeUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.ObserveClientInfoUseCase
import com.selrevan.acquisition.client.integration.domain.usecase.SetClientCreditTypeUseCase
import com.selrevan.acquisition.client.ui.myaccount.MyAccountViewModel
import com.selrevan.core.domain.firebase.LoginAnalytics
import com.selrevan.core.domain.tools.haptic.HapticTool
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MyAccountViewModelFactory : (Scope, ParametersHolder) -> Any {
    /**
     * Arguments are positional and must match the view model's constructor order. The private
     * message counter is requested by its Impl class, so the scope needs a definition or binding
     * for that exact type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = MyAccountViewModel(
        scope.get<GetProfileItemUseCase>(),
        scope.get<GetAccountItemsUseCase>(),
        scope.get<GetPairedSideCategoryItemUseCase>(),
        scope.get<GetElapsedTimeSinceStartupUseCase>(),
        scope.get<ObserveActiveAccountTypeUseCase>(),
        scope.get<SetClientCreditTypeUseCase>(),
        scope.get<ObserveClientInfoUseCase>(),
        scope.get<LogoutUseCase>(),
        scope.get<ObservePrivateMessageCountUseCaseImpl>(),
        scope.get<GetPlatformInfoUseCase>(),
        scope.get<HapticTool>(),
        scope.get<LoginAnalytics>()
    )
}
