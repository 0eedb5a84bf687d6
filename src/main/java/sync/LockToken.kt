package sync

/**
 * A waiter for a lock, holding the owner it locks for (WrappedFunction unlocks the mutex for that owner).
 */
class LockToken(val owner: Any?)
