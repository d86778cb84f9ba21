/*
 * Carries a title, a part count and a list of segment keys between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must read and write the same fields in the
 * same order, with a marker byte before the nullable count. CREATOR is the entry point Android
 * uses to rebuild instances from a Parcel.
 */
package com.quasalin.zhiwen.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MarkdownSegmentInfo implements Parcelable {
    public String title;
    public Integer num_parts;

    public ArrayList<String> segments_key;


    /**
     * Starts with an empty title, a count of 0 and an empty list instead of nulls.
     */
    public MarkdownSegmentInfo() {
        this.title = "";
        this.num_parts = 0;
        this.segments_key = new ArrayList<>();
    }

    protected MarkdownSegmentInfo(Parcel in) {
        title = in.readString();
        // A 0 marker byte means num_parts was written as null; any other byte means an int
        // follows.
        if (in.readByte() == 0) {
            num_parts = null;
        } else {
            num_parts = in.readInt();
        }
        segments_key = in.createStringArrayList();
    }

    public static final Creator<MarkdownSegmentInfo> CREATOR = new Creator<MarkdownSegmentInfo>() {
        @Override
        public MarkdownSegmentInfo createFromParcel(Parcel in) {
            return new MarkdownSegmentInfo(in);
        }

        @Override
        public MarkdownSegmentInfo[] newArray(int size) {
            return new MarkdownSegmentInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        // The marker byte lets a null Integer survive the trip, because writeInt cannot take null.
        if (num_parts == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(num_parts);
        }
        dest.writeStringList(segments_key);
    }
}
