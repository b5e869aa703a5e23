/*
 * Holds the three arguments of a QR authentication screen and rebuilds them from a Bundle, where a
 * missing qrCodeString, appLinkMode or param1 key, or a null qrCodeString, throws
 * IllegalArgumentException. equals, hashCode and toString all use the same three fields. The
 * nested MatrixInverter takes a GaloisField and a polynomial, and its constructor must call
 * buildBasis before invert. buildBasis fills basis with the row for x^(2i) reduced modulo that
 * polynomial. invert then runs elimination over those rows, and getInverse returns the resulting
 * rows.
 */
package o

import android.os.Bundle

class QrAuthenticationFragmentArgs(@JvmField val qrCodeString: String, @JvmField val appLinkMode: Boolean, @JvmField val param1: String?) : ShortcutArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrAuthenticationFragmentArgs {
            val string: String?
            bundle.setClassLoader(QrAuthenticationFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("qrCodeString")) {
                string = bundle.getString("qrCodeString")
                if (string == null) {
                    throw IllegalArgumentException("Argument \"qrCodeString\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"qrCodeString\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("appLinkMode")) {
                throw IllegalArgumentException("Required argument \"appLinkMode\" is missing and does not have an android:defaultValue")
            }
            val appLinkMode = bundle.getBoolean("appLinkMode")
            // Only the key has to exist; a key mapped to null gives a null param1, and that is
            // accepted.
            if (!bundle.containsKey("param1")) {
                throw IllegalArgumentException("Required argument \"param1\" is missing and does not have an android:defaultValue")
            }
            val param1 = bundle.getString("param1")
            val args = QrAuthenticationFragmentArgs(string, appLinkMode, param1)
            return args
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is QrAuthenticationFragmentArgs) {
            return false
        }
        if (this.qrCodeString != other.qrCodeString) {
            return false
        }
        return if (this.appLinkMode != other.appLinkMode) {
            false
        } else {
            this.param1 == other.param1
        }
    }

    override fun hashCode(): Int {
        // Overflow wraps in Int arithmetic. For example, with qrCodeString hash h, appLinkMode
        // true and a null param1, the result is (h*31+1)*31.
        return (((this.qrCodeString.hashCode() * 31) + (if (this.appLinkMode) 1 else 0)) * 31) + (if (this.param1 != null) this.param1.hashCode() else 0)
    }

    override fun toString(): String {
        return "QrAuthenticationFragmentArgs(qrCodeString=" + this.qrCodeString + ", appLinkMode=" + this.appLinkMode + ", param1=" + this.param1 + ')'
    }

    class MatrixInverter private constructor() {
        private lateinit var inverseRows: Array<FieldPolynomial?>
        private lateinit var matrix: FieldPolynomial
        private lateinit var field: GaloisField
        private lateinit var basis: Array<FieldPolynomial?>

        fun getInverse(): Array<FieldPolynomial?> {
            return inverseRows
        }

        constructor(field: GaloisField, matrix: FieldPolynomial) : this() {
            this.field = field
            this.matrix = matrix

            buildBasis()
            invert()
        }

        /**
         * Returns 0 for any index below 0 or above the row's degree, so rows of different lengths
         * can be read at every column.
         */
        private fun coefficientAt(row: FieldPolynomial, i: Int): Int {
            return if (i >= 0 && i <= row.degree) row.coefficients[i] else 0
        }

        /**
         * Gives the highest index holding a nonzero value, so [3,0,5,0] gives 2. An all-zero or
         * empty array gives -1.
         */
        private fun degreeOf(coefficients: IntArray): Int {
            var degree = coefficients.size - 1
            while (degree >= 0 && coefficients[degree] == 0) {
                degree--
            }
            return degree
        }

        // Gauss-Jordan elimination of the basis; inverseRows starts as the identity and ends as the inverse
        private fun invert() {
            // rows is the polynomial's degree when its last coefficient is nonzero, so 5
            // coefficients give a 4x4 system. Otherwise rows is -1, and arrayOfNulls then throws
            // NegativeArraySizeException.
            val rows = if (matrix.coefficients[matrix.coefficients.size - 1] == 0) -1 else matrix.coefficients.size - 1
            val tempBasis = arrayOfNulls<FieldPolynomial>(rows)
            for (i in 0 until tempBasis.size) {
                tempBasis[i] = FieldPolynomial(basis[i])
            }
            var from_i: Int
            var to_i: Int
            var c: Int
            var inv_c: Int
            var temp: FieldPolynomial?
            var swapped: Boolean
            inverseRows = arrayOfNulls(rows)
            var i = inverseRows.size - 1
            while (i >= 0) {
                inverseRows[i] = FieldPolynomial(field, i)
                i--
            }
            i = 0
            while (i < rows) {
                // On a zero pivot, the search takes the first lower row that is nonzero in column
                // i. The same rows of inverseRows are swapped so both arrays stay aligned, and
                // setting from_i to rows ends the search.
                if (coefficientAt(tempBasis[i]!!, i) == 0) {
                    swapped = false
                    from_i = i + 1
                    while (from_i < rows) {
                        if (coefficientAt(tempBasis[from_i]!!, i) != 0) {
                            temp = tempBasis[i]
                            tempBasis[i] = tempBasis[from_i]
                            tempBasis[from_i] = temp
                            temp = inverseRows[i]
                            inverseRows[i] = inverseRows[from_i]
                            inverseRows[from_i] = temp
                            swapped = true
                            from_i = rows
                        }
                        from_i++
                    }
                    // No row at or below i has a nonzero entry in column i, so the system is
                    // singular.
                    if (!swapped) {
                        throw ArithmeticException("Squaring matrix is not invertible.")
                    }
                }

                // Scaling by the field inverse of c turns the pivot into 1 in both arrays.
                c = coefficientAt(tempBasis[i]!!, i)
                inv_c = field.inverse(c)
                tempBasis[i]!!.multiplyThisBy(inv_c)
                inverseRows[i]!!.multiplyThisBy(inv_c)
                to_i = 0
                // For every other row, adding c times the unit pivot row cancels its entry c in
                // column i. This works because addition is its own subtraction in this binary
                // field.
                while (to_i < rows) {
                    if (to_i != i) {
                        c = coefficientAt(tempBasis[to_i]!!, i)
                        if (c != 0) {
                            val scaledRow = tempBasis[i]!!.multiplyBy(c)
                            val scaledInverseRow = inverseRows[i]!!.multiplyBy(c)
                            tempBasis[to_i]!!.addToThis(scaledRow)
                            inverseRows[to_i]!!.addToThis(scaledInverseRow)
                        }
                    }
                    to_i++
                }
                i++
            }
        }

        private fun buildBasis() {
            val rows = if (matrix.coefficients[matrix.coefficients.size - 1] == 0) -1 else matrix.coefficients.size - 1

            // the lower half of the basis is x^(2i) itself
            basis = arrayOfNulls(rows)
            // Rows below midPoint need no reduction, because 2i < rows, which is the divisor's
            // degree. For example, rows 5 gives midPoint 2: rows 0 and 1 are x^0 and x^2, and rows
            // 2 to 4 are reduced.
            val midPoint = rows shr 1
            var i = 0
            while (i < midPoint) {
                val row = IntArray((i shl 1) + 1)
                row[i shl 1] = 1
                basis[i] = FieldPolynomial(field, row)
                i++
            }

            // the upper half is x^(2i) reduced modulo the matrix polynomial
            i = midPoint
            while (i < rows) {
                val row = IntArray((i shl 1) + 1)
                row[i shl 1] = 1
                val nextRow = FieldPolynomial(field, row)
                val divisor = matrix.coefficients
                val divisorDegree = degreeOf(divisor)
                // An all-zero divisor cannot be divided by.
                if (divisorDegree == -1) {
                    throw ArithmeticException("Division by zero")
                }
                var remainder = IntArray(nextRow.coefficients.size)
                val headCoefficient = FieldPolynomial.headCoefficient(divisor)
                // For a nonzero a in GF(2^m), a^(2^m-1) is 1, so raising the head coefficient to
                // 2^m-2 gives its inverse; for m=3 the exponent is 6.
                val headInverse = nextRow.field.power(headCoefficient, (1 shl nextRow.field.degree) - 2)
                System.arraycopy(nextRow.coefficients, 0, remainder, 0, nextRow.coefficients.size)
                // Long division: each pass cancels the current leading term of remainder, so its
                // degree keeps falling until it is below the divisor's degree. For example, a
                // remainder of degree 6 and a divisor of degree 4 give shift 2 and a shifted array
                // of length 7.
                while (divisorDegree <= degreeOf(remainder)) {
                    // factor is the remainder's head coefficient multiplied by headInverse.
                    val factor = BinaryFieldArithmetic.multiply(FieldPolynomial.headCoefficient(remainder), headInverse, nextRow.field.polynomial)
                    val shift = degreeOf(remainder) - divisorDegree
                    val shiftedDegree = degreeOf(divisor)
                    val shifted: IntArray
                    if (shiftedDegree == -1) {
                        shifted = IntArray(1)
                    } else {
                        shifted = IntArray(shiftedDegree + shift + 1)
                        System.arraycopy(divisor, 0, shifted, shift, shiftedDegree + 1)
                    }
                    // Adding factor times the shifted divisor removes the remainder's top
                    // coefficient.
                    remainder = FieldPolynomial.add(nextRow.multiplyByElement(shifted, factor), remainder)
                }

                // The reduced remainder becomes row i of the basis.
                basis[i] = FieldPolynomial(nextRow.field, remainder)
                i++
            }
        }
    }
}
