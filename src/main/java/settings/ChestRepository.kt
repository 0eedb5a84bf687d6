package settings

/** The treasure chests, under the package some callers import. */
typealias ChestRepository = app.settings.ChestRepository
