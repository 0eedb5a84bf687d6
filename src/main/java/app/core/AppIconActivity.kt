package app.core

/** The icon ("skin") picker as the icon-switch action names it (MultiAction kind 0). */
typealias AppIconActivity = SkinSelectActivity
