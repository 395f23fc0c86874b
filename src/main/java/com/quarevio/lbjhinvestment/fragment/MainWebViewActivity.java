package com.quarevio.lbjhinvestment.fragment;

import com.quarevio.lbjhinvestment.investment.InvMainWebViewActivity;

/**
 * The home banner's browser: InvMainWebViewActivity reads the same extras (mTitle, mURL, isGet, isRight).
 */
public class MainWebViewActivity extends InvMainWebViewActivity {
}
