/*
 * Builds the KmpSessionLoginConfig from the LinksProvider registered in the Koin scope, so it can
 * be injected like the use cases around it.
 */
package com.selrevan.acquisition.client.injection

import com.selrevan.acquisition.client.infrastructure.api.config.KmpSessionLoginConfig
import com.selrevan.core.domain.services.LinksProvider
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class KmpSessionLoginConfigFactory : Lambda<KmpSessionLoginConfig>(2), Function2<Scope, ParametersHolder, KmpSessionLoginConfig> {
  public override fun invoke(scope: Scope, parameters: ParametersHolder): KmpSessionLoginConfig {
    // Call-time parameters are ignored; only the unqualified LinksProvider binding is consulted.
    return KmpSessionLoginConfig(scope.get<LinksProvider>(LinksProvider::class, null, null))
  }
}
