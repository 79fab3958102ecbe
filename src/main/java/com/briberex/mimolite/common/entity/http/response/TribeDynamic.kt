/*
 * Holds one tribe dynamic entry and serializes it to and from an Android Parcel by hand.
 * writeToParcel emits every field in a fixed order, with 0/1 int flags before the two nullable
 * nested objects. The nested Creator reads the same sequence back in the same order to rebuild the
 * object. The static CREATOR field is what the platform uses to find that Creator.
 */
package com.briberex.mimolite.common.entity.http.response

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class TribeDynamic(val id: String,
                        val type: String,
                        val title: String,
                        val imgs: String,
                        val desc: String,
                        val ctime: String,
                        val etime: String,
                        val status: String,
                        val ext: TribeDynamicExt?,
                        val to_h5_num: String,
                        val to_app_num: String,
                        val to_download_num: String,
                        val imgType: String,
                        val is_recommend: String,
                        val nick: String,
                        val avatar: String,
                        val did: String,
                        val duid: String,
                        val has_collect: Int,
                        val has_praised: Int,
                        val praise_count: Int,
                        val comment_count: Int,
                        val collect_count: Int,
                        val can_share: Int,
                        val supclub: TribeSupClub?): Parcelable {

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is a contract with createFromParcel: adding, removing or reordering a write
     * without the matching read shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(id)
            writeString(type)
            writeString(title)
            writeString(imgs)
            writeString(desc)
            writeString(ctime)
            writeString(etime)
            writeString(status)
            // A leading 0/1 flag marks whether the nullable ext follows
            if (ext == null) {
                writeInt(0)
            } else {
                writeInt(1)
                ext.writeToParcel(out, flags)
            }
            writeString(to_h5_num)
            writeString(to_app_num)
            writeString(to_download_num)
            writeString(imgType)
            writeString(is_recommend)
            writeString(nick)
            writeString(avatar)
            writeString(did)
            writeString(duid)
            writeInt(has_collect)
            writeInt(has_praised)
            writeInt(praise_count)
            writeInt(comment_count)
            writeInt(collect_count)
            writeInt(can_share)
            // Same presence flag for supclub: a 0 alone means null, while a 1 is followed by its
            // own parcel data.
            if(supclub ==null){
                writeInt(0)
            }else{
                writeInt(1)
                supclub?.writeToParcel(out,flags)
            }
        }
    }

    /**
     * Rebuilds a TribeDynamic by reading values by position, in the order writeToParcel wrote
     * them.
     */
    class Creator : Parcelable.Creator<TribeDynamic> {
        override fun createFromParcel(parcel: Parcel): TribeDynamic {
            // Each readString()!! throws if the parcel holds a null string at that spot. The flag
            // reads decide whether nested data is consumed: for example, a 0 for ext yields null,
            // and the next string read becomes to_h5_num.
            return TribeDynamic(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if(parcel.readInt()==0)null else TribeDynamicExt.CREATOR.createFromParcel(parcel),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if(parcel.readInt()==0)null else parcelableCreator<TribeSupClub>().createFromParcel(parcel)
            )
        }

        /**
         * Supplies empty slots for the platform when it builds arrays of this type.
         */
        override fun newArray(size: Int): Array<TribeDynamic?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TribeDynamic> = Creator()
    }

}
