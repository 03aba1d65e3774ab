/*
 * Describes one purchasable membership price option: original and discounted prices, the discount
 * window, bonus coins, auto-renew and hot flags, and the buy state relative to the current
 * membership. Equality, hashing and toString are written out by hand. The canEqual method lets a
 * subclass refuse equality with this class. Getters return fields as stored, so any String
 * property may be null.
 */
package com.quaterio.ynyn.bean;

import java.io.Serializable;
import java.util.Objects;

public class PlusPriceBean implements Serializable {

    private int memberId;// 会员id
    private String handselReward;// 赠送币数量
    private String discountPrice;//折扣价格
    private String dteEnd;// 折扣截止时间
    private String cardName;
    private int type;// 折扣类型 0-无折扣 1-nnd折 2-银币折扣
    private boolean isHandselDiscount ; //是否有折扣
    private boolean isAuto;// 是否自动续费
    private int handsetDiscount;// 银币折扣 10表示一折
    private boolean isHot;//是否热门
    private String appleId;
    private String price; //原价

    private String id;// 会员价格id
    private String dteStart;// 折扣起始时间
    private boolean isHandselReward;// 是否有赠送币
    /**
     * Takes part in equals and hashCode like every other field, so toggling it changes both. An
     * instance must not be changed while it is a key in a hash-based set or map.
     */
    private boolean isChecked;

    private int buyState; //当前会员 购买其它会员 不能购买 购买状态，1是向上购买 2是平级续期 默认0

    /**
     * A subclass that overrides this to reject PlusPriceBean can refuse equality. equals calls it
     * on the other object so that the result stays symmetric.
     */
    protected boolean canEqual(Object other) {
        return other instanceof PlusPriceBean;
    }

    // handselReward and the reward flag both take part in equality
    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof PlusPriceBean)) return false;
        PlusPriceBean other = (PlusPriceBean) o;
        // Asks the other object, not this one, so a subclass with its own canEqual can decline,
        // and a.equals(b) matches b.equals(a).
        if (!other.canEqual(this)) return false;
        // Compares all 17 fields. Primitives are compared with == and Strings through
        // Objects.equals, so two nulls count as equal. The && chain stops at the first mismatch.
        return getMemberId() == other.getMemberId()
                && Objects.equals(getHandselReward(), other.getHandselReward())
                && Objects.equals(getDiscountPrice(), other.getDiscountPrice())
                && Objects.equals(getDteEnd(), other.getDteEnd())
                && Objects.equals(getCardName(), other.getCardName())
                && getType() == other.getType()
                && isHandselDiscount() == other.isHandselDiscount()
                && isAuto() == other.isAuto()
                && getHandsetDiscount() == other.getHandsetDiscount()
                && isHot() == other.isHot()
                && Objects.equals(getAppleId(), other.getAppleId())
                && Objects.equals(getPrice(), other.getPrice())
                && Objects.equals(getId(), other.getId())
                && Objects.equals(getDteStart(), other.getDteStart())
                && isHandselReward == other.isHandselReward
                && isChecked() == other.isChecked()
                && getBuyState() == other.getBuyState();
    }

    @Override
    public int hashCode() {
        // Folds in the same 17 fields as equals, in the same order, so equal objects always hash
        // alike. Each step multiplies by 59 and adds the field's part, and int overflow simply
        // wraps.
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + getMemberId();
        // A null String adds 43 instead of calling hashCode. For example, memberId 1 gives 1*59+1
        // = 60, and a null handselReward then gives 60*59+43 = 3583.
        result = result * PRIME + (getHandselReward() == null ? 43 : getHandselReward().hashCode());
        result = result * PRIME + (getDiscountPrice() == null ? 43 : getDiscountPrice().hashCode());
        result = result * PRIME + (getDteEnd() == null ? 43 : getDteEnd().hashCode());
        result = result * PRIME + (getCardName() == null ? 43 : getCardName().hashCode());
        result = result * PRIME + getType();
        // Booleans add 79 for true and 97 for false, so flipping a flag gives a different
        // contribution.
        result = result * PRIME + (isHandselDiscount() ? 79 : 97);
        result = result * PRIME + (isAuto() ? 79 : 97);
        result = result * PRIME + getHandsetDiscount();
        result = result * PRIME + (isHot() ? 79 : 97);
        result = result * PRIME + (getAppleId() == null ? 43 : getAppleId().hashCode());
        result = result * PRIME + (getPrice() == null ? 43 : getPrice().hashCode());
        result = result * PRIME + (getId() == null ? 43 : getId().hashCode());
        result = result * PRIME + (getDteStart() == null ? 43 : getDteStart().hashCode());
        result = result * PRIME + (isHandselReward ? 79 : 97);
        result = result * PRIME + (isChecked() ? 79 : 97);
        result = result * PRIME + getBuyState();
        return result;
    }

    @Override
    public String toString() {
        // Goes through the getters, so unset Strings print as null.
        return "PlusPriceBean(memberId=" + getMemberId() +
                ", handselReward=" + getHandselReward() +
                ", discountPrice=" + getDiscountPrice() +
                ", dteEnd=" + getDteEnd() +
                ", cardName=" + getCardName() +
                ", type=" + getType() +
                ", isHandselDiscount=" + isHandselDiscount() +
                ", isAuto=" + isAuto() +
                ", handsetDiscount=" + getHandsetDiscount() +
                ", isHot=" + isHot() +
                ", appleId=" + getAppleId() +
                ", price=" + getPrice() +
                ", id=" + getId() +
                ", dteStart=" + getDteStart() +
                ", isHandselReward=" + getHandselReward() +
                ", isChecked=" + isChecked() +
                ", buyState=" + getBuyState() + ")";
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getHandselReward() {
        return handselReward;
    }

    public void setHandselReward(String handselReward) {
        this.handselReward = handselReward;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getDteEnd() {
        return dteEnd;
    }

    public void setDteEnd(String dteEnd) {
        this.dteEnd = dteEnd;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isHandselDiscount() {
        return isHandselDiscount;
    }

    /**
     * The boolean flags drop the is prefix in their accessor names (isAuto/setAuto, isHot/setHot),
     * so bean tools see properties such as auto, hot and checked.
     */
    public void setHandselDiscount(boolean handselDiscount) {
        isHandselDiscount = handselDiscount;
    }

    public boolean isAuto() {
        return isAuto;
    }

    public void setAuto(boolean auto) {
        isAuto = auto;
    }

    public int getHandsetDiscount() {
        return handsetDiscount;
    }

    public void setHandsetDiscount(int handsetDiscount) {
        this.handsetDiscount = handsetDiscount;
    }

    public boolean isHot() {
        return isHot;
    }

    public void setHot(boolean hot) {
        isHot = hot;
    }

    public String getAppleId() {
        return appleId;
    }

    public void setAppleId(String appleId) {
        this.appleId = appleId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * This String price id is separate from the int memberId, and both take part in equality.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDteStart() {
        return dteStart;
    }

    public void setDteStart(String dteStart) {
        this.dteStart = dteStart;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getBuyState() {
        return buyState;
    }

    public void setBuyState(int buyState) {
        this.buyState = buyState;
    }
}
