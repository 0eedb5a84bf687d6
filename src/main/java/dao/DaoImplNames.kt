package dao

// AppDatabase_Impl names the generated DAO classes here; callers name the same classes in app.dao.
typealias MediaDao_Impl = app.dao.MediaDaoImpl

typealias UserDao_Impl = app.dao.UserDaoImpl

typealias PlayDurationDao_Impl = app.dao.PlayDurationDaoImpl
