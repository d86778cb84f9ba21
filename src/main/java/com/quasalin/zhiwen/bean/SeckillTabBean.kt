/*
 * Moves two strings, a status int and lists of categories and shops across Android Parcel
 * boundaries. writeToParcel and createFromParcel must stay mirror images: the two strings, the
 * int, then each list written as a count followed by its items, with each item handled by its own
 * type's parcel code.
 */
package com.quasalin.zhiwen.bean

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

data class SeckillTabBean(
    val hour_desc: String,
    val hour: String,
    val status: Int,
    val category: ArrayList<SeckillTabCategory>,
    val shop: ArrayList<SeckillTabShop>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SeckillTabBean> {
        override fun createFromParcel(parcel: Parcel): SeckillTabBean {
            // The !! throws if the parcel holds a null here, so a null string field does not
            // survive a round trip.
            val hourDesc = parcel.readString()!!
            val hour = parcel.readString()!!
            val status = parcel.readInt()
            // The count tells the loop how many records to read. With 2, exactly two category
            // records are read before the shop count.
            val categoryCount = parcel.readInt()
            val category = ArrayList<SeckillTabCategory>(categoryCount)
            for (i in 0 until categoryCount) {
                category.add(SeckillTabCategory.createFromParcel(parcel))
            }
            val shopCount = parcel.readInt()
            val shop = ArrayList<SeckillTabShop>(shopCount)

            for (i in 0 until shopCount) {
                shop.add(SeckillTabShop.createFromParcel(parcel))
            }
            return SeckillTabBean(hourDesc, hour, status, category, shop)
        }

        override fun newArray(size: Int): Array<SeckillTabBean?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A Parcel is read in order, so the order of fields here must match createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hour_desc)
        parcel.writeString(hour)
        parcel.writeInt(status)
        parcel.writeInt(category.size)
        category.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(shop.size)
        shop.forEach {
            it.writeToParcel(parcel, flags)
        }
    }
}
