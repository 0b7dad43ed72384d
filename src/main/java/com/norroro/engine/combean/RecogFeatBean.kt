/*
 * Carries an optional float array across Parcels. A null feat is written as a null array and read
 * back as null.
 */
package com.norroro.engine.combean

import android.os.Parcel
import android.os.Parcelable

/**
 * A feature vector of an image.
 */
class RecogFeatBean() : Parcelable {
    var feat: FloatArray? = null

    constructor(parcel: Parcel) : this() {
        feat = parcel.createFloatArray()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeFloatArray(feat)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable lookup
     * needs.
     */
    companion object CREATOR : Parcelable.Creator<RecogFeatBean> {
        override fun createFromParcel(parcel: Parcel): RecogFeatBean = RecogFeatBean(parcel)

        override fun newArray(size: Int): Array<RecogFeatBean?> = arrayOfNulls(size)
    }
}
