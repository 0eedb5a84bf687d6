package state

/**
 * A store of state, picked by kind.
 */
class StateStore(val kind: Int)
