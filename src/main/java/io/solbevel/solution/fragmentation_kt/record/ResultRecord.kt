/*
 * Carries a request code, result code and optional result Bundle as a Parcelable, so a record can
 * be stored in a Bundle and rebuilt. CREATOR rebuilds records through the Parcel constructor.
 */
package io.solbevel.solution.fragmentation_kt.record

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

class ResultRecord() : Parcelable {


    var requestCode: Int = 0
    var resultCode: Int = 0
    var resultBundle: Bundle? = null

    /**
     * Read order must match writeToParcel: two ints, then the Bundle.
     */
    constructor(parcel: Parcel) : this() {
        requestCode = parcel.readInt()
        resultCode = parcel.readInt()
        resultBundle = parcel.readBundle(javaClass.classLoader)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(requestCode)
        dest.writeInt(resultCode)
        dest.writeBundle(resultBundle)
    }

    override fun describeContents(): Int = 0


    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ResultRecord> = object : Parcelable.Creator<ResultRecord> {
            override fun newArray(size: Int): Array<ResultRecord?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): ResultRecord {
                return ResultRecord(parcel)
            }
        }
    }

}
