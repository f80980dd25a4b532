/*
 * Response for the menu query, made Parcelable at every level so the whole tree can be flattened
 * into an Android Parcel and rebuilt from it. Data holds the available menus grouped into
 * MenuGroup objects, flat Item lists of usual and to-do menus, and two counts. Each class writes
 * its fields in a fixed order in writeToParcel, and its Parcel constructor reads them back in that
 * same order, so the two must always change together. Nested lists travel through writeTypedList
 * and are rebuilt with the element type's CREATOR. The top level writes data first, then the
 * response code and message inherited from ResultBase.
 */
package cn.com.daltator.module_work.mvp.model.entity.result;

import android.os.Parcel;
import android.os.Parcelable;

import cn.com.daltator.middleware.http.ResultBase;

import java.util.ArrayList;
import java.util.List;

public class ResultQueryMyMenusBean extends ResultBase implements Parcelable {

    /**
     * May be null, and writeParcelable and readParcelable carry a null through the Parcel
     * unchanged; the presenter checks it before reading any list.
     */
    public Data data;

    /**
     * The two counts are stored separately from the lists, and nothing in this class keeps them in
     * step with the list sizes.
     */
    public static class Data implements Parcelable {
        public List<MenuGroup> availableMenuList;
        public int groupCount;
        public int menuCount;
        public List<Item> myUsualMenuList;
        public List<Item> toDoMenuList;


        @Override
        public int describeContents() {
            // Returning 0 means the contents hold no file descriptors; the same holds for every
            // describeContents in this file.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null list is written as length -1, which createTypedArrayList turns back into
            // null, so null lists survive the round trip.
            dest.writeTypedList(this.availableMenuList);
            dest.writeInt(this.groupCount);
            dest.writeInt(this.menuCount);
            dest.writeTypedList(this.myUsualMenuList);
            dest.writeTypedList(this.toDoMenuList);
        }

        public Data() {
        }

        /**
         * Reads fields in exactly the order writeToParcel wrote them; one read out of order would
         * shift every later value.
         */
        protected Data(Parcel in) {
            this.availableMenuList = in.createTypedArrayList(MenuGroup.CREATOR);
            this.groupCount = in.readInt();
            this.menuCount = in.readInt();
            this.myUsualMenuList = in.createTypedArrayList(Item.CREATOR);
            this.toDoMenuList = in.createTypedArrayList(Item.CREATOR);
        }

        /**
         * Android finds this public static field by the name CREATOR, and the parent's
         * createTypedArrayList and readParcelable calls use it to rebuild Data.
         */
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }

    public static class MenuGroup implements Parcelable {
        public List<Item> groupMenuList;
        public String groupName;
        public String groupNum;


        /**
         * A null list is replaced with an empty ArrayList, so groupMenuList can be iterated
         * without a check; the no-argument and Parcel constructors give no such guarantee.
         */
        public MenuGroup(List<Item> groupMenuList, String groupName, String groupNum) {
            this.groupMenuList = groupMenuList;
            if (groupMenuList == null) {
                this.groupMenuList = new ArrayList<>();
            }
            this.groupName = groupName;
            this.groupNum = groupNum;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.groupMenuList);
            dest.writeString(this.groupName);
            dest.writeString(this.groupNum);
        }

        public MenuGroup() {
        }

        protected MenuGroup(Parcel in) {
            this.groupMenuList = in.createTypedArrayList(Item.CREATOR);
            this.groupName = in.readString();
            this.groupNum = in.readString();
        }

        public static final Creator<MenuGroup> CREATOR = new Creator<MenuGroup>() {
            @Override
            public MenuGroup createFromParcel(Parcel source) {
                return new MenuGroup(source);
            }

            @Override
            public MenuGroup[] newArray(int size) {
                return new MenuGroup[size];
            }
        };
    }

    public static class Item implements Parcelable {

        public String iconImg;
        public boolean isMyUsualMenu;
        public String menuCode;
        public String menuId;
        public String menuName;
        public int toDoCount;
        public String url;
        public int orderNum;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.iconImg);
            // The flag travels as one byte, 1 for true and 0 for false, and the reader treats any
            // non-zero byte as true.
            dest.writeByte(this.isMyUsualMenu ? (byte) 1 : (byte) 0);
            dest.writeString(this.menuCode);
            dest.writeString(this.menuId);
            dest.writeString(this.menuName);
            dest.writeInt(this.toDoCount);
            dest.writeString(this.url);
            dest.writeInt(this.orderNum);
        }

        public Item() {
        }

        protected Item(Parcel in) {
            this.iconImg = in.readString();
            this.isMyUsualMenu = in.readByte() != 0;
            this.menuCode = in.readString();
            this.menuId = in.readString();
            this.menuName = in.readString();
            this.toDoCount = in.readInt();
            this.url = in.readString();
            this.orderNum = in.readInt();
        }

        public static final Creator<Item> CREATOR = new Creator<Item>() {
            @Override
            public Item createFromParcel(Parcel source) {
                return new Item(source);
            }

            @Override
            public Item[] newArray(int size) {
                return new Item[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable also records the class name of data, which readParcelable uses to look
        // up Data.CREATOR.
        dest.writeParcelable(this.data, flags);
        dest.writeInt(this.responseCode);
        dest.writeString(this.responseMsg);
    }

    public ResultQueryMyMenusBean() {
    }

    protected ResultQueryMyMenusBean(Parcel in) {
        // The Data class loader is passed so the recorded class name can be resolved when the
        // Parcel is read back.
        this.data = in.readParcelable(Data.class.getClassLoader());
        this.responseCode = in.readInt();
        this.responseMsg = in.readString();
    }

    public static final Creator<ResultQueryMyMenusBean> CREATOR = new Creator<ResultQueryMyMenusBean>() {
        @Override
        public ResultQueryMyMenusBean createFromParcel(Parcel source) {
            return new ResultQueryMyMenusBean(source);
        }

        @Override
        public ResultQueryMyMenusBean[] newArray(int size) {
            return new ResultQueryMyMenusBean[size];
        }
    };

}
