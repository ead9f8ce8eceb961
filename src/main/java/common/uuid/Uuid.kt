/*
 * Holds a 128-bit identifier as two signed 64-bit halves. It gives value equality, unsigned
 * ordering and a 36-character text form built in a byte buffer. NIL has both halves zero, so it
 * sorts before every other value.
 */
package common.uuid

import encoding.CharsetConstants
import app.utils.AppUtils
import java.io.Serializable

internal class Uuid(
    @JvmField
    val mostSigBits: Long,
    @JvmField
    val leastSigBits: Long
) : Comparable<Uuid>, Serializable {

    companion object {
        @JvmField
        val NIL: Uuid = Uuid(0, 0)
    }

    // Both halves are compared as unsigned values, the high half first.
    override fun compareTo(other: Uuid): Int {
        return if (mostSigBits != other.mostSigBits) {
            // A high half of -1 sorts after 1, because as an unsigned value it is the largest.
            mostSigBits.toULong().compareTo(other.mostSigBits.toULong())
        } else {
            leastSigBits.toULong().compareTo(other.leastSigBits.toULong())
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Uuid) return false
        return mostSigBits == other.mostSigBits && leastSigBits == other.leastSigBits
    }

    override fun hashCode(): Int {
        // The halves are XORed, then the upper 32 bits are folded into the lower ones. Halves 1
        // and 0 give hash 1, and any two equal halves give hash 0.
        val h = mostSigBits xor leastSigBits
        return (h xor (h ushr 32)).toInt()
    }

    // Writes the 8-4-4-4-12 hex form, with dashes between the groups.
    override fun toString(): String {
        val buf = ByteArray(36)

        AppUtils.encodeBlock(buf, 0, 0, 4, mostSigBits)
        buf[8] = '-'.code.toByte()
        AppUtils.encodeBlock(buf, 9, 4, 6, mostSigBits)
        buf[13] = '-'.code.toByte()
        AppUtils.encodeBlock(buf, 14, 6, 8, mostSigBits)
        buf[18] = '-'.code.toByte()
        AppUtils.encodeBlock(buf, 19, 0, 2, leastSigBits)
        buf[23] = '-'.code.toByte()
        AppUtils.encodeBlock(buf, 24, 2, 8, leastSigBits)

        return String(buf, CharsetConstants.CHARSET)
    }
}
