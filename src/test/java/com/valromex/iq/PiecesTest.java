package com.valromex.iq;

import static org.junit.Assert.*;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.BadParcelableException;
import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.BooleanParcelable;
import unnamed.CallNotifications;
import unnamed.ClipboardFormat;
import unnamed.CredentialMessage;
import unnamed.CredentialRequest;
import unnamed.ParcelWriter;
import unnamed.SignInConfigCreator;

@RunWith(RobolectricTestRunner.class)
public class PiecesTest {
    @Test public void booleanParcelableRoundTrips() {
        for (boolean value : new boolean[]{true, false}) {
            Parcel parcel = Parcel.obtain();
            new BooleanParcelable(value).writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            assertEquals(new BooleanParcelable(value), BooleanParcelable.CREATOR.createFromParcel(parcel));
        }
    }

    /** An object with field 2 the package, field 9 unknown, field 5 the options; shrink is taken off its size. */
    private static Parcel signInParcel(int objectHeader, int shrink) {
        Parcel parcel = Parcel.obtain();
        int object = ParcelWriter.beginHeader(parcel, objectHeader);
        int field = ParcelWriter.beginHeader(parcel, 2);
        parcel.writeString("com.example.consumer");
        ParcelWriter.endHeader(parcel, field);
        ParcelWriter.writeHeader(parcel, 9, 4);
        parcel.writeInt(7);
        field = ParcelWriter.beginHeader(parcel, 5);
        new GoogleSignInOptions().writeToParcel(parcel, 0);
        ParcelWriter.endHeader(parcel, field);
        ParcelWriter.endHeader(parcel, object);
        parcel.setDataPosition(object - 4);
        parcel.writeInt(parcel.dataSize() - object - shrink);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test public void signInConfigurationIsReadAndBadParcelsRefused() {
        SignInConfiguration config = (SignInConfiguration) new SignInConfigCreator().createFromParcel(signInParcel(20293, 0));
        assertEquals("com.example.consumer", config.consumerPackageName);
        assertNotNull(config.options);
        assertThrows(BadParcelableException.class, () -> new SignInConfigCreator().createFromParcel(signInParcel(20294, 0)));
        assertThrows(BadParcelableException.class, () -> new SignInConfigCreator().createFromParcel(signInParcel(20293, 4)));
    }

    @Test public void credentialRequestBuildsAndParses() throws Exception {
        CredentialRequest request = (CredentialRequest) CredentialRequest.newBuilder().build();
        assertSame(CredentialMessage.getDefaultInstance(), request.getCredential());
        CredentialMessage credential = (CredentialMessage) CredentialMessage.getDefaultInstance().dynamicMethod(4);
        CredentialRequest.setCredential(request, credential);
        assertSame(credential, request.getCredential());

        byte[] stream = {0x08, (byte) 0x96, 0x01, 0x12, 0x02, 'h', 'i'};
        CredentialRequest parsed = CredentialRequest.parseFrom(CodedInputStream.newInstance(stream), ExtensionRegistryLite.getEmptyRegistry());
        assertSame(CredentialMessage.getDefaultInstance(), parsed.getCredential());
        assertThrows(InvalidProtocolBufferException.class, () -> CredentialRequest.parseFrom(
                CodedInputStream.newInstance(stream, 0, 6), ExtensionRegistryLite.getEmptyRegistry()));
    }

    @Test public void clipboardFormatFromMimeType() throws Exception {
        assertEquals(ClipboardFormat.PLAIN_TEXT, ClipboardFormat.fromMimeType("text/plain"));
        NoSuchFieldException e = assertThrows(NoSuchFieldException.class, () -> ClipboardFormat.fromMimeType("text/html"));
        assertEquals("No such ClipboardContentFormat: text/html", e.getMessage());
    }

    @Test public void platformHelpers() throws Exception {
        assertEquals(4 * 3 * 2, CallNotifications.getBitmapAllocationSize(Bitmap.createBitmap(4, 3, Bitmap.Config.RGB_565)));

        Configuration base = new Configuration();
        Configuration change = new Configuration();
        Configuration delta = new Configuration();
        base.screenLayout = 1 | 4;
        change.screenLayout = 2 | 4;
        delta.screenLayout = 0;
        CallNotifications.mergeScreenLayoutFlags(base, change, delta);
        assertEquals(2, delta.screenLayout);

        File from = File.createTempFile("move", ".txt");
        File to = new File(from.getPath() + ".moved");
        Files.writeString(from.toPath(), "kept");
        assertTrue(CallNotifications.moveFile(from, to));
        assertEquals("kept", Files.readString(to.toPath()));
        assertFalse(CallNotifications.moveFile(from, to));
        to.delete();
    }
}
