/*
 * Rebuilds a Scope from a parcel. It reads a header that gives the end position, then walks tagged
 * fields up to that end. Field 1 supplies the version, field 2 supplies the scope URI, and any
 * other field is skipped, so unknown fields are tolerated.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

import parceling.ParcelReader;

public final class ScopeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endPosition = ParcelReader.readHeader(parcel);
        int version = 0;
        String scopeUri = null;

        // The low 16 bits of each field header hold the field id.
        while (parcel.dataPosition() < endPosition) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits, so a header of 0x00040002 gives field id 2.
            int fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipField(parcel, header);
                } else {
                    scopeUri = ParcelReader.readString(parcel, header);
                }
            } else {
                version = ParcelReader.readInt(parcel, header);
            }
        }

        ParcelReader.ensureAtEnd(parcel, endPosition);
        return new Scope(version, scopeUri);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Scope[size];
    }
}
