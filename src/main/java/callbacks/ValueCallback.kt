package callbacks

/**
 * A callback type SwitchCallbacks is handed around as; it declares no members of its own (the
 * behaviour is in the other types SwitchCallbacks implements).
 */
interface ValueCallback
