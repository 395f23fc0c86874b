/*
 * Holds one phone contact entry, made up of a type, an icon bitmap, a number and a name, each
 * stored and read through its own accessor with no validation and null until set.
 */
package com.quarevio.lbjhinvestment.utils.ToolLocalPhoneNumber;

import android.graphics.Bitmap;

public class PhoneInfo {

	private String phoneType;
	/**
	 * The setter stores the caller's Bitmap reference as given.
	 */
	private Bitmap phoneIcon;
	private String phoneNum;
	private String phoneName;
	
	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}
	public String getPhoneType() {
		return phoneType;
	}
	public void setPhoneIcon(Bitmap phoneIcon) {
		this.phoneIcon = phoneIcon;
	}
	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}
	public void setPhoneName(String phoneName) {
		this.phoneName = phoneName;
	}
	
	public Bitmap getPhoneIcon() {
		return phoneIcon;
	}
	public String getPhoneNum() {
		return phoneNum;
	}
	public String getPhoneName() {
		return phoneName;
	}
	
	
}
