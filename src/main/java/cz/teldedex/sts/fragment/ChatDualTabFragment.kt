/*
 * Shows a web chat with two selectable tabs, in one of two modes picked by the constructor: detail
 * mode is tied to a DetailFragment and a game id, and main mode is tied to a ChatFragment.
 * onCreateView sets up the listener and tab clicks, sets the room, game id and selected tab for
 * the mode, then calls onShowView, which loads the chat. Tab clicks go through setTab and
 * setChatFirst, which change the webview's room or game id and reload it. Showing and hiding
 * reverse each other's changes to padding, the coupon dialog and keyboard resizing.
 */
package cz.teldedex.sts.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cz.teldedex.lib.base.LibMain
import cz.teldedex.sts.App
import cz.teldedex.sts.Const
import cz.teldedex.sts.R
import cz.teldedex.sts.base.TabFragment
import cz.teldedex.sts.coupon.NewCouponHeaderHolder
import cz.teldedex.sts.databinding.NewFragmentDualchatBinding
import cz.teldedex.sts.ui.ChatView
import cz.teldedex.sts.util.hide
import cz.teldedex.sts.util.show

class ChatDualTabFragment : TabFragment, View.OnClickListener {

    /**
     * Inflated once at construction from App.screen rather than from the inflater passed in, so
     * each onCreateView call returns the same view tree.
     */
    private val binding = NewFragmentDualchatBinding.inflate(LayoutInflater.from(App.screen), null, false)
    private val chatListener: ChatView.Listener
    /**
     * True only for the detail constructor; it decides the setup path and whether tab clicks
     * switch the game id or the room.
     */
    private var isDetailChat = false
    private var chatFragment: ChatFragment? = null
    private var detailFragment: DetailFragment<*>? = null
    private var idGame: String? = null
    private var idSport: String? = null

    constructor() {
        chatListener = object : ChatView.Listener {
            override fun loadBegin(pView: ChatView?) {
                with(binding) {
                    webview.hide()
                    progressBar.show()
                }
            }

            override fun loadFinish(pView: ChatView?) {
                with(binding) {
                    webview.show()
                    // Posted so the resize mode switches after the webview is shown; onHideView
                    // turns it off again.
                    webview.post {
                        App.screen.softInputOpenResizeLayout(true)
                    }
                    progressBar.hide()
                }
            }
        }
    }

    constructor(detailFragment: DetailFragment<*>, idGame: String, idSport: String) : this() {
        isDetailChat = true
        this.detailFragment = detailFragment
        this.idGame = idGame
        this.idSport = idSport
    }

    constructor(chatFragment: ChatFragment) : this() {
        isDetailChat = false
        this.chatFragment = chatFragment
    }

    override fun onCreateView(pInflater: LayoutInflater, pContainer: ViewGroup?, pSavedInstanceState: Bundle?): View? {
        contentView = binding.root

        onCreateView()
        return contentView
    }

    override fun onCreateView() {
        super.onCreateView()

        with(binding) {
            webview.listener = chatListener

            textChatDualFirst.setOnClickListener(this@ChatDualTabFragment)
            textChatDualSecond.setOnClickListener(this@ChatDualTabFragment)

            // The tab panel appears only when app info allows the second chat.
            if (!LibMain.data.appInfo.allowedChat02) {
                chatDualPanel.visibility = View.GONE
            } else {
                chatDualPanel.visibility = View.VISIBLE
            }

            if (isDetailChat) {
                setDetailMatchChat()
            } else {
                setMainChat()
            }
        }

        onShowView()
    }

    /**
     * The first tab is selected when isMainChatTab is false, and only then does the webview get
     * the game id.
     */
    private fun setDetailMatchChat() {
        with(binding) {
            if (detailFragment!!.matchItem.isEsport) {
                webview.setBackgroundColor(App.getColorRes(R.color.colorGrayDesignHigh))
            } else {
                webview.setBackgroundColor(App.getColorRes(R.color._new_primary_dark))
            }
            textChatDualFirst.isSelected = !detailFragment!!.isMainChatTab
            textChatDualSecond.isSelected = detailFragment!!.isMainChatTab
            if (!detailFragment!!.isMainChatTab) {
                webview.idGame = idGame
            }

            // An esport match always ends up in "esport", so a live esport match gets "esport" and
            // a non-esport DetailPremFragment match gets "prematch".
            webview.roomName =
                if (detailFragment is DetailPremFragment) ROOM_PREMATCH else ROOM_LIVE
            if (detailFragment!!.matchItem.isEsport) {
                webview.roomName = ROOM_ESPORT
            }
        }
    }

    private fun setMainChat() {
        with(binding) {
            webview.setBackgroundColor(App.getColorRes(R.color._new_primary_dark))
            textChatDualFirst.setText(R.string.chat_prem)
            textChatDualSecond.setText(R.string.chat_live)

            // The companion flag outlives instances, so the last tab chosen carries over; it
            // starts true, which gives prematch first.
            if (isFisrtSelected) {
                textChatDualFirst.isSelected = true
                textChatDualSecond.isSelected = false
                webview.roomName = ROOM_PREMATCH
            } else {
                setTab(false)
            }
        }
    }

    /**
     * Detail mode keeps the room and sets or clears the game id, flipping isMainChatTab on the
     * detail fragment; main mode picks prematch or live. Both then reload.
     */
    private fun setChatFirst(isFirstChat: Boolean) {
        with(binding) {
            if (isDetailChat) {
                detailFragment!!.isMainChatTab = !isFirstChat
                if (isFirstChat) {
                    webview.idGame = idGame
                } else {
                    webview.idGame = ""
                }
            } else {
                if (isFirstChat) {
                    webview.roomName = ROOM_PREMATCH
                } else {
                    webview.roomName = ROOM_LIVE
                }
            }

            webview.loadChat()
        }
    }

    override fun onShowView() {
        super.onShowView()

        // Padding is zeroed only without the hybrid dashboard, and onHideView restores the coupon
        // header bar height under the same condition.
        if (!App.isHybridDashboardAllowed()) {
            App.screen.setContentPadding(0)
        }

        App.screen.couponDialogNew?.onVisible(false, false)
        binding.webview.loadChat()
    }

    override fun onHideView() {
        super.onHideView()

        if (!App.isHybridDashboardAllowed()) {
            App.screen.setContentPadding(NewCouponHeaderHolder.barHeight.toInt())
        }

        App.screen.couponDialogNew?.onVisible(true, false)

        with(binding) {
            // Clears the page, undoes the resize mode from loadFinish and closes the keyboard.
            webview.clearPage()
            if (App.screen != null) {
                App.screen.softInputOpenResizeLayout(false)
            }
            App.keyboardClose(webview)
        }
    }

    override fun onAppEvent(pIdAction: Int) {
        super.onAppEvent(pIdAction)
        // app events after which the chat has to be reloaded
        if (pIdAction == Const.Event.CLIENT_LOGIN || pIdAction == Const.Event.CLIENT_LOGOUT ||
            pIdAction == Const.Event.NETWORK_ATTACHED) {
            binding.webview.loadChat()
        }
    }

    override fun onFinishAnimation() {
        super.onFinishAnimation()
        if (isDetailChat) {
            // Only a DetailLiveFragment parent has its opptyList hidden; every other case does
            // nothing.
            if (detailFragment is DetailLiveFragment) {
                (detailFragment as DetailLiveFragment).opptyList.hide()
            }
        }
    }

    override fun onClick(v: View?) {
        with(binding) {
            if (v == textChatDualFirst) {
                setTab(true)
            }
            if (v == textChatDualSecond) {
                setTab(false)
            }
        }
    }

    /**
     * Writes the shared isFisrtSelected flag in both modes.
     */
    private fun setTab(isFirstTab: Boolean) {
        with(binding) {
            isFisrtSelected = isFirstTab
            textChatDualFirst.isSelected = isFirstTab
            textChatDualSecond.isSelected = !isFirstTab
            setChatFirst(isFirstTab)
        }
    }

    companion object {
        const val ROOM_PREMATCH = "prematch"
        const val ROOM_LIVE = "live"
        const val ROOM_ESPORT = "esport"
        var isFisrtSelected = true
    }
}
