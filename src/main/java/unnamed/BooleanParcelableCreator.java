package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BooleanParcelableCreator implements Parcelable.Creator<BooleanParcelable> {
    @Override public final BooleanParcelable createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        boolean value = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((char) header == 1) value = ParcelReader.readBoolean(parcel, header);
            else ParcelReader.skipUnknownField(parcel, header);
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new BooleanParcelable(value);
    }

    @Override public final BooleanParcelable[] newArray(int size) {
        return new BooleanParcelable[size];
    }
}
