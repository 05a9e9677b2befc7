/*
 * Creates an ObserveTickerOperationImpl with no dependencies, ignoring both the scope and the
 * parameters.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.operation.ObserveTickerOperationImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ObserveTickerOperationFactory : Lambda<ObserveTickerOperationImpl>(2), Function2<Scope, ParametersHolder, ObserveTickerOperationImpl> {
  /**
   * Each call returns a new instance, and Koin's registration decides whether it is reused.
   */
  public override fun invoke(scope: Scope, parameters: ParametersHolder): ObserveTickerOperationImpl = ObserveTickerOperationImpl()
}
