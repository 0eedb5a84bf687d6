/*
 * Value type wrapping a non-null encoding name, so equal names mean equal objects and equal
 * hashes. With name "a", whose hash is 97, hashCode gives 1000003 ^ 97 = 999970.
 */
package app.event;

public final class Encoding {

    public final String name;

    public Encoding(String name){
        if (name == null) {
            throw new NullPointerException("name is null");
        }
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this==o) return true;
        if (!(o instanceof Encoding)) return false;
        String name= ((Encoding)o).name;
        return this.name.equals(name);
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.name.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Encoding{name=\""+name+"\"}";
    }

}
