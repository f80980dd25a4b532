/*
 * Meal card info result that can travel in a Parcel between Android components. Parcelling carries
 * only empCode, empName and the response code. cardNo and the three lists are not written, so a
 * copy rebuilt from a Parcel has them null.
 */
package cn.com.daltator.oa.api.model.meal_card_recharge;

import android.os.Parcel;
import android.os.Parcelable;

import bluemoon.com.cn.libasynchttp.ResultBase;

import java.util.List;

public class ResultGetMealCardfInfo extends ResultBase implements Parcelable
{
	public String cardNo;
	public String empCode;
	public String empName;

	public List<String> platformList;
	public List<Long>   amountList;
	public List<String> cardList;

	public static final Creator<ResultGetMealCardfInfo> CREATOR = new Creator<ResultGetMealCardfInfo>()
	{
		@Override
		public ResultGetMealCardfInfo createFromParcel(Parcel source)
		{
			return new ResultGetMealCardfInfo(source);
		}

		@Override
		public ResultGetMealCardfInfo[] newArray(int size)
		{
			return new ResultGetMealCardfInfo[size];
		}
	};

	/**
	 * Reads in the exact order writeToParcel writes: empCode, empName, then the response code.
	 * Changing one side alone misaligns every later read.
	 */
	public ResultGetMealCardfInfo(Parcel source)
	{
		empCode = source.readString();
		empName = source.readString();
		setResponseCode(source.readInt());
	}

	/**
	 * Empty constructor for when the object is not rebuilt from a Parcel.
	 */
	public ResultGetMealCardfInfo()
	{
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(empCode);
		dest.writeString(empName);
		dest.writeInt(getResponseCode());
	}
}
