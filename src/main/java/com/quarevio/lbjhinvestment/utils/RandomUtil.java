/*
 * Returns pseudo-random ints below an upper bound.
 */
package com.quarevio.lbjhinvestment.utils;

import java.util.Random;

public class RandomUtil {

	/**
	 * maxsize 10 gives 0 to 9; maxsize 0 throws ArithmeticException.
	 */
	public static int getRandom(int maxsize) {
		int iRet = 0;

		Random ran = new Random();
		iRet = Math.abs(ran.nextInt()) % (maxsize);

		return iRet;
	}

	public static int getRandomSize(int minsize, int maxsize) {
		int iRet = minsize;
		Random ran = new Random();
		iRet = Math.abs(ran.nextInt()) % maxsize;
		// Redraws until the value is at least minsize, so minsize must be below maxsize.
		while (iRet < minsize) {
			iRet = Math.abs(ran.nextInt()) % maxsize;
		}
		return iRet;
	}

}
