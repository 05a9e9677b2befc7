/*
 * Records in key-value storage, synchronously, that the welcome modal has been shown.
 */
package com.selrevan.sportsbook.choice.domain.usecase

import com.selrevan.core.domain.SynchronousUseCase
import com.selrevan.sportsbook.choice.domain.operation.SetKeyValueStorageBooleanOperation

class SetVSModalShownUseCase(private val setKeyValueStorage: SetKeyValueStorageBooleanOperation) : SynchronousUseCase<Unit, Unit>() {
	/**
	 * Always writes true under a fixed key, so repeated calls change nothing after the first.
	 */
	override fun build(args: Unit) = setKeyValueStorage("vs_welcome_modal_shown",true)
}
