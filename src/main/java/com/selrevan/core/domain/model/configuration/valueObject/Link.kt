package com.selrevan.core.domain.model.configuration.valueObject

import com.selrevan.core.domain.model.configuration.tools.AppInfoUrlsTool
import kotlinx.serialization.Serializable

/**
 * VO with URL to resource
 * @param url default URL value
 * @param overrideUrls override URLs, each one bound to a name,
 *  the URL is chosen when read by getUrl
 */
@Serializable
data class Link(
    private val url: String,
    private val overrideUrls: List<LinkOverride>? = null,
    val key: String? = null,
) {

    private fun getUrlOverride(name: String?): String? {
        return name?.let {
            // The first override with a matching name wins, so duplicate names never reach getUrl;
            // a null name skips the lookup.
            overrideUrls?.find { it.name == name }?.url
        }
    }

    /**
     * returns URL
     * choosing override URL if exist by name, other way return default url
     */
    fun getUrl(overrideName: String? = null): String {
        // Falls back to the default url when no override matches or the matching override's url is
        // null.
        return getUrlOverride(overrideName) ?: url
    }

    /**
     * @return url with opened tags ready to use
     */
    fun getWithTagValues(tagValues: AppInfoUrlsTool.TagValues, overrideName: String?=null): String {
        return AppInfoUrlsTool.replaceUrlTags(getUrl(overrideName), tagValues)
    }
}
