// Stand-in for the Chartboost SDK: a banner ad with its view; a tap on the view is a click.
package com.chartboost.sdk.ads;

import android.content.Context;
import android.view.View;

import com.chartboost.sdk.Mediation;
import com.chartboost.sdk.callbacks.AdCallback;

public final class Banner extends Ad {

    public final View view;

    public Banner(Context context, String location, AdCallback callback, Mediation mediation) {
        super(callback, false);
        view = new View(context);
        view.setOnClickListener(v -> callback.onAdClicked());
    }
}
