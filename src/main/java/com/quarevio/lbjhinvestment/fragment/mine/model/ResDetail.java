/*
 * Declares a class with no fields or methods, so its instances carry no state.
 */
package com.quarevio.lbjhinvestment.fragment.mine.model;

public class ResDetail {
}
