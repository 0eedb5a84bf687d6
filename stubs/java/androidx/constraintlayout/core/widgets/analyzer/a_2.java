// Stand-in for an R8-outlined helper that the original build put in constraintlayout-core's package
// (no published library has it): steps of the models' hashCode, (hash + value's hash) * multiplier, and
// the last step of their toString, appending a value and a closing character; h, an element counted
// from the end of a list.
package androidx.constraintlayout.core.widgets.analyzer;

public final class a_2 {
    private a_2() {
    }

    public static int a(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }

    public static int c(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int d(long value, int hash, int multiplier) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    /** The element fromEnd places from the end of the list: 1 is the last one. */
    public static Object h(java.util.List<?> list, int fromEnd) {
        return list.get(list.size() - fromEnd);
    }

    public static String w(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
