package media

import androidx.viewpager2.widget.ViewPager2

/** A player screen whose videos page in a pager; the playlist jumps it to the chosen video. */
interface VideoPlayerView {
    val drakeRecyclerView: ViewPager2?
}
