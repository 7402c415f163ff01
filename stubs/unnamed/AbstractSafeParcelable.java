// Stand-in for Play services' AbstractSafeParcelable (not served as a usable jar).
package unnamed;

import android.os.Parcelable;

public abstract class AbstractSafeParcelable implements Parcelable {
    @Override public int describeContents() {
        return 0;
    }
}
