package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The detectors NfcCardReader.cardTypeFromTag tries in turn for one tag. */
public final class TagHandlerList {
    public final List<BaseCardHandler> items = new ArrayList<>();

    public void add(BaseCardHandler handler) {
        items.add(handler);
    }

    /** Drops the detectors once the tag is done with. */
    public void release() {
        items.clear();
    }
}
