/*
 * Wraps one int so it can be passed through an Android Parcel; the Parcel constructor,
 * readFromParcel and writeToParcel each move just that int, so any added field must be read and
 * written in the same order.
 */
package com.alleno.deviceservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 整型参数
 */
public class IntValue implements Parcelable {
	private int mData;

	public IntValue() {

	}

	protected IntValue(Parcel in) {
		mData = in.readInt();
	}

	/**
	 * 设置返回数据
	 * @param data 要返回给调用方的数据
	 */
	public void setData(int data) {
		this.mData = data;
	}

	/**
	 * 获取数据
	 * @return 传递进来的数据
	 */
	public int getData() {
		return mData;
	}


	/**
	 * 从序列中读取参数
	 * @param in 数据序列
	 */
	public void readFromParcel(Parcel in) {
		this.mData = in.readInt();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.mData);
	}

	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors.
		return 0;
	}

	/**
	 * Android finds this public static field by name to rebuild an IntValue from a Parcel.
	 */
	public static final Creator<IntValue> CREATOR = new Creator<IntValue>() {
		@Override
		public IntValue createFromParcel(Parcel in) {
			return new IntValue(in);
		}

		@Override
		public IntValue[] newArray(int size) {
			return new IntValue[size];
		}
	};
}
