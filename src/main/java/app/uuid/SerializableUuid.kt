/*
 * Carries a UUID through Java serialization as its two 64-bit halves, and swaps itself for the
 * UUID object once it is read back.
 */
package app.uuid

import java.io.Externalizable
import java.io.ObjectInput
import java.io.ObjectOutput

/**
 * Externalizable needs this public no-argument constructor to create the instance before
 * readExternal fills it.
 */
internal class SerializableUuid() : Externalizable {
  var mostSignificantBits = 0L
  var leastSignificantBits = 0L

  constructor(mostSignificantBits: Long, leastSignificantBits: Long) : this() {
    this.mostSignificantBits = mostSignificantBits
    this.leastSignificantBits = leastSignificantBits
  }

  override fun writeExternal(output: ObjectOutput) {
    output.writeLong(mostSignificantBits)
    output.writeLong(leastSignificantBits)
  }

  /**
   * Reads the longs in the same order writeExternal wrote them.
   */
  override fun readExternal(input: ObjectInput) {
    mostSignificantBits = input.readLong()
    leastSignificantBits = input.readLong()
  }

  // Deserialization yields the UUID built from the stored bits.
  private fun readResolve(): Any = UuidFactory.create(mostSignificantBits, leastSignificantBits)

  companion object {
    private const val serialVersionUID = 0L
  }
}
