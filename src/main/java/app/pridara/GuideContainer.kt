package app.pridara

/** The overlay view of a guide: gives its GuideAttacher and removes itself on dismiss. */
interface GuideContainer {
    fun getGuideLayer(): GuideAttacher

    fun dismiss()
}
