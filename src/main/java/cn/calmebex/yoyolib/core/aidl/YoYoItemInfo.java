/*
 * One product entry that travels as a Parcelable and is compared for changes. The Parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two lists must
 * change together. isCheck is left out of both and comes back false after a round trip. The
 * comparison methods treat null strings as empty and ignore commas and spaces in names.
 */
package cn.calmebex.yoyolib.core.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallaria.yoyodata.enums.PriceUnitTypeEnum;

import java.util.HashMap;
import java.util.Map;

/**
 * One PLU of the SDK's dictionary. Lock and sale status are -1 until set (then 0/1, see the sealed classes).
 */
public class YoYoItemInfo implements Parcelable {
    public String plu = "";
    public String itemCode = "";
    public String itemName = "";
    /** Unit price in cents. */
    public int unitPrice;
    public PriceUnitTypeEnum unitType = PriceUnitTypeEnum.WeightType;
    public int isOn = -1;
    public int isLock = -1;
    public int itemType;
    public String pinyin = "";
    public double simi;
    public String tupian = "";
    private int scaleType;
    private String tare = "";
    /**
     * Mutable map shared with callers: getExtendMap returns this same instance, and the Parcel
     * constructor adds read entries into it.
     */
    private Map<String, String> extendMap = new HashMap<>();
    /**
     * Not written to the Parcel, so an object read back from one has false here.
     */
    private boolean isCheck;

    public YoYoItemInfo() {
    }

    protected YoYoItemInfo(Parcel in) {
        plu = in.readString();
        itemCode = in.readString();
        itemName = in.readString();
        unitPrice = in.readInt();
        // The unit is stored by its code; getPriceUnitType maps the code back to the enum.
        unitType = PriceUnitTypeEnum.getPriceUnitType(in.readInt());
        isOn = in.readInt();
        isLock = in.readInt();
        itemType = in.readInt();
        pinyin = in.readString();
        simi = in.readDouble();
        tupian = in.readString();
        scaleType = in.readInt();
        tare = in.readString();
        // Fills the map from the field initializer, which already exists because initializers run
        // before this constructor body.
        in.readMap(extendMap, String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(plu);
        dest.writeString(itemCode);
        dest.writeString(itemName);
        dest.writeInt(unitPrice);
        // A null unit is written as WeightType's code, so a null is never written.
        dest.writeInt(unitType == null ? PriceUnitTypeEnum.WeightType.getCode() : unitType.getCode());
        dest.writeInt(isOn);
        dest.writeInt(isLock);
        dest.writeInt(itemType);
        dest.writeString(pinyin);
        dest.writeDouble(simi);
        dest.writeString(tupian);
        dest.writeInt(scaleType);
        dest.writeString(tare);
        // Written last, so it must also stay last in the reading constructor.
        dest.writeMap(extendMap);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<YoYoItemInfo> CREATOR = new Creator<YoYoItemInfo>() {
        @Override
        public YoYoItemInfo createFromParcel(Parcel in) {
            return new YoYoItemInfo(in);
        }

        @Override
        public YoYoItemInfo[] newArray(int size) {
            return new YoYoItemInfo[size];
        }
    };

    private static String plainName(String name) {
        // Null becomes empty and every comma and space is removed, so "Red Apple, 1kg" and
        // "RedApple1kg" compare equal.
        return name == null ? "" : name.replace(",", "").replace(" ", "");
    }

    private static boolean same(String a, String b) {
        // Null and empty count as equal, so a null PLU matches an empty one.
        return (a == null ? "" : a).equals(b == null ? "" : b);
    }

    /**
     * Same name (commas and spaces ignored), PLU, code, price, unit and status.
     */
    public boolean isSameInfo(YoYoItemInfo o) {
        // unitType is compared by identity, which is enough for enum constants; simi, pinyin,
        // tupian, itemType and the private fields are not compared.
        return o != null && plainName(itemName).equals(plainName(o.itemName)) && same(plu, o.plu)
                && same(itemCode, o.itemCode) && unitPrice == o.unitPrice && unitType == o.unitType
                && isOn == o.isOn && isLock == o.isLock;
    }

    /**
     * Same name (commas and spaces ignored) and PLU.
     */
    public boolean isSameNamePlu(YoYoItemInfo o) {
        return o != null && plainName(itemName).equals(plainName(o.itemName)) && same(plu, o.plu);
    }

    public String getPlu() {
        return plu;
    }

    public void setPlu(String plu) {
        this.plu = plu;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public PriceUnitTypeEnum getUnitType() {
        return unitType;
    }

    public void setUnitType(PriceUnitTypeEnum unitType) {
        this.unitType = unitType;
    }

    public int getIsOn() {
        return isOn;
    }

    public void setIsOn(int isOn) {
        this.isOn = isOn;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public String getTare() {
        return tare;
    }

    public Map<String, String> getExtendMap() {
        return extendMap;
    }

    public String getTupian() {
        return tupian;
    }

    public void setTupian(String tupian) {
        this.tupian = tupian;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
