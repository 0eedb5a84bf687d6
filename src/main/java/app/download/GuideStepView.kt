package app.download

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pager adapter of DownloadFragment (the name its caller uses): page 0 is the unfinished
 * downloads, page 1 the finished ones, both child fragments of the download tab.
 */
class GuideStepView(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        if (position == 0) DownloadingFragment() else DownloadedFragment()
}
