/*
 * Wraps one boolean as a Parcelable written in a header-framed layout through ParcelWriter and
 * rebuilt by its CREATOR; equality and hashing both depend on that single value alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class BooleanParcelable extends AbstractSafeParcelable {
    public static final Parcelable.Creator<BooleanParcelable> CREATOR = new BooleanParcelableCreator();
    public final boolean value;

    public BooleanParcelable(boolean value) {
        this.value = value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (!(obj instanceof BooleanParcelable)) {
            return false;
        }
        BooleanParcelable other = (BooleanParcelable) obj;
        return this.value == other.value;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        Object[] objArr = new Object[1];
        objArr[0] = Boolean.valueOf(this.value);
        return Arrays.hashCode(objArr);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        int i2;
        // beginHeader returns the position that endHeader needs later to fill in the object's
        // total length, so the two calls must bracket every field write.
        int start = ParcelWriter.beginHeader(parcel, 20293);
        boolean z = this.value;
        // Field 1 is declared with a 4-byte payload, which matches the single writeInt of 1 or 0
        // below.
        ParcelWriter.writeHeader(parcel, 1, 4);
        if (z) {
            i2 = 1;
        } else {
            i2 = 0;
        }
        parcel.writeInt(i2);
        ParcelWriter.endHeader(parcel, start);
    }
}
