/*
 * Checks that two Parcelable types survive a write and a read through their CREATOR. The written
 * helper serializes a value and then rewinds the parcel to position 0; without the rewind,
 * createFromParcel would start reading at the end of the data and find nothing.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelTest {

    private static Parcel written(android.os.Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void accountAndStatusListComeBackThroughCreators() {
        hl$a a = hl$a.CREATOR.createFromParcel(written(new hl$a(new Account("fan@example.com", "com.example"))));
        assertEquals(1, a.a);
        assertEquals(new Account("fan@example.com", "com.example"), a.b);

        // The Status is compared by its code and message, and the list by equality with the list
        // that was written.
        hl$b b = hl$b.CREATOR.createFromParcel(written(new hl$b(3, new Status(7, "done"), Arrays.asList("x", "y"))));
        assertEquals(3, b.c);
        assertEquals(7, b.a.getStatusCode());
        assertEquals("done", b.a.getStatusMessage());
        assertEquals(Arrays.asList("x", "y"), b.b);
    }
}
