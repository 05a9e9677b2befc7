/*
 * Shows a full-screen help dialog that hosts an in-app chat window and fills it in advance with
 * the client's language code, name and e-mail. onCreate wires the close icon and then runs
 * chatRun, which builds the chat configuration, attaches this dialog as the chat's event listener
 * and shows the window. The chat window's visibility drives the dialog's lifetime: when the chat
 * hides itself, the dialog is dismissed. The Factory opens a new instance and reports the visit to
 * tracking.
 */
package cz.teldedex.sts.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.livechatinc.inappchat.ChatWindowConfiguration
import com.livechatinc.inappchat.ChatWindowErrorType
import com.livechatinc.inappchat.ChatWindowView
import com.livechatinc.inappchat.models.NewMessageModel
import cz.teldedex.lib.tool.CrashlyticsHelper
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.base.BaseFullDialog
import cz.teldedex.sts.tool.tracking.OldTrackTool

class HelpOnlineDialog : BaseFullDialog(), ChatWindowView.ChatWindowEventsListener {

    /**
     * Assigned only in chatRun, which onCreate calls, so it must not be read before onCreate has
     * run.
     */
    private lateinit var configuration : ChatWindowConfiguration

    override fun getLayoutId(): Int {
        return R.layout._new_full_dialog_help_online
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<AppCompatImageView>(R.id.new_full_dialog_helponline_image_close).setOnClickListener(this)

        chatRun()
    }

    private fun chatRun() {
        val key = "YOUR_LIVECHAT_LICENSE"

        // predvyplneni
        var lang = "12" // eng
        // The language mapping applies only to a locally logged-on client; otherwise lang keeps
        // its initial "12". For example, a logged-on client with language "de" gets "11", and one
        // with "fr" falls to the else branch and gets "12".
        if (App.server.isClientLoggedOnLocal()) {
            when (App.data.clientInfo.client_language) {
                "pl" -> {
                    lang = "1" // pl
                }
                "en" -> {
                    lang = "13" // eng
                }
                "uk" -> {
                    lang = "8" // ua
                }
                "ru" -> {
                    lang = "10" // ru
                }
                "de" -> {
                    lang = "11" // de
                }
                else -> {
                    lang = "12" // eng
                }
            }
        }
        // trim drops every character up to and including space at both ends, so an empty surname
        // gives just the given name, and two empty parts give an empty string.
        val name = (App.data.clientInfo.givenName + " " + App.data.clientInfo.surname).trim { it <= ' ' }
        val mail = App.data.clientInfo.email
        var params: HashMap<String, Any>? = null

        configuration = ChatWindowConfiguration(key, lang, name, mail, params)

        val chatView = findViewById<ChatWindowView>(R.id.new_full_dialog_helponline_chatview)
        // The window configuration and the listener are set before initialize, so the chat starts
        // with both in place.
        chatView.setUpWindow(configuration)
        chatView.setUpListener(this)
        // initialize runs only once per view; a view that is already initialized is shown as it
        // is.
        if (!chatView.isInitialized) {
            chatView.initialize()
        }
        chatView.showChatWindow()
    }

    override fun onClick(v: View?) {
        when(v){
            // The clicked view is compared by identity with the close icon looked up again, so
            // only that icon dismisses the dialog.
            findViewById<View>(R.id.new_full_dialog_helponline_image_close) ->{
                CrashlyticsHelper.buttonClicked("HelpOnlineDialog_new_full_dialog_helponline_image_close")
                dismiss()
            }
        }
    }

    companion object Factory {
        fun open() {
            // Tracking is sent after show is called, each time the dialog is opened.
            HelpOnlineDialog().show()
            // Google OLD track
            OldTrackTool.sendEvent("visit_livechat")
            OldTrackTool.sendScreen("MA - Czat z pomoc\u0105 online")
        }

    }

    override fun useAnimation_X(): Boolean {
        return true
    }

    override fun onChatWindowVisibilityChanged(visible: Boolean) {
        // Hiding the chat window, for example by minimizing it from inside the chat, also closes
        // the whole dialog.
        if (!visible) {
            dismiss()
        }
    }

    override fun onNewMessage(message: NewMessageModel?, windowVisible: Boolean) {
    }

    override fun onStartFilePickerActivity(intent: Intent?, requestCode: Int) {
        TODO("Not yet implemented")
    }

    override fun handleUri(uri: Uri?): Boolean {
       return false
    }

    override fun onError(errorType: ChatWindowErrorType?, errorCode: Int, errorDescription: String?): Boolean {
        return false
    }
}
