package app.core

/** The screen that hosts the collect row and its "more" cell: the discover grid. */
typealias CollectHost = DiscoverFragment
