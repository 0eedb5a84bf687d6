package app.flow

/** A value holder that can be read and replaced from any thread (SessionHelper.state: the session id). */
class MutableValue<T>(initial: T) {
    @Volatile
    var value: T = initial
}
