// Stand-in for Play services' GoogleSignInOptions (sign-in is not rebuilt): an empty safe-parcel
// object, so that one can be put into a parcel and read back.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.AbstractSafeParcelable;
import unnamed.ParcelReader;
import unnamed.ParcelWriter;

public class GoogleSignInOptions extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInOptions> CREATOR = new Parcelable.Creator<GoogleSignInOptions>() {
        @Override public GoogleSignInOptions createFromParcel(Parcel parcel) {
            parcel.setDataPosition(ParcelReader.validateObjectHeader(parcel));
            return new GoogleSignInOptions();
        }

        @Override public GoogleSignInOptions[] newArray(int size) {
            return new GoogleSignInOptions[size];
        }
    };

    @Override public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.endHeader(parcel, ParcelWriter.beginHeader(parcel, 20293));
    }
}
