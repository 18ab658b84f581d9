// Stand-in for the SuperAwesome SDK: a banner ad with its view; a tap on the view is a click.
package tv.superawesome.sdk.publisher;

import android.content.Context;
import android.view.View;

public final class SABannerAd extends SAAd {

    public final View view;

    public SABannerAd(Context context, int placementId, SAListener listener) {
        super(placementId, listener, false);
        view = new View(context);
        view.setOnClickListener(v -> listener.onEvent(placementId, SAListener.Event.CLICKED));
    }
}
