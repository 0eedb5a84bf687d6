/*
 * Immutable pairing of an integer type with a title string, compared and hashed on both fields.
 */
package app.model2;

import app.core.TextUtils2;

public final class TypedTitle {
    public final int type;
    public final String title;

    public TypedTitle(int type, String title) {
        this.type = type;
        this.title = title;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof TypedTitle) {
                TypedTitle other = (TypedTitle) o;
                // The title is compared with String.equals, so letter case matters.
                if (this.type == other.type && this.title.equals(other.title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = Integer.hashCode(this.type) * 31;
        // Uses a plain 31-based combination: type 2 with title "A" gives 2 * 31 + 65 = 127. A null
        // title would throw here.
        return this.title.hashCode() + h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DL(type=");
        sb.append(this.type);
        sb.append(", title=");
        return TextUtils2.appendStringChar(sb, this.title, ')');
    }
}
