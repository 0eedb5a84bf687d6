package app.core

/** HomeFragment's lazies and callbacks by kind: the factory that builds them is HomeItemFactory. */
typealias HomeAction = HomeItemFactory
