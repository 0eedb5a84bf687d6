package app.db.entity

// Short names some callers use for these entities (AppDatabase_Impl's schema messages name them too).
typealias CN = PlayDuration

typealias L = User
