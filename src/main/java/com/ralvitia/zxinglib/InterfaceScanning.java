/*
 * Callback contract with two methods that receive a result, typed String or Object.
 */
package com.ralvitia.zxinglib;

public interface InterfaceScanning {
	
	public void doJumpScanning(String result);

	public void doMyScanning(Object result);
}
