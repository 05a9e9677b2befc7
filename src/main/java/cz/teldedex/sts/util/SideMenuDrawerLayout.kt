/*
 * Right-side drawer that hosts a fragment chosen by content type. The end drawer stays locked
 * closed until open adds the fragment and opens it. The listener from initializeOnCloseListener
 * unlocks the drawer while it is open; on close it locks the drawer again and removes the fragment
 * held in currentFragment. Without that listener, a closed drawer keeps its fragment and each
 * later open adds another one on top.
 */
package cz.teldedex.sts.util

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.selrevan.acquisition.client.gui.myaccount.MyAccountFragment
import cz.teldedex.sts.R

/**
 * pContext is forced non-null, so a null context throws during construction.
 */
class SideMenuDrawerLayout(pContext: Context?, pAttrs: AttributeSet?) : DrawerLayout(pContext!!, pAttrs) {

    enum class ContentType {
        MyAccount,
    }

    /**
     * Holds only the most recently added fragment, which is the one the close listener removes.
     */
    private var currentFragment: Fragment? = null

    init {
        // Locking closed stops the user from swiping the drawer open from the end edge, so it
        // opens only through open.
        setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED, Gravity.END)
    }

    fun isOpened() = isDrawerOpen(Gravity.END)
    fun open(type: ContentType, fragmentManager: FragmentManager) {
        when (type) {
            ContentType.MyAccount -> {
                setUpMyAccountFragment(fragmentManager)
            }
        }
        // The fragment transaction is committed before the drawer starts opening, so the content
        // is in place as it slides in.
        openDrawer(Gravity.END)
    }

    /**
     * Closes every drawer of this layout, not only the end one.
     */
    override fun close() {
        closeDrawers()
    }

    fun initializeDrawerWidth() {
        val layoutButtonListDrawer = findViewById<View>(R.id.drawer_navigation_layout)

        // Set drawer layout to be narrower than screen width by the _new_space_88 dimension
        val drawerWidth = context.resources.displayMetrics.widthPixels
        // The width is set to the screen width in pixels minus the dimension. The null-safe calls
        // make this do nothing if the view or its layout params are absent.
        layoutButtonListDrawer?.layoutParams?.width =
            drawerWidth - context.resources.getDimensionPixelSize(R.dimen._new_space_88)
        requestLayout()
    }

    fun initializeOnCloseListener(fragmentManager: FragmentManager) {
        addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerOpened(drawerView: View) {
                // Unlocking while open lets the user drag the drawer shut.
                setDrawerLockMode(LOCK_MODE_UNLOCKED, Gravity.END)
            }

            override fun onDrawerClosed(drawerView: View) {
                setDrawerLockMode(LOCK_MODE_LOCKED_CLOSED, Gravity.END)
                removeCurrentFragment(fragmentManager)
            }

            override fun onDrawerStateChanged(newState: Int) {

            }
        })
    }

    private fun removeCurrentFragment(fragmentManager: FragmentManager) {
        currentFragment?.let {
            // commit schedules the removal rather than running it at once, and currentFragment
            // keeps its reference afterwards.
            fragmentManager.beginTransaction().remove(it).commit()
        }
    }

    private fun setUpMyAccountFragment(fragmentManager: FragmentManager) {
        val myAccountFragment = MyAccountFragment()
        currentFragment = myAccountFragment

        // Add MyAccountFragment
        fragmentManager.beginTransaction()
            .add(R.id.side_menu_fragment, myAccountFragment)
            .commit()
    }
}
