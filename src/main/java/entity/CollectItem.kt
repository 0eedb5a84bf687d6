package entity

/** A media row of the P2 part (a local video, a played or a bookmarked file). */
typealias CollectItem = app.db.entity.MediaFile
