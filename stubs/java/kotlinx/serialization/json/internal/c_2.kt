// Stand-in for the JSON writer's char-array pool as R8 renamed it (kotlinx.serialization.json.internal.c_2;
// the library's own pool is internal, so the code cannot reach it): c is the pool, a its buffers,
// b the chars they hold together; BufferHolder.releaseBuffer pools a buffer while the total stays
// under b_2.a.
package kotlinx.serialization.json.internal

class c_2 {
    @JvmField
    val a = ArrayDeque<CharArray>()

    @JvmField
    var b = 0

    companion object {
        @JvmField
        val c = c_2()
    }
}

/** The most chars the pool keeps: 1 MiB of chars. */
object b_2 {
    const val a = 1024 * 1024
}
