package app.model2

import com.norletor.video.shorts.R

/**
 * The sites the browser tab offers as shortcuts (WebPortalFragment lists them in its own order):
 * each one's icon, shown name and home page.
 */
enum class SocialSite(val webIcon: Int, val webName: String, val webLink: String) {
    INSTAGRAM(R.drawable.nic_ins, "Instagram", "https://www.instagram.com/"),
    TWITTER(R.drawable.nic_twitter, "Twitter", "https://x.com/"),
    DAILYMOTION(R.drawable.nic_dailymotion, "Dailymotion", "https://www.dailymotion.com/"),
    YOUTUBE(R.drawable.nic_youtube, "YouTube", "https://m.youtube.com/"),
    FACEBOOK(R.drawable.nic_facebook, "Facebook", "https://m.facebook.com/"),
    GOOGLE(R.drawable.nic_google, "Google", "https://www.google.com/"),
    VIMEO(R.drawable.nic_vimeo, "Vimeo", "https://vimeo.com/"),
    PINTEREST(R.drawable.nic_pinterest, "Pinterest", "https://www.pinterest.com/"),
}
