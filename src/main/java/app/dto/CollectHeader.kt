package app.dto

/** The header row of the discover grid (layout_collect_header): the collected shorts, which DiContainer holds. */
typealias CollectHeader = DiContainer
