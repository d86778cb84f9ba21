/*
 * Writes and reads one shop entry as two strings, shop then shop_val. SeckillTabBean calls these
 * parcel methods for each item in its shop list. The read and write order must stay the same.
 */
package com.quasalin.zhiwen.bean

import android.os.Parcel
import android.os.Parcelable

data class SeckillTabShop(val shop: String, val shop_val: String) : Parcelable {
    companion object CREATOR : Parcelable.Creator<SeckillTabShop> {
        override fun createFromParcel(parcel: Parcel): SeckillTabShop {
            return SeckillTabShop(
                parcel.readString()!!, parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SeckillTabShop?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shop)
        parcel.writeString(shop_val)
    }
}
