/*
 * Holds the deep link debug state, built once from the given deep links. It defines no actions,
 * and nothing here changes the state afterwards.
 */
package com.selrevan.app.ui.deeplink

import com.arkivanov.decompose.value.MutableValue
import com.selrevan.core.domain.tools.deeplink.DeepLinks
import com.selrevan.core.ui.architecture.SharedViewModel

@Suppress("unused")
class DeepLinkDebugViewModel(
    deepLinks: DeepLinks,
) : SharedViewModel<DeepLinkDebugViewState, DeepLinkDebugEvent>(),
    DeepLinkDebugScreen.Actions {

    override val viewState: MutableValue<DeepLinkDebugViewState> = MutableValue(DeepLinkDebugViewState(deepLink = deepLinks))

}
