// Stand-in for the SuperAwesome SDK: a static interstitial ad; its demo switch keeps what it is handed.
package tv.superawesome.sdk.publisher;

public final class SAInterstitialAd extends SAAd {

    public static boolean a;

    public SAInterstitialAd(int placementId, SAListener listener) {
        super(placementId, listener, false);
    }

    public static void a(boolean value) {
        a = value;
    }
}
