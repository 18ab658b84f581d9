// Stand-in for the Chartboost SDK.
package com.chartboost.sdk.privacy.model;

public final class COPPA {

    public final boolean isChildDirected;

    public COPPA(boolean isChildDirected) {
        this.isChildDirected = isChildDirected;
    }
}
