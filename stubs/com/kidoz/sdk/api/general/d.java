// Stand-in for the Kidoz SDK: the init event it posts on EventBus.
package com.kidoz.sdk.api.general;

public final class d {

    private final int code;

    public d(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
