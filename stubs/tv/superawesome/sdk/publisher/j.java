// Stand-in for the SuperAwesome SDK: a video ad; its static switches keep what they are handed (e mutes).
package tv.superawesome.sdk.publisher;

public final class j extends SAAd {

    public static boolean a;
    public static boolean b;
    public static boolean d;
    public static boolean e;

    public j(int placementId, SAListener listener) {
        super(placementId, listener, true);
    }

    public static void a(boolean value) {
        a = value;
    }

    public static void b(boolean value) {
        b = value;
    }

    public static void d(boolean value) {
        d = value;
    }

    public static void e(boolean value) {
        e = value;
    }
}
