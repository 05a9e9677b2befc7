/*
 * Resolves a link to a nullable string in two ways: a selector picks a possibly null Link out of a
 * LinksConfig, or a URL is given directly. Both paths accept optional tag values, which default to
 * null.
 */
package com.selrevan.core.domain.services

import com.selrevan.core.domain.model.configuration.tools.AppInfoUrlsTool
import com.selrevan.core.domain.model.configuration.valueObject.Link
import com.selrevan.core.domain.model.configuration.valueObject.LinksConfig

interface LinksProvider {
    suspend fun provideLink(
        selector: (LinksConfig) -> Link?,
        tagValues: AppInfoUrlsTool.TagValues? = null
    ): String?

    suspend fun provideLinkByUrl(
        url: String,
        tagValues: AppInfoUrlsTool.TagValues? = null
    ): String?
}
