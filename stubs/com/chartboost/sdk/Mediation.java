// Stand-in for the Chartboost SDK.
package com.chartboost.sdk;

public final class Mediation {
    public Mediation(String name, String sdkVersion, String adapterVersion) {
    }
}
