/*
 * Controls a clickable header that points the user to new private messages. Its wording depends on
 * how many messages there are. It is shown only when the app info allows it, the client is logged
 * on and the count is not zero. Closing it, or tapping it, saves the current count as the last
 * seen count and hides it, and tapping also opens the private messages screen.
 */
package cz.teldedex.sts.holder

import android.view.View

import cz.teldedex.lib.tool.CrashlyticsHelper
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.databinding.NewLayoutHeaderPrivateMessageBinding
import cz.teldedex.sts.fragment.PrivateMessagesFragment
import cz.teldedex.sts.tool.PrivateMessagesTool

class PrivateMessageHeaderHolder(pView: View) : View.OnClickListener {

    var binding: NewLayoutHeaderPrivateMessageBinding = NewLayoutHeaderPrivateMessageBinding.bind(pView.findViewById(R.id.layout_private_message_header))

    init {
        binding.root.setOnClickListener(this)
        binding.imageviewPrivateMessageHeaderClose.setOnClickListener(this)
        setHeaderText()
    }

    private fun setHeaderText() {
        // More than one message gives the plural text; exactly one, or zero, gives the singular.
        if (PrivateMessagesTool.privateMsgCount > SINGLE_MESSAGE_COUNT) {
            binding.textviewPrivateMessageHeader.setText(R.string.check_new_messages)
        } else {
            binding.textviewPrivateMessageHeader.setText(R.string.check_new_message)
        }
    }

    fun show(isShow: Boolean) {
        // Visibility checks run first, so show(true) still hides the header for a user it is not
        // enabled for or when there are no messages.
        if (!showForUser() || PrivateMessagesTool.privateMsgCount == NO_MESSAGE_COUNT) {
            binding.root.visibility = View.GONE
        } else {
            if (isShow) {
                binding.root.visibility = View.VISIBLE
                // The text is refreshed on every show, since the count may have changed since
                // init.
                setHeaderText()
            } else {
                binding.root.visibility = View.GONE
            }
        }
    }

    fun showForUser(): Boolean {
        return App.data.appInfo.allowedPrivateMessagesHeader && App.server.isClientLoggedOnLocal()
    }

    fun closeAction() {
        // The count is written and saved before hiding, so it persists as the last seen value.
        App.properts.lastCountSeePrivateMessages = PrivateMessagesTool.privateMsgCount
        App.properts.save()
        show(false)
    }

    override fun onClick(v: View?) {
        if (v == binding.imageviewPrivateMessageHeaderClose) {
            CrashlyticsHelper.buttonClicked("ImagePrivateMessageHeaderClose")
            closeAction()
        }

        // The header root acts as close as well, then opens the private messages screen.
        if (v == binding.root) {
            CrashlyticsHelper.buttonClicked("PrivateMessageHeader")
            closeAction()
            PrivateMessagesFragment.open(null)
        }
    }

    companion object {
        const val NO_MESSAGE_COUNT: Int = 0
        const val SINGLE_MESSAGE_COUNT: Int = 1
    }

}
