/*
 * A process-wide switch that the adapter test expects to follow the host's debug mode.
 */
package com.cleversolutions.adapters.kidoz;

public final class KidozLogging {
    public static boolean enabled;
}
