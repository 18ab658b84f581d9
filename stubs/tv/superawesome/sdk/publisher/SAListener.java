// Stand-in for the SuperAwesome SDK.
package tv.superawesome.sdk.publisher;

public interface SAListener {

    enum Event { LOADED, LOAD_FAILED, SHOWN, SHOW_FAILED, CLICKED, ENDED, CLOSED }

    void onEvent(int placementId, Event event);
}
