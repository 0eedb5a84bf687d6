/*
 * Hosts a two-page ViewPager2 whose pages come from GuideStepView, with two text labels acting as
 * the tab switcher. Label clicks and page changes both go through selectTab, which moves the pager
 * and recolours the labels so the selected one uses theme_sec and the other grey. The shared view
 * model's two task lists are observed through TabUpdater instances, and setData starts task
 * collection in the view model's scope.
 */
package app.download

import android.graphics.Color
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.core.CallbackObserver
import com.norletor.video.shorts.R
import com.norletor.video.shorts.base.BaseNavFragment
import com.norletor.video.shorts.databinding.FragmentDownloadBinding
import kotlinx.coroutines.launch

class DownloadFragment :
    BaseNavFragment<FragmentDownloadBinding>(R.layout.fragment_download) {

    val viewModel : DownloadViewModel by viewModels()

    override fun isLazyLoadEnabled(): Boolean = false

    /**
     * Positions other than 0 and 1 still set currentItem but leave both label colours unchanged.
     */
    fun selectTab(position: Int) {
        binding.viewPager.currentItem = position
        when(position) {
            0 -> {
                binding.tabText2.setTextColor(mContext.getColor(R.color.theme_sec))
                binding.tabText1.setTextColor(Color.parseColor("#909090"))
            }
            1 -> {
                binding.tabText2.setTextColor(Color.parseColor("#909090"))
                binding.tabText1.setTextColor(mContext.getColor(R.color.theme_sec))
            }
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.tabText2 -> selectTab(0)
            binding.tabText1 -> selectTab(1)
        }
    }

    override fun setData() {
        binding.setOnClickListener(this)

        // Launched in viewModelScope rather than a lifecycle scope of the fragment, so collection
        // runs until the view model is cleared, not until the view is destroyed.
        viewModel.viewModelScope.launch {
            CollectTasksCoroutine(viewModel).run()
        }
    }

    override fun setEvents() {
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectTab(position)
            }
        })

        viewModel.downloadedList.observe(
            this, CallbackObserver(6, TabUpdater(this, 0))
        )
        viewModel.downloadingList.observe(
            this, CallbackObserver(6, TabUpdater(this, 1))
        )
    }

    override fun setView() {
        topViewMargin(binding.titleText)

        binding.tabText2.text = getString(R.string.t_downloading) + "(0)"
        binding.tabText1.text = getString(R.string.t_downloaded) + "(0)"

        binding.viewPager.adapter = GuideStepView(this)
        // With swiping disabled, the page changes only through the label clicks that call
        // selectTab.
        binding.viewPager.isUserInputEnabled = false
    }

}
