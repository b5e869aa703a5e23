package o;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Rebuilds a ContentPaddingRelative from tagged fields in the parcel. Field ids 1 to 15 each fill
 * one constructor argument.
 */
public final class ContentPaddingRelativeCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int firstNumber = 0;
        // end marks where this object's fields stop. The loop below reads only up to it.
        int end = SafeParcelReader.cancel(parcel);
        int secondNumber = 0;
        String firstText = null;
        String secondText = null;
        byte[] bytes = null;
        Point[] points = null;
        SeventhPart seventhPart = null;
        EighthPart eighthPart = null;
        NinthPart ninthPart = null;
        TenthPart tenthPart = null;
        EleventhPart eleventhPart = null;
        TwelfthPart twelfthPart = null;
        ThirteenthPart thirteenthPart = null;
        FourteenthPart fourteenthPart = null;
        FifteenthPart fifteenthPart = null;
        // Fields may arrive in any order. An id that never appears keeps its default, which is 0
        // for the numbers and null for everything else. The constructor must therefore accept
        // nulls.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.INotificationSideChannel(parcel);
            // The branch is chosen by the id taken from the header. Each branch is passed that
            // header so it reads its own field.
            switch (SafeParcelReader.notify(header)) {
                case 1:
                    firstNumber = SafeParcelReader.MediaMetadataCompat(parcel, header);
                    break;
                case 2:
                    firstText = SafeParcelReader.onTransact(parcel, header);
                    break;
                case 3:
                    secondText = SafeParcelReader.onTransact(parcel, header);
                    break;
                case 4:
                    bytes = SafeParcelReader.INotificationSideChannel$Stub(parcel, header);
                    break;
                case 5:
                    points = SafeParcelReader.cancelAll(parcel, header, Point.CREATOR);
                    break;
                case 6:
                    // Id 6 goes to the constructor after the points array, so argument order
                    // follows the ids, not the declaration order above.
                    secondNumber = SafeParcelReader.MediaMetadataCompat(parcel, header);
                    break;
                case 7:
                    seventhPart = SafeParcelReader.INotificationSideChannel(parcel, header, SeventhPart.CREATOR);
                    break;
                case 8:
                    eighthPart = SafeParcelReader.INotificationSideChannel(parcel, header, EighthPart.CREATOR);
                    break;
                case 9:
                    ninthPart = SafeParcelReader.INotificationSideChannel(parcel, header, NinthPart.CREATOR);
                    break;
                case 10:
                    tenthPart = SafeParcelReader.INotificationSideChannel(parcel, header, TenthPart.CREATOR);
                    break;
                case 11:
                    eleventhPart = SafeParcelReader.INotificationSideChannel(parcel, header, EleventhPart.CREATOR);
                    break;
                case 12:
                    twelfthPart = SafeParcelReader.INotificationSideChannel(parcel, header, TwelfthPart.CREATOR);
                    break;
                case 13:
                    thirteenthPart = SafeParcelReader.INotificationSideChannel(parcel, header, ThirteenthPart.CREATOR);
                    break;
                case 14:
                    fourteenthPart = SafeParcelReader.INotificationSideChannel(parcel, header, FourteenthPart.CREATOR);
                    break;
                case 15:
                    fifteenthPart = SafeParcelReader.INotificationSideChannel(parcel, header, FifteenthPart.CREATOR);
                    break;
                default:
                    // Ids outside 1 to 15 are not stored. They are handed to this call along with
                    // their header.
                    SafeParcelReader.MediaSessionCompat$ResultReceiverWrapper(parcel, header);
                    break;
            }
        }
        // Runs once after the loop, with the same end position the loop stopped at.
        SafeParcelReader.read(parcel, end);
        ContentPaddingRelative relative = new ContentPaddingRelative(firstNumber, firstText, secondText, bytes, points, secondNumber, seventhPart, eighthPart, ninthPart, tenthPart, eleventhPart, twelfthPart, thirteenthPart, fourteenthPart, fifteenthPart);
        return relative;
    }

    @Override
    public final Object[] newArray(int size) {
        return new ContentPaddingRelative[size];
    }
}
