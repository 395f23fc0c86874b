package com.quarevio.lbjhinvestment.investment.utils;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.quarevio.lbjhinvestment.base.MApplication;

/**
 * Opens an app's page in an app market.
 */
public class MarketUtils {

    /** Shows appPkg's market page, in the market app marketPkg when it is given, else in any market. */
    public static void launchAppDetail(String appPkg, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        if (!TextUtils.isEmpty(marketPkg)) {
            intent.setPackage(marketPkg);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MApplication.gainContext().startActivity(intent);
    }
}
