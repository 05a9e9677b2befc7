/*
 * Declares an abstract use case typed by a CloudLogEvent input and a Unit result.
 */
package com.selrevan.sportsbook.choice.integration.domain.useCase

import com.selrevan.core.domain.UseCase
import com.selrevan.sportsbook.choice.integration.domain.entity.CloudLogEvent

abstract class LogCloudEventUseCase : UseCase<CloudLogEvent, Unit>()
