package app.player2

import xyz.doikki.videoplayer.render.IRenderView
import xyz.doikki.videoplayer.render.TextureRenderView

/**
 * The render view the shorts players use: DKPlayer's TextureRenderView, handed every call. A video
 * size of 0 (reported before the first frame) is not passed on, so the view keeps its last layout.
 */
class TextureRenderViewWrapper(private val view: TextureRenderView) : IRenderView by view {
    override fun setVideoSize(videoWidth: Int, videoHeight: Int) {
        if (videoWidth > 0 && videoHeight > 0) view.setVideoSize(videoWidth, videoHeight)
    }
}
