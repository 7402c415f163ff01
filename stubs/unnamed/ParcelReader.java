// Stand-in for Play services' safe-parcel reader (not served as a usable jar); the layout is the one
// ParcelWriter describes. A bad object header, or fields that overrun their object, throw
// BadParcelableException.
package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelReader {
    private static final int OBJECT_HEADER = 20293;

    private static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads the object header; returns where the object ends. */
    public static int validateObjectHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != OBJECT_HEADER) {
            // Play services throws its own SafeParcelReader.ParseException here and in the checks
            // below, where this stub throws BadParcelableException.
            throw new BadParcelableException("Expected object header. Got 0x" + Integer.toHexString(header));
        }
        int end = start + size;
        if (end < start || end > parcel.dataSize()) {
            throw new BadParcelableException("Size read is invalid start=" + start + " end=" + end);
        }
        return end;
    }

    public static void skipUnknownField(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static boolean readBoolean(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size != 4) throw new BadParcelableException("Expected size 4 got " + size);
        return parcel.readInt() != 0;
    }

    public static String createString(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) return null;
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new BadParcelableException("Overread allowed size end=" + end);
        }
    }
}
