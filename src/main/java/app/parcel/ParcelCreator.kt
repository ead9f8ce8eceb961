/*
 * Rebuilds parcelled objects of several types from one Parcelable.Creator. The type index chooses
 * both what createFromParcel reads and which array newArray makes. Each branch must read its
 * fields in exactly the order they were written.
 */
package app.parcel

import android.os.Parcel
import android.os.Parcelable

import com.google.android.material.datepicker.d_2
import com.google.android.material.datepicker.q_2

import java.util.LinkedHashMap

import cache.CacheKey
import state.ParcelState

class ParcelCreator(val type: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(parcel: Parcel): Any = when (type) {
        0 -> ComposeCalls(parcel).also {
            // The constructor reads its own fields first, so storedValue must be read after it; a
            // written null comes back as null.
            it.storedValue = parcel.readValue(ComposeCalls::class.java.classLoader) as Int?
        }
        1 -> {
            val key = parcel.readString()!!
            val size = parcel.readInt()
            val extras = LinkedHashMap<String, String>(size)
            // A count comes before the pairs; for size 2 the loop reads four strings, name then
            // value, twice.
            for (i in 0 until size) {
                val name = parcel.readString()!!
                val value = parcel.readString()!!
                extras[name] = value
            }
            CacheKey(key, extras)
        }
        2 -> ParcelState(parcel)
        3 -> {
            // 读取顺序：起始月、结束月、打开月、校验器
            val start = parcel.readParcelable<q_2>(q_2::class.java.classLoader)
            val end = parcel.readParcelable<q_2>(q_2::class.java.classLoader)
            val openAt = parcel.readParcelable<q_2>(q_2::class.java.classLoader)
            val validator = parcel.readParcelable<d_2>(d_2::class.java.classLoader)
            val firstDayOfWeek = parcel.readInt()
            // The openAt value is read before the validator but passed after it.
            com.google.android.material.datepicker.b(start, end, validator, openAt, firstDayOfWeek)
        }
        4 -> d_2(parcel.readLong())
        else -> q_2.a(parcel.readInt(), parcel.readInt())
    }

    override fun newArray(size: Int): Array<out Any?> = when (type) {
        0 -> arrayOfNulls<ComposeCalls>(size)
        1 -> arrayOfNulls<CacheKey>(size)
        2 -> arrayOfNulls<ParcelState>(size)
        3 -> arrayOfNulls<com.google.android.material.datepicker.b>(size)
        4 -> arrayOfNulls<d_2>(size)
        else -> arrayOfNulls<q_2>(size)
    }
}
