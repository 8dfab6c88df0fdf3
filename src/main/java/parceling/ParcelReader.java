/*
 * Walks a header-framed parcel. readHeader gives the end position, each field is read or skipped
 * using its header, and ensureAtEnd checks that reading stopped exactly at that end.
 */
package parceling;

import android.os.Parcel;

/**
 * Reads header-framed parcels: each field starts with an int header whose low 16 bits are the
 * field id and whose high 16 bits are the field's size in bytes.
 */
public final class ParcelReader {
    private ParcelReader() {
    }

    private static int fieldSize(int header) {
        // An unsigned shift, so the top bit is not sign-extended: a header of 0x00180003 gives
        // size 24, and 0x80000000 gives 32768.
        return header >>> 16;
    }

    /**
     * Reads the object header and returns the position where the object ends.
     */
    public static int readHeader(Parcel parcel) {
        int header = parcel.readInt();
        return parcel.dataPosition() + fieldSize(header);
    }

    public static int readInt(Parcel parcel, int header) {
        return parcel.readInt();
    }

    public static String readString(Parcel parcel, int header) {
        int start = parcel.dataPosition();
        String value = parcel.readString();
        // Jumping to start plus size skips any padding after the string, so the next header is
        // read from its own position.
        parcel.setDataPosition(start + fieldSize(header));
        return value;
    }

    public static void skipField(Parcel parcel, int header) {
        parcel.setDataPosition(parcel.dataPosition() + fieldSize(header));
    }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Parcel ended at " + parcel.dataPosition() + ", expected " + end);
        }
    }
}
