package com.quarevio.lbjhinvestment.base;

/**
 * Interface to let fragments be able to set themself as the current selected
 * one to receive the onBackPressed callback.
 * 
 */
public interface BackHandledInterface{

  /*
   * Each Fragment must call this method in order to receive event
   */
  public void setSelectedFragment(BaseFragment selectedFragment);

}
