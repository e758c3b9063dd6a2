/*
 * Returns the advertising ID that Google Play services' AdvertisingIdClient gives for the context,
 * passing any of its exceptions on to the caller.
 */
package com.base.usdk;

import android.content.Context;

public class AdvertisingIdClient {
    public static String getGoogleAdId(Context context) throws Exception {
        return com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
    }
}
