/*
 * Matches data by exact scheme and host plus required param keys, then builds the result with the
 * given factory.
 */
package com.selrevan.core.domain.tools.deeplink

class GeneralParser<A : DeepLinks>(
    private val schema: String,
    private val host: String,
    private val param: List<String>,
    private val isParamOptional: Boolean = false,
    private val factory: (DeepLinkData) -> A
) : ActionParser<A> {

    override fun matches(components: DeepLinkData): Boolean =
        components.scheme == schema &&
        components.host == host &&
        (isParamOptional || param.isEmpty() || param.all(components.params::containsKey))

    /**
     * Checks matches again, so a direct call with non-matching data returns null without running
     * the factory.
     */
    override fun parse(components: DeepLinkData): A? =
        factory.takeIf { matches(components) }?.invoke(components)
}
