// Stand-in for the SuperAwesome SDK: its initialization, which keeps what it is handed.
package tv.superawesome.sdk.publisher;

import android.app.Application;

public final class a_2 {

    public static Application application;
    public static boolean debug;

    public static void a(Application application, boolean debug) {
        a_2.application = application;
        a_2.debug = debug;
    }
}
