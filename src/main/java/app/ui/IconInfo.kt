package app.ui

import com.norletor.video.shorts.R

/**
 * The launcher icons the skin screen offers (SkinSelectActivity lists entries in order; entry 0 is
 * the default). Picking one enables its activity-alias, activeAliasName, and disables the others
 * (MultiAction kind 0).
 */
enum class IconInfo(val iconRes: Int, val activeAliasName: String) {
    DEFAULT(R.drawable.icon, "com.norletor.video.shorts.IconDefault"),
    CAL1(R.drawable.ic_launcher_cal1, "com.norletor.video.shorts.IconCal1"),
    CAL2(R.drawable.ic_launcher_cal2, "com.norletor.video.shorts.IconCal2"),
    CAL3(R.drawable.ic_launcher_cal3, "com.norletor.video.shorts.IconCal3"),
}
