// Stand-in for the Kidoz SDK: a banner ad with its view; a tap on the view is a click.
package com.kidoz.sdk.api;

import android.content.Context;
import android.view.View;

import com.kidoz.sdk.api.interfaces.KidozAdListener;

public final class KidozBannerView extends KidozAd {

    public final View view;

    public KidozBannerView(Context context, KidozAdListener listener) {
        super(listener, false);
        view = new View(context);
        view.setOnClickListener(v -> listener.onClicked());
    }
}
