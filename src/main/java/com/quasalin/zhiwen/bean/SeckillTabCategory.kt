/*
 * Writes and reads one category as three strings in the Parcel. The order is id, category_id, then
 * category, and createFromParcel depends on that order. SeckillTabBean calls both methods directly
 * for each list entry.
 */
package com.quasalin.zhiwen.bean

import android.os.Parcel
import android.os.Parcelable

data class SeckillTabCategory(val id: String, val category_id: String, val category: String) :
    Parcelable {
    companion object CREATOR : Parcelable.Creator<SeckillTabCategory> {
        override fun createFromParcel(parcel: Parcel): SeckillTabCategory {
            // The arguments are read in declaration order. If any string in the parcel is null,
            // the !! throws.
            return SeckillTabCategory(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SeckillTabCategory?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(category_id)
        parcel.writeString(category)
    }
}
