package bd

/** A small merged holder; ConsentManager keeps one (kind 4) as the monitor of its singleton. */
class AppContext(val kind: Int)
