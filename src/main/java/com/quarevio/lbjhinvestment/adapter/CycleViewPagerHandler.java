/*
 * A Handler subclass that only keeps the Context it was given and adds no message handling of its
 * own.
 */
package com.quarevio.lbjhinvestment.adapter;

import android.content.Context;
import android.os.Handler;

public class CycleViewPagerHandler extends Handler {
	Context context;

	public CycleViewPagerHandler(Context context){
		this.context = context;
	}
}
