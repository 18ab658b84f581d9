// Stand-in for the Kidoz SDK.
package com.kidoz.sdk.api;

import com.kidoz.sdk.api.interfaces.KidozAdListener;

public final class a_2 extends KidozAd {

    public enum a_3 { INTERSTITIAL, REWARDED_VIDEO }

    public a_2(a_3 type, KidozAdListener listener) {
        super(listener, type == a_3.REWARDED_VIDEO);
    }
}
