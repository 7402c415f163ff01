// Stand-in for Play services' safe-parcel writer (not served as a usable jar). A field header is one
// int, the size in its high 16 bits and the field id in its low 16 bits; a size that doesn't fit
// is marked 0xFFFF and follows as its own int. An object is field 20293 (0x4F45) around its fields.
package unnamed;

import android.os.Parcel;

public final class ParcelWriter {
    /** Writes a header whose size is filled in by endHeader; returns where the content starts. */
    public static int beginHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt((size << 16) | id);
        }
    }

    public static void endHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
