// Stand-in for the SuperAwesome SDK.
package tv.superawesome.sdk.publisher;

public final class i {
    public static String getSDKVersionNumber() {
        return "8.5.4";
    }
}
