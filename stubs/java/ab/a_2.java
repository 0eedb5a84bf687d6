// Stand-in for an obfuscated class (ab.a_2, in no served library) that the code names only as the
// element type of the array a BufferHolder (kind 9) holds; no member of it is used.
package ab;

public class a_2 {
}
