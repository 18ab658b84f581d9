// Stand-in for the Kidoz SDK: its logging switch.
package com.kidoz.sdk.api.general.utils;

public final class a_2 {

    public static boolean enabled;

    public static void a(boolean enabled) {
        a_2.enabled = enabled;
    }
}
