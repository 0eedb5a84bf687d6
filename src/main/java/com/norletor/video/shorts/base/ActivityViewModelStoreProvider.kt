/*
 * Returns the host activity's ViewModelStore, so fragments using it share activity-scoped
 * ViewModels.
 */
package com.norletor.video.shorts.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
