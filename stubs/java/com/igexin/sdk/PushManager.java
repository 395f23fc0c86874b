/**
 * Stands in for Getui's PushManager: initialize() registers this install under a client id that
 * stays the same for the package; no push channel is opened, so turning push on or stopping the
 * service changes nothing here.
 */
package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        clientId = UUID.nameUUIDFromBytes(context.getPackageName().getBytes()).toString().replace("-", "");
    }

    public String getClientid(Context context) {
        return clientId;
    }

    public void turnOnPush(Context context) {
    }

    public void stopService(Context context) {
    }
}
