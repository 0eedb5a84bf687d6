// Stand-in for a kotlinx.coroutines type as R8 renamed it in the original build (kotlinx.coroutines.w_2;
// no published class has this name). The code only asks whether a value is one (a safe cast).
package kotlinx.coroutines;

public interface w_2 {
}
