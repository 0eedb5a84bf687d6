package app.core

/** The collected-shorts screen opened by the "more" cell of the discover grid is CollectActivity. */
typealias FavouritesActivity = CollectActivity
