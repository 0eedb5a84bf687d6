package galois

/**
 * A polynomial over a GaloisField, coefficients highest degree first. Leading zeros are dropped, so
 * coefficients[0] is 0 only for the zero polynomial.
 */
class GaloisPolynomial(val field: GaloisField, coefficients: IntArray) {
    val coefficients: IntArray

    init {
        require(coefficients.isNotEmpty())
        var firstNonZero = 0
        while (firstNonZero < coefficients.size - 1 && coefficients[firstNonZero] == 0) {
            firstNonZero++
        }
        this.coefficients = coefficients.copyOfRange(firstNonZero, coefficients.size)
    }

    fun degree(): Int = coefficients.size - 1

    /** In a field of characteristic 2 adding and subtracting are both XOR of the coefficients. */
    fun addOrSubtract(other: GaloisPolynomial): GaloisPolynomial {
        require(field == other.field) { "GenericGFPolys do not have same GenericGF field" }
        if (coefficients[0] == 0) return other
        if (other.coefficients[0] == 0) return this
        val larger = if (coefficients.size >= other.coefficients.size) coefficients else other.coefficients
        val smaller = if (larger === coefficients) other.coefficients else coefficients
        val sum = larger.copyOf()
        val offset = larger.size - smaller.size
        for (i in smaller.indices) {
            sum[offset + i] = smaller[i] xor larger[offset + i]
        }
        return GaloisPolynomial(field, sum)
    }
}
