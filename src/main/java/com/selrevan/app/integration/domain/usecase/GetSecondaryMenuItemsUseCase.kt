/*
 * Abstract UseCase with the type arguments Boolean and a List of SecondaryMenuItem; subclasses
 * supply the body.
 */
package com.selrevan.app.integration.domain.usecase

import com.selrevan.app.integration.domain.entity.SecondaryMenuItem
import com.selrevan.core.domain.UseCase

abstract class GetSecondaryMenuItemsUseCase :
    UseCase<Boolean, List<SecondaryMenuItem>>()
