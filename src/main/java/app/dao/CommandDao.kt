package app.dao

// The name compat/WrappedFunction uses for the user DAO's writes.
typealias CommandDao = UserDaoImpl
