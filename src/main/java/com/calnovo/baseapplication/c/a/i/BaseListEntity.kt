/*
 * A storefront row passed between components as a Parcelable, with its items sent as one
 * serialized list.
 */
package com.calnovo.baseapplication.c.a.i

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

/** One storefront row, its items being cards, banners or categories by [type]. */
class BaseListEntity(val code: String, val title: String, val type: String, val items: List<Serializable>) : Parcelable {

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(code)
    dest.writeString(title)
    dest.writeString(type)
    // Fields are written in the same order that createFromParcel reads them. The items are copied
    // into an ArrayList so that a Serializable list object is written.
    dest.writeSerializable(ArrayList(items))
  }

  override fun describeContents() = 0

  companion object {
    const val TYPE_BANNER = "banner"
    const val TYPE_CATEGORIES = "categories"
    const val TYPE_ARTICLE = "article"

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val CREATOR = object : Parcelable.Creator<BaseListEntity> {
      // Each !! throws if its string comes back null.
      override fun createFromParcel(source: Parcel) = BaseListEntity(source.readString()!!, source.readString()!!,
          source.readString()!!, source.readSerializable() as List<Serializable>)

      override fun newArray(size: Int) = arrayOfNulls<BaseListEntity>(size)
    }
  }
}
