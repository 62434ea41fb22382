/*
 * Carries an optional Account plus a version number as a SafeParcelable; the public constructors
 * always set the version to 1, while the package-private one accepts any version, and writing is
 * handed to the CREATOR's class.
 */
package com.google.android.gms.internal;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public class hl$a implements SafeParcelable {
    public static final ni CREATOR = new ni();
    public final Account b;
    final int a;

    /**
     * Leaves the account null, still with version 1.
     */
    public hl$a() {
        this((Account) null);
    }

    hl$a(int version, Account account) {
        this.a = version;
        this.b = account;
    }

    public hl$a(Account account) {
        this(1, account);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ni.a(this, dest, flags);
    }
}
