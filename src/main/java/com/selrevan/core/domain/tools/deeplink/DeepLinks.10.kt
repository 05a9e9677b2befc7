package com.selrevan.core.domain.tools.deeplink

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
sealed class DeepLinks : Parcelable, Action {

    /**
     * Simple deep link to open a private message.
     */
    @Serializable
    data class PrivateMsgPage(
        val messageId: String,
        override val loginRequired: Boolean = true
    ) : DeepLinks() {

        override fun describeContents(): Int = 0
        /**
         * Written as messageId, then loginRequired as 1 or 0. CREATOR reads them back in this
         * order, so both must change together.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(messageId)
            parcel.writeInt(if (loginRequired) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<PrivateMsgPage> {
                override fun createFromParcel(parcel: Parcel): PrivateMsgPage =
                    PrivateMsgPage(parcel.readString()!!, parcel.readInt() != 0)
                override fun newArray(size: Int): Array<PrivateMsgPage?> = arrayOfNulls(size)
            }

            private const val PARAM = "privateMsgPage"

            /**
             * Only messageId comes from the link, so loginRequired keeps its default of true. A
             * link with no value for the privateMsgPage segment throws on !!.
             */
            val parser = GeneralParser<PrivateMsgPage>(
                protocol = "pl-example-betapp",
                host = "open_page",
                pathSegments = listOf(PARAM),
                parser = {
                    PrivateMsgPage(it.getPathString(PARAM)!!)
                }
            )
        }
    }

    /**
     * Deep link handled by the redirect host.
     */
    @Serializable
    data class RedirectLink(
        val deepLink: DeepLinkData,
        override val loginRequired: Boolean = false
    ) : DeepLinks() {

        override fun describeContents(): Int = 0
        /**
         * deepLink is written before loginRequired, and createFromParcel reads them in that same
         * order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            deepLink.writeToParcel(parcel, flags)
            parcel.writeInt(if (loginRequired) 1 else 0)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<RedirectLink> {
                override fun createFromParcel(parcel: Parcel): RedirectLink = RedirectLink(
                    deepLink = DeepLinkData.CREATOR.createFromParcel(parcel),
                    loginRequired = parcel.readInt() != 0
                )
                override fun newArray(size: Int): Array<RedirectLink?> = arrayOfNulls(size)
            }

            private const val DETAIL_PATH = "detail"
            /**
             * Arguments run in source order, so path index 0 becomes redirectUrl and index 1
             * becomes providerDetailId. A missing first segment gives "" rather than failing.
             */
            val parser = GeneralParser<RedirectLink>(
                protocol = "https",
                host = "redirect.betting.example",
                pathSegments = emptyList(),
                parser = {
                    var i = 0
                    RedirectLink(DeepLinkData(
                        redirectUrl = it.getPathString(i++) ?: "",
                        title = it.getQueryParam("title") ?: "",
                        providerDetailId = it.getPathString(i++),
                    ))
                }
            )
        }
    }

}
