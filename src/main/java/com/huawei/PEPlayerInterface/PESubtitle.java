/*
 * Carries one subtitle event between processes as a Parcelable of twenty-one fields: ids and time
 * span, text or base64 picture data, text styling, and placement. The Parcel constructor and
 * writeToParcel walk the fields in the same fixed order, mixing ints, strings and floats. The
 * getters return the fields as they are, and toString shows only type, times and text.
 */
package com.huawei.PEPlayerInterface;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One subtitle the engine reports: its time span, a text (with font, style and position) or a
 * picture (type 1, base64 data, with its rectangle).
 */
public class PESubtitle implements Parcelable {
    public int kind;
    public int type;
    /**
     * id, text and data are the only strings; a null in any of them is written and read back as
     * null.
     */
    public String id;
    public int startTs;
    public int endTs;
    public String text;
    public String data;
    public float fontSize;
    public int align;
    /**
     * Italic and bold are floats, not booleans, and go through readFloat and writeFloat; changing
     * their type changes the parcel layout.
     */
    public float italic;
    public float bold;
    public int underline;
    public float left;
    public float top;
    public int topPosType;
    public float x;
    public float y;
    public float width;
    public float height;
    /**
     * The percent fields are ints, unlike the float coordinates above, and keep that type on the
     * wire.
     */
    public int sizeInPercent;
    public int positionInPercent;

    public PESubtitle() {
    }

    /**
     * Every read must match the type and position of the write in writeToParcel; Parcel does not
     * check types, so a read at the wrong position or with the wrong type yields wrong values
     * rather than an error.
     */
    public PESubtitle(Parcel parcel) {
        this.kind = parcel.readInt();
        this.type = parcel.readInt();
        this.id = parcel.readString();
        this.startTs = parcel.readInt();
        this.endTs = parcel.readInt();
        this.text = parcel.readString();
        this.data = parcel.readString();
        this.fontSize = parcel.readFloat();
        this.align = parcel.readInt();
        this.italic = parcel.readFloat();
        this.bold = parcel.readFloat();
        this.underline = parcel.readInt();
        this.left = parcel.readFloat();
        this.top = parcel.readFloat();
        this.topPosType = parcel.readInt();
        this.x = parcel.readFloat();
        this.y = parcel.readFloat();
        this.width = parcel.readFloat();
        this.height = parcel.readFloat();
        this.sizeInPercent = parcel.readInt();
        this.positionInPercent = parcel.readInt();
    }

    public int getKind() {
        return kind;
    }

    public int getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public int getStartTs() {
        return startTs;
    }

    public int getEndTS() {
        return endTs;
    }

    public String getText() {
        return text;
    }

    public String getData() {
        return data;
    }

    public float getFontSize() {
        return fontSize;
    }

    public int getAlign() {
        return align;
    }

    public float getItalic() {
        return italic;
    }

    public float getBold() {
        return bold;
    }

    public int getUnderline() {
        return underline;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public int getTopPosType() {
        return topPosType;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int getSizeInPercent() {
        return sizeInPercent;
    }

    public int getPositionInPercent() {
        return positionInPercent;
    }

    /**
     * Leaves out id, data, styling and placement, so two subtitles with different pictures can
     * print the same.
     */
    @Override
    public String toString() {
        return "PESubtitle{type=" + type + ", startTs=" + startTs + ", endTs=" + endTs + ", text=" + text + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Write order: kind, type, id, startTs, endTs, text, data, then styling and placement,
        // exactly as the Parcel constructor reads them.
        parcel.writeInt(kind);
        parcel.writeInt(type);
        parcel.writeString(id);
        parcel.writeInt(startTs);
        parcel.writeInt(endTs);
        parcel.writeString(text);
        parcel.writeString(data);
        parcel.writeFloat(fontSize);
        parcel.writeInt(align);
        parcel.writeFloat(italic);
        parcel.writeFloat(bold);
        parcel.writeInt(underline);
        parcel.writeFloat(left);
        parcel.writeFloat(top);
        parcel.writeInt(topPosType);
        parcel.writeFloat(x);
        parcel.writeFloat(y);
        parcel.writeFloat(width);
        parcel.writeFloat(height);
        parcel.writeInt(sizeInPercent);
        parcel.writeInt(positionInPercent);
    }

    /**
     * Android rebuilds instances through this field, looked up by name; each read goes through the
     * Parcel constructor.
     */
    public static final Creator<PESubtitle> CREATOR = new Creator<PESubtitle>() {
        @Override
        public PESubtitle createFromParcel(Parcel parcel) {
            return new PESubtitle(parcel);
        }

        @Override
        public PESubtitle[] newArray(int size) {
            return new PESubtitle[size];
        }
    };
}
