package app.player2

/**
 * Play-state callbacks of PlayerControlView (setOnPlayStateListener). Idle and preparing are
 * optional; the screens that host a player handle the other four.
 */
interface PlayerStateListener {
    fun onIdle() {}

    fun onPreparing() {}

    fun onPrepared()

    fun onPlaying()

    fun onPlayPause()

    fun onError()

    /** Playback reached the end (optional). */
    fun onPlayEnd() {}

    companion object {
        /** Cleared when a screen stops its player. */
        var isPlaying = false
    }
}
