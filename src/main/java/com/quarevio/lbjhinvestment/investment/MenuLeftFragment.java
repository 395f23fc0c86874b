/*
 * Declares an empty class with no fields or methods.
 */
package com.quarevio.lbjhinvestment.investment;

public class MenuLeftFragment {
}
