/*
 * Carries one recognition result between components as a Parcelable: a magic code, an ID, a call
 * time, and two typed arrays, each with its own count field. The secondary constructor must read
 * fields in exactly the order writeToParcel writes them, because a Parcel holds values by
 * position, not by name. Android rebuilds instances through the CREATOR companion.
 */
package com.norroro.engine.combean

import android.os.Parcel
import android.os.Parcelable
import java.util.Arrays

class RecogOutputBean() : Parcelable {
    var magicCode: Int = 0
    var recogID: Long = 0
    var callTime: Long = 0
    // 有效管理属性数
    var ycAttriSize: Int = 0
    var vecYcAttri: Array<out RecogYcAttriBean>? = null
    // 已存入特征总数
    var featSize: Int = 0
    var vecFeat: Array<out RecogFeatBean>? = null

    /**
     * Reads the fields back in the same sequence writeToParcel used; changing the order in only
     * one of them shifts every later value.
     */
    constructor(parcel: Parcel) : this() {
        magicCode = parcel.readInt()
        recogID = parcel.readLong()
        callTime = parcel.readLong()
        ycAttriSize = parcel.readInt()
        // writeTypedArray records a null array as null, so createTypedArray returns null here, and
        // the field stays nullable after a round trip.
        vecYcAttri = parcel.createTypedArray(RecogYcAttriBean)
        featSize = parcel.readInt()
        vecFeat = parcel.createTypedArray(RecogFeatBean)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(magicCode)
        parcel.writeLong(recogID)
        parcel.writeLong(callTime)
        // The size is written as stored, not taken from the array length, so it round-trips
        // unchanged even if it differs from vecYcAttri.size.
        parcel.writeInt(ycAttriSize)
        parcel.writeTypedArray(vecYcAttri, flags)
        parcel.writeInt(featSize)
        parcel.writeTypedArray(vecFeat, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "RecogOutputBean(magicCode=$magicCode, recogID=$recogID,callTime=$callTime, ycAttriSize=$ycAttriSize, vecYcAttri=${vecYcAttri?.contentToString()}, featSize=$featSize, vecFeat=${vecFeat?.contentToString()})"
    }

    companion object CREATOR : Parcelable.Creator<RecogOutputBean> {
        override fun createFromParcel(parcel: Parcel): RecogOutputBean {
            return RecogOutputBean(parcel)
        }

        override fun newArray(size: Int): Array<RecogOutputBean?> {
            return arrayOfNulls(size)
        }
    }
}
