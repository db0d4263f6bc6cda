package app.reactions

import android.os.Bundle
import com.google.android.gms.internal.measurement.sa_2
import k5.s1
import k5.u1_2
import liveline.ipl2021.R
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

object ReactionUtils : s1 {
    /**
     * Helper function for getting the value for an individual field of a Bundle passed back
     * with a conditional user property.
     *
     * @param bundle Bundle from which to retrieve a field value.
     * @param field Identifier of Bundle field to retrieve.
     * @param klass Type expected for the field.
     * @return Returns the value of the field.
     * @throws IllegalStateException if the field contains an object of an unexpected type.
     */
    fun get(bundle: Bundle, field: String?, klass: Class<*>, defaultValue: Any?): Any? {
        // A missing key and an explicit null value both return defaultValue.
        val `object` = bundle[field]
        if (`object` == null) {
            return defaultValue
        }
        // Subclasses of klass are accepted; any other type throws rather than returning a wrong
        // type.
        if (!klass.isAssignableFrom(`object`.javaClass)) {
            throw IllegalStateException(
                String.format(
                    "Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    field, klass.canonicalName, `object`.javaClass.canonicalName
                )
            )
        }
        return `object`
    }

    @Throws(ExecutionException::class)
    fun getUninterruptibly(future: Future<*>): Any? {
        var interrupted = false
        try {
            while (true) {
                try {
                    return future.get()
                } catch (e: InterruptedException) {
                    interrupted = true
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
        }
    }

    /** Joins two keys with a colon.  */
    fun joinKeys(key1: String, key2: String?): String {
        // A null key2 is appended as "null", and the capacity counts those four characters.
        return StringBuilder(key1.length + 1 + key2.toString().length).append(key1).append(":").append(key2)
            .toString()
    }

    /** Joins three keys with colons.  */
    fun joinKeys(key1: String, key2: String?, key3: String?): String {
        return StringBuilder(key1.length + 2 + key2.toString().length + key3.toString().length)
            .append(key1).append(":").append(key2).append(":").append(key3)
            .toString()
    }

    /**
     * Writes `x ^ y` byte by byte into `result` for `length` bytes, reading from and writing to
     * the current positions of the buffers and advancing them.
     *
     * Throws if any of the buffers has fewer than `length` bytes remaining or if `length` is
     * negative.
     */
    fun xorInto(result: ByteBuffer, x: ByteBuffer, y: ByteBuffer, length: Int) {
        if (length < 0 || x.remaining() < length || y.remaining() < length || result.remaining() < length) {
            throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
        }

        for (i in 0 until length) {
            val xb = x.get()
            val yb = y.get()
            result.put((xb.toInt() xor yb.toInt()).toByte())
        }
    }

    /**
     * Retries while the field still holds expect, so a failed compareAndSet that did not change
     * the field is not reported as failure. Returns false only once another value is seen.
     */
    fun compareAndSetUntilChanged(
        updater: AtomicReferenceFieldUpdater<Any, Any?>,
        holder: Any,
        expect: Any?,
        update: Any?
    ): Boolean {
        var success: Boolean
        do {
            success = updater.compareAndSet(holder, expect, update)
            if (success) return true
        } while (updater.get(holder) === expect)
        return false
    }

    /**
     * Concatenates all byte arrays in `chunks`
     *
     * @throws GeneralSecurityException if the result length exceeds [java.lang.Integer.MAX_VALUE].
     */
    @Throws(GeneralSecurityException::class)
    fun concat(vararg chunks: ByteArray): ByteArray {
        var length = 0
        for (chunk in chunks) {
            // check before adding, in order to avoid an overflow in case malicious inputs have huge
            // lengths such that length += chunk.length overflows.
            if (length > Integer.MAX_VALUE - chunk.size) {
                throw GeneralSecurityException("exceeded size limit")
            }
            length += chunk.size
        }
        val res = ByteArray(length)
        var pos = 0
        for (chunk in chunks) {
            System.arraycopy(chunk, 0, res, pos, chunk.size)
            pos += chunk.size
        }
        return res
    }

    /** `x.length` has to be equal to `y.length`  */
    fun xor(x: ByteArray, y: ByteArray): ByteArray {
        if (x.size != y.size) {
            throw IllegalArgumentException("The lengths of x and y should match.")
        }
        return xorRange(x, 0 /* xOffset */, y, 0 /* yOffset */, x.size /* length */)
    }

    fun xorRange(x: ByteArray, xOffset: Int, y: ByteArray, yOffset: Int, length: Int): ByteArray {
        // Subtraction form of xOffset + length <= x.size, avoiding overflow of the sum. For
        // example, a size of 10 with length 4 allows offsets up to 6.
        if (x.size - length < xOffset || y.size - length < yOffset) {
            throw IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
        }
        val buffer = ByteArray(length)
        for (i in 0 until length) {
            buffer[i] = (x[xOffset + i].toInt() xor y[yOffset + i].toInt()).toByte()
        }
        return buffer
    }
    fun putValue(bundle: Bundle, value: Any) {
        // Doubles and Longs keep their numeric type; anything else, including Int, is stored as
        // its string, e.g. 5 becomes "5".
        if (value !is Double) {
            if (value is Long) {
                bundle.putLong("value", (value as Long).toLong())
            } else {
                bundle.putString("value", value.toString())
            }
        } else {
            bundle.putDouble("value", (value as Double).toDouble())
        }
    }

    override fun a_6(): Any? {
        val list = u1_2.a
        return sa_2.u.a_7().k()
    }

    val CARD_VIEW_ATTRIBUTES= intArrayOf(
        android.R.attr.minWidth, android.R.attr.minHeight, R.attr.cardBackgroundColor, R.attr.cardCornerRadius, R.attr.cardElevation, R.attr.cardMaxElevation, R.attr.cardPreventCornerOverlap, R.attr.cardUseCompatPadding, R.attr.contentPadding, R.attr.contentPaddingBottom, R.attr.contentPaddingLeft, R.attr.contentPaddingRight, R.attr.contentPaddingTop)

}
