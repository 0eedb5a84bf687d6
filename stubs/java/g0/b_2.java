// Stand-in for an obfuscated class (g0.b_2, in no served library) that the code names only as the
// type of the value BufferHolder.isSet() checks for null; no member of it is used.
package g0;

public class b_2 {
}
