package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/**
 * A copy of the registry's calls, taken when it is asked for.
 */
public final class CollectionView extends ArrayList<CallRegistry> {
    public CollectionView(Collection<CallRegistry> calls) {
        super(calls);
    }
}
