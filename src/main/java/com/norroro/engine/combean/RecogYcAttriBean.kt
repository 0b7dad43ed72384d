/*
 * Holds a nullable code string and a double score, and moves both through a Parcel.
 */
package com.norroro.engine.combean

import android.os.Parcel
import android.os.Parcelable

/**
 * One attribute the engine found in an image: its code and score.
 */
class RecogYcAttriBean() : Parcelable {
    var ycCode: String? = null
    var score: Double = 0.0

    /**
     * Reads the string first and the double second, the same order writeToParcel uses. Swapping
     * either side would misread both fields.
     */
    constructor(parcel: Parcel) : this() {
        ycCode = parcel.readString()
        score = parcel.readDouble()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ycCode)
        parcel.writeDouble(score)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String = "RecogYcAttriBean(ycCode=$ycCode, score=$score)"

    companion object CREATOR : Parcelable.Creator<RecogYcAttriBean> {
        override fun createFromParcel(parcel: Parcel): RecogYcAttriBean = RecogYcAttriBean(parcel)

        override fun newArray(size: Int): Array<RecogYcAttriBean?> = arrayOfNulls(size)
    }
}
