/*
 * Base for app fragments that each supply an optional search panel holder.
 */
package cz.teldedex.sts.fragment

import cz.teldedex.sts.base.AppFragment
import cz.teldedex.sts.holder.SearchPanelHolder

abstract class DefaultFragment : AppFragment() {
    abstract val searchPanelHolder: SearchPanelHolder?
}
