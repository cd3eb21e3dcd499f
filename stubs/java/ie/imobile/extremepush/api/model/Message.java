package ie.imobile.extremepush.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the Xtremepush SDK's push message (not served): the fields the project reads. */
public class Message implements Parcelable {
    public String id;
    public String title;
    public String text;
    public String inapp;
    public String url;
    public String deeplink;
    public String type;

    public Message() {
    }

    protected Message(Parcel in) {
        id = in.readString();
        title = in.readString();
        text = in.readString();
        inapp = in.readString();
        url = in.readString();
        deeplink = in.readString();
        type = in.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(id);
        out.writeString(title);
        out.writeString(text);
        out.writeString(inapp);
        out.writeString(url);
        out.writeString(deeplink);
        out.writeString(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel in) {
            return new Message(in);
        }

        @Override
        public Message[] newArray(int size) {
            return new Message[size];
        }
    };
}
