/*
 * Pages of videos in which each holder plays one video through a Tencent TXVodPlayer shown in the
 * item's TXCloudVideoView. Players are cached in playerMap by position and reused on later binds,
 * so a video keeps its player after its holder is recycled. viewMap records the view each
 * position's player was last attached to. videoList, playerMap and viewMap are lateinit and must
 * be assigned before the adapter is counted or bound.
 */
package com.ex.videosdk.ui.adapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ex.videosdk.R
import com.ex.videosdk.bean.VideoDetailBean
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXPlayInfoParams
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

class VideoAdapter : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>(),
    ITXVodPlayListener {

    lateinit var videoList: List<VideoDetailBean>
    lateinit var playerMap: MutableMap<Int, TXVodPlayer>
    lateinit var viewMap: MutableMap<Int, TXCloudVideoView>
    var autoPlay = false
    override fun getItemCount(): Int {
        return videoList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.evs_layout_item_video_detail, parent, false)
        return VideoViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.bind(position)
    }

    /**
     * The player is only paused, not released, and it stays in playerMap, so binding the same
     * position again resumes it.
     */
    override fun onViewRecycled(holder: VideoViewHolder) {
        holder.pause()
        super.onViewRecycled(holder)
    }

    override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {
    }

    override fun onPlayEvent(player: TXVodPlayer?, event: Int, bundle: Bundle?) {
    }

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var player: TXVodPlayer? = null
        private val playerView = itemView.findViewById<TXCloudVideoView>(R.id.txCloudViewDetailList)

        fun bind(position: Int) {
            // autoPlay is shared by all holders and overwritten on every bind. It is true only
            // while position 0 is being bound, so only a new player created for position 0 starts
            // by itself.
            autoPlay = position == 0
            // A cached player is attached again to this holder's view, which may differ from the
            // view it was first attached to.
            val cachePlayer = playerMap[position]
            if (cachePlayer != null) {
                cachePlayer.setPlayerView(playerView)
                viewMap[position] = playerView
                player = cachePlayer
            } else {
                val p = TXVodPlayer(itemView.context)
                p.isAutoPlay = autoPlay
                p.setVodListener(this@VideoAdapter)
                p.setPlayerView(playerView)
                // A missing video_app_id is passed as -1.
                p.startVodPlay(
                    TXPlayInfoParams(
                        videoList[position].video_app_id?:-1,
                        videoList[position].tcplayer_file_id,
                        videoList[position].tcplayer_sign
                    )
                )
                player = p
                playerMap[position] = p
                viewMap[position] = playerView
            }
            // resume runs only for a cached player; a new player follows its isAutoPlay setting.
            if (cachePlayer != null) player?.resume()
        }

        /**
         * This acts only on the player last bound to this holder.
         */
        fun pause() {
            player?.pause()
        }
    }
}
