/*
 * Carries a byte array across Binder calls as an out parameter: the service fills it with setData,
 * writeToParcel sends the array, and the caller's instance takes it back through readFromParcel,
 * with a null array arriving as null.
 */
package com.alleno.deviceservice.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.landicorp.android.eptapi.utils.BytesUtil;

/**
 * 字节型参数
 */
public class BytesValue implements Parcelable {
	private byte[] mData;

	public BytesValue() {

	}

	protected BytesValue(Parcel in) {
		mData = in.createByteArray();
	}

	/**
	 * 设置返回数据
	 * @param data 要返回给调用方的数据
	 */
	public void setData(byte[] data) {
		this.mData = data;
	}

	/**
	 * 获取数据
	 * @return 传递进来的数据
	 */
	public byte[] getData() {
		return mData;
	}

	/**
	 * 转化为十六进制字符串返回
	 * @return 转化后的十六进制字符串
	 */
	public String toHexString() {
		// Gives null rather than an empty string when no data was set.
		if (mData == null)
			return null;

		return BytesUtil.bytes2HexString(mData);
	}

	/**
	 * 从序列中读取参数
	 * @param in 数据序列
	 */
	public void readFromParcel(Parcel in) {
		// Replaces the held array in place, so the instance the caller passed in receives the
		// reply.
		this.mData = in.createByteArray();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeByteArray(this.mData);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Creator<BytesValue> CREATOR = new Creator<BytesValue>() {
		@Override
		public BytesValue createFromParcel(Parcel in) {
			return new BytesValue(in);
		}

		@Override
		public BytesValue[] newArray(int size) {
			return new BytesValue[size];
		}
	};
}
