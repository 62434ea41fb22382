/*
 * Carries a Status and an untyped List with a version number as a SafeParcelable; writing is
 * handed to the CREATOR's class.
 */
package com.google.android.gms.internal;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.List;

public class hl$b implements SafeParcelable {
    public static final nj CREATOR = new nj();
    final int c;
    public Status a;
    public List b;
    
    
    /**
     * Sets version 1 and leaves both public fields null for the caller to assign before writing.
     */
    public hl$b(){
        this.c = 1;
    }
    
    hl$b(int version, Status status, List list){
        this.c = version;
        this.a = status;
        this.b = list;
    }
    
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags){
        nj.a(this, dest, flags);
    }
}
