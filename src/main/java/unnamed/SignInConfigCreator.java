/*
 * Rebuilds a SignInConfiguration from a header-framed parcel, taking field 2 as the consumer
 * package name and field 5 as GoogleSignInOptions and skipping any other field. A field absent
 * from the parcel stays null in the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

public final class SignInConfigCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader returns the end offset, and the loop reads one field header at a
        // time until the parcel position reaches it.
        int end = ParcelReader.validateObjectHeader(parcel);
        GoogleSignInOptions googleSignInOptions = null;
        String consumerPackageName = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; the full header
            // is passed on to each reader.
            char fieldId = (char) header;
            if (fieldId != 2) {
                if (fieldId != 5) {
                    ParcelReader.skipUnknownField(parcel, header);
                } else {
                    googleSignInOptions = (GoogleSignInOptions) ParcelReader.createParcelable(parcel, header, GoogleSignInOptions.CREATOR);
                }
            } else {
                consumerPackageName = ParcelReader.createString(parcel, header);
            }
        }
        // Checks that reading stopped exactly at the end offset that validateObjectHeader
        // returned.
        ParcelReader.ensureAtEnd(parcel, end);
        return new SignInConfiguration(consumerPackageName, googleSignInOptions);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new SignInConfiguration[size];
    }
}
