/*
 * Immutable pairing of a payload with a priority, both required to be non-null at construction,
 * and compared and hashed on those two fields only.
 */
package app.event;

final public class PrioritizedEvent{

    public final Object payload;
    public final Priority priority;

    public PrioritizedEvent(Object payload, Priority priority){
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
    }
    @Override
    public boolean equals(Object o){
        if (o == this) return true;
        if (o instanceof PrioritizedEvent ){
            PrioritizedEvent PrioritizedEvent = (PrioritizedEvent) o;
            if (this.payload.equals(PrioritizedEvent.payload)) {
                return this.priority.equals(PrioritizedEvent.priority);
            }
        }
        return false;
    }
    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        // code is always null
        h *= 1000003;
        h ^= this.payload.hashCode();
        h *= 1000003;
        h ^= this.priority.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The printed "code=null" is a fixed literal, not a field of this class.
        return "Event{"
                + "code="
                + null
                + ", payload="
                + this.payload
                + ", priority="
                + this.priority
                + "}";
    }

}
