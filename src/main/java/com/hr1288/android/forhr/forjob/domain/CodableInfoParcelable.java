/*
 * Carries a sorted set of CodeInfo objects through an Android Parcel. writeToParcel writes the
 * whole TreeSet as one Serializable value, and CREATOR reads it back. Ordering in the set follows
 * CodeInfo.compareTo. The read side casts without a check, so the parcel must have been written by
 * writeToParcel here.
 */
package com.hr1288.android.forhr.forjob.domain;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.TreeSet;

/** CodeInfo序列化 */
public class CodableInfoParcelable implements Parcelable {
	/**
	 * TreeSet<CodeInfo>
	 */
	public TreeSet<CodeInfo> codableInfos = new TreeSet<CodeInfo>();

	public CodableInfoParcelable() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(codableInfos);

	}

	public static final Parcelable.Creator<CodableInfoParcelable> CREATOR = new Creator<CodableInfoParcelable>() {

		@SuppressWarnings("unchecked")
		@Override
		public CodableInfoParcelable createFromParcel(Parcel source) {
			CodableInfoParcelable bean = new CodableInfoParcelable();
			bean.codableInfos = (TreeSet<CodeInfo>) source
					.readSerializable();
			return bean;
		}

		@Override
		public CodableInfoParcelable[] newArray(int size) {
			return new CodableInfoParcelable[size];
		}
	};
}
