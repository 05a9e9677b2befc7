/*
 * Supplies a fixed e-coupons screen: the state stays as given, actions do nothing and no events
 * are emitted.
 */
package com.selrevan.sportsbook.postbetting.ui.ecoupons

import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.Value
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

class ECouponsScreenStub(
    viewState: ECouponsViewState = ECouponsViewState(),
) : ECouponsScreen {
    /**
     * It is exposed only as `Value`, so callers cannot change it; the default is the loading
     * state.
     */
    override val viewState: Value<ECouponsViewState> = MutableValue(viewState)

    override val actions: ECouponsScreen.Actions = object : ECouponsScreen.Actions {}

    override val events: Flow<ECouponsEvents> = emptyFlow()
}
