package com.ralvitia.zxinglib;

import java.util.Objects;

public interface InterfaceScanning {
	
	public void doJumpScanning(String result);

	public void doMyScanning(Objects result);
}
