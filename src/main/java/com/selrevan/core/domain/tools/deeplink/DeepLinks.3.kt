package com.selrevan.core.domain.tools.deeplink

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Suppress("unused")
@Serializable
sealed class DeepLinks : Parcelable, Action {

    @Suppress("unused")
    @Serializable
    class ChatHelpPage(
        override val loginRequired: Boolean = false
    ) : DeepLinks() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The Boolean is stored as an int, 1 or 0, and read back by CREATOR as non-zero.
            dest.writeInt(if (loginRequired) 1 else 0)
        }

        companion object {
            private const val PARAM = "chatHelpPage"

            val parser = GeneralParser(
                integration = "pl-sts-betapp",
                host = "open_page",
                pathSegments = listOf(
                    PARAM,
                ),
                creatorFn = { result -> ChatHelpPage(loginRequired = result.loginRequired) }
            )

            /**
             * JvmField exposes CREATOR as a static field, which the Android Parcelable lookup
             * needs.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<ChatHelpPage> = object : Parcelable.Creator<ChatHelpPage> {
                override fun createFromParcel(parcel: Parcel) = ChatHelpPage(parcel.readInt() != 0)

                override fun newArray(size: Int): Array<ChatHelpPage?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }

    @Suppress("unused")
    @Serializable
    data class ChatMatch(
        val chatMatchId: String,
        override val loginRequired: Boolean = false
    ) : DeepLinks() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(chatMatchId)
            dest.writeInt(if (loginRequired) 1 else 0)
        }

        companion object {
            private const val PARAM = "chatMatchPage"

            /**
             * The match id comes from a query parameter keyed by the same name as the path
             * segment; getValue throws when that parameter is absent.
             */
            val parser = GeneralParser(
                integration = "pl-sts-betapp",
                host = "open_page",
                pathSegments = listOf(
                    PARAM
                ),
                creatorFn = { result ->
                    ChatMatch(
                        chatMatchId = result.queryParameters.getValue(PARAM),
                        loginRequired = result.loginRequired
                    )
                }
            )

            @JvmField
            val CREATOR: Parcelable.Creator<ChatMatch> = object : Parcelable.Creator<ChatMatch> {
                // Reads must follow the write order in writeToParcel: the id string first, then
                // the login flag as an int. The non-null assertion holds because the id is never
                // written as null.
                override fun createFromParcel(parcel: Parcel) = ChatMatch(parcel.readString()!!, parcel.readInt() != 0)

                override fun newArray(size: Int): Array<ChatMatch?> {
                    return arrayOfNulls(size)
                }
            }
        }

    }
}
