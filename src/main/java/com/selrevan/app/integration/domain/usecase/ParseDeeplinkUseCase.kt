/*
 * Abstract UseCase fixed to the type arguments String and DeepLinks; subclasses supply the body.
 */
package com.selrevan.app.integration.domain.usecase

import com.selrevan.core.domain.UseCase
import com.selrevan.core.domain.tools.deeplink.DeepLinks

abstract class ParseDeeplinkUseCase : UseCase<String, DeepLinks>()
