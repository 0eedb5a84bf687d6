package support

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.core.DispatchHolder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.RequestManagerTreeNode

/**
 * A node of Glide's request manager tree. Built from a holder of managers by Lifecycle and a
 * fragment manager, its descendants are the managers of the fragments under that fragment manager,
 * at any depth; built from a kind alone it has none.
 */
class SupportNode : RequestManagerTreeNode {
    val kind: Int
    private val holder: DispatchHolder?
    private val fragmentManager: FragmentManager?

    constructor(kind: Int) {
        this.kind = kind
        holder = null
        fragmentManager = null
    }

    constructor(holder: DispatchHolder, fragmentManager: FragmentManager?) {
        kind = 0
        this.holder = holder
        this.fragmentManager = fragmentManager
    }

    override fun getDescendants(): Set<RequestManager> {
        val result = HashSet<RequestManager>()
        if (holder != null && fragmentManager != null) {
            collect(fragmentManager, holder.first as Map<*, *>, result)
        }
        return result
    }

    private fun collect(manager: FragmentManager, managers: Map<*, *>, result: MutableSet<RequestManager>) {
        for (fragment in manager.fragments) {
            val lifecycle: Lifecycle = fragment.lifecycle
            (managers[lifecycle] as RequestManager?)?.let { result.add(it) }
            collect(fragment.childFragmentManager, managers, result)
        }
    }
}
