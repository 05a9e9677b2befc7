/*
 * Abstract UseCase typed with Int and Unit; no range is placed on the Int here.
 */
package com.selrevan.app.integration.domain.usecase

import com.selrevan.core.domain.UseCase

abstract class SetPrivateMessagesCountUseCase : UseCase<Int, Unit>()
