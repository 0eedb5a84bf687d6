package com.norletor.video.shorts.adapter

import android.content.Context
import app.dto.DS
import app.settings.AppPrefs
import com.drake.channel.sendEvent

/**
 * The like tab of a short: a like keeps the video in AppPrefs.collectInfo (the collected list, by
 * video id), a second tap takes it out. Either way the id goes out as the "tag_collect_event"
 * channel event, so the feeds, the discover grid and the collected list refresh that video.
 */
class LikeVideoAction {

    operator fun invoke(video: DS.Data.Video, context: Context, position: Int) {
        val liked = LinkedHashMap(AppPrefs.collectInfo.collectMap)
        if (liked.containsKey(video.id)) {
            liked.remove(video.id)
        } else {
            liked[video.id] = video
        }
        // The stored container takes the new map and is written back, so the MMKV-backed property
        // stores it and Discover's collect header, which holds that container, shows it.
        AppPrefs.collectInfo = AppPrefs.collectInfo.apply { collectMap = liked }
        sendEvent(video.id, "tag_collect_event")
    }
}
