/*
 * Reads and writes field-tagged data in an Android Parcel. Each field is a header of two ints,
 * size then id, followed by its data. setOutputField reserves the header, and closeField
 * back-fills the size once the data is written. readField walks headers from mStartPosition,
 * skipping whole fields by size until it meets the wanted id or the range end. Sub-parcels share
 * the same Parcel and caches and add two spaces to the prefix.
 */
package unnamed;

import android.os.Parcel;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

/**
 * 可版本化序封装组件实现
 * 
 */
public class VersionedParcelImpl extends VersionedParcel {

    public final Parcel mParcel;

    public final int mStartPosition;

    public final int mEndPosition;

    public final String mPrefix;

    public final SparseIntArray mFieldOffsets = new SparseIntArray();

    /**
     * -1 means no field has been opened for writing yet.
     */
    public int mWriteFieldId = -1;

    /**
     * Offset of the next field header readField will read.
     */
    public int mReadPosition = 0;

    /**
     * Id from the last header read; -1 before any header is read.
     */
    public int mReadFieldId = -1;

    /**
     * Covers the parcel from its current position to its data size, with empty caches and an empty
     * prefix.
     */
    public VersionedParcelImpl(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new AnimatorCollection<String, Method>(), new AnimatorCollection<String, Method>(), new AnimatorCollection<String, Class>());
    }

    public VersionedParcelImpl(Parcel parcel, int start, int end, String prefix, AnimatorCollection<String, Method> readCache, AnimatorCollection<String, Method> writeCache, AnimatorCollection<String, Class> parcelizerCache) {
        super(readCache, writeCache, parcelizerCache);

        this.mParcel = parcel;
        this.mStartPosition = start;
        this.mEndPosition = end;
        this.mReadPosition = this.mStartPosition;
        this.mPrefix = prefix;
    }

    @Override
    public boolean readField(int fieldId) {
        while (true) {
            if (this.mReadPosition < this.mEndPosition) {
                if (this.mReadFieldId == fieldId) {
                    return true;
                }

                // Ids are compared as decimal strings. If the current id sorts after the target,
                // the target is treated as absent; for example, looking for 3 while at field 5
                // returns false.
                if (String.valueOf(this.mReadFieldId).compareTo(String.valueOf(fieldId)) > 0) {
                    return false;
                }

                // Jumps to the header, reads size and id, and advances by size, which counts from
                // the header start. For example, a field at 100 with size 20 puts the next header
                // at 120.
                this.mParcel.setDataPosition(this.mReadPosition);

                final int size = this.mParcel.readInt();
                this.mReadFieldId = this.mParcel.readInt();
                this.mReadPosition += size;
                continue;
            }

            // At the range end, the field is found only if the last header read carried the target
            // id.
            return this.mReadFieldId == fieldId;
        }
    }

    @Override
    public void setOutputField(int fieldId) {
        // The previous field is closed first so its size gets filled in.
        this.closeField();
        this.mWriteFieldId = fieldId;
        this.mFieldOffsets.put(fieldId, this.mParcel.dataPosition());
        // A placeholder size of 0 is written here and overwritten by closeField.
        this.mParcel.writeInt(0);
        this.mParcel.writeInt(fieldId);
    }

    @Override
    public void closeField() {
        int fieldId = this.mWriteFieldId;
        if (fieldId >= 0) {
            // The size spans header plus data: a header at 40 with the position now at 64 gives
            // 24. The write position is then restored to 64.
            int currentOffset = this.mFieldOffsets.get(fieldId);
            final int currentPosition = this.mParcel.dataPosition();
            this.mParcel.setDataPosition(currentOffset);
            this.mParcel.writeInt(currentPosition - currentOffset);
            this.mParcel.setDataPosition(currentPosition);
        }
    }

    @Override
    public VersionedParcel createSubParcel() {
        // The sub-parcel starts at the current data position. Its end is the outer end if nothing
        // has been read yet, otherwise the current read position.
        return new VersionedParcelImpl(
                this.mParcel,
                this.mParcel.dataPosition(),
                this.mReadPosition == this.mStartPosition ? this.mEndPosition : this.mReadPosition,
                StringUtils2.append(new StringBuilder(),
                        this.mPrefix,
                        "  "),
                this.mReadCache,
                this.mWriteCache,
                this.mParcelizerCache);
    }

    @Override
    public String readString() {
        return this.mParcel.readString();
    }

}
