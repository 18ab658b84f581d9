// Stand-in for the SuperAwesome SDK: an ad of one placement that loads and plays.
package tv.superawesome.sdk.publisher;

public abstract class SAAd {

    public final int placementId;
    final SAListener listener;
    private final boolean video;
    private boolean loaded;

    SAAd(int placementId, SAListener listener, boolean video) {
        this.placementId = placementId;
        this.listener = listener;
        this.video = video;
    }

    public void load() {
        loaded = a_2.application != null;
        listener.onEvent(placementId, loaded ? SAListener.Event.LOADED : SAListener.Event.LOAD_FAILED);
    }

    /** Shown, then the end for a video, then closed; nothing loaded plays nothing. */
    public void play() {
        if (!loaded) {
            listener.onEvent(placementId, SAListener.Event.SHOW_FAILED);
            return;
        }
        loaded = false;
        listener.onEvent(placementId, SAListener.Event.SHOWN);
        if (video) {
            listener.onEvent(placementId, SAListener.Event.ENDED);
        }
        listener.onEvent(placementId, SAListener.Event.CLOSED);
    }
}
