/*
 * Hosts the chat screen. It builds a header with the chat icon and title but no description,
 * favourite button or action buttons. It then places a main-mode ChatDualTabFragment into
 * frame_chat without animation.
 */
package cz.teldedex.sts.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cz.teldedex.sts.App
import cz.teldedex.sts.R
import cz.teldedex.sts.activity.MainActivity
import cz.teldedex.sts.base.AppFragment
import cz.teldedex.sts.databinding.NewChatFragmentBinding
import cz.teldedex.sts.holder.HeaderHolder

class ChatFragment : AppFragment() {
    private lateinit var mChatFragment: ChatDualTabFragment
    private lateinit var mHeader: HeaderHolder
    /**
     * Inflated at construction, so onCreateView returns the same view tree each time.
     */
    private val binding = NewChatFragmentBinding.inflate(LayoutInflater.from(App.screen), null, false)

    override fun onCreateView(pInflater: LayoutInflater, pContainer: ViewGroup?, pSavedInstanceState: Bundle?): View? {
        contentView = binding.root

        onCreateView()
        return contentView
    }

    override fun getSectionName(): String {
        return "Chat"
    }

    override fun onCreateView() {
        super.onCreateView()
        setHeader()

        mChatFragment = ChatDualTabFragment(this)
        childFragmentManager.beginTransaction().apply {
            setCustomAnimations(MainActivity.ANIM_NONE[0], MainActivity.ANIM_NONE[0])
            replace(R.id.frame_chat, mChatFragment)
            // Allowing state loss lets the replace go through even after the host's state has been
            // saved.
            commitAllowingStateLoss()
        }
    }

    private fun setHeader() {
        mHeader = HeaderHolder(this, contentView, false)
        mHeader.setIcon(R.drawable.ic_chat_header)
        mHeader.setTitle(R.string.chat)
        mHeader.setDescript("")
        mHeader.setFavouriteButton(false)
        mHeader.setAction1Button(false, -1)
        mHeader.setAction2Button(false, -1)
    }
}
