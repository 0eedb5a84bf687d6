// Stand-in for the kotlinx.coroutines dispatch-failure exception as R8 renamed it in the original build
// (kotlinx.coroutines.l0_2; the library's own class is internal to it). It wraps what a dispatcher threw
// while a coroutine was being dispatched; the coroutine starter (d_2.i) reports its cause instead.
package kotlinx.coroutines;

public class l0_2 extends Exception {
    public l0_2(Throwable cause) {
        super(cause);
    }
}
