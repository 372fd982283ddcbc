/*
 * Holds one bill from the payment endpoints, used as a list row through MultiItemEntity and as a
 * Serializable value. Most members are plain getters and setters, but a few getters shape display
 * text: a null payment label becomes an empty string, dates have hyphens turned into slashes, and
 * a null end date reads as a dash placeholder. Period data appears twice, as the flat periodNum,
 * periodUnit and periodUnitLabel fields and as the nested BillPeriod, and nothing here keeps the
 * two in step.
 */
package com.obvodor.app.pay.mvp.model.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class BillEntity  implements MultiItemEntity, Serializable {
    /**
     * No initializer, so it stays 0 until setItemType is called; a multi-type adapter reads it
     * through getItemType to pick a row layout.
     */
    int itemType;
    private String billNo;//账单编号
    private String billId;
    private String paymentLabel;//缴费类型，车位传车牌号，其他传房号
    private String typeIconUrl;//类型图标
    private String billCategory; //收费项目
    private String billType;
    private String principalName;//租户名称
    private String startDate;
    private String endDate;
    private String price;
    private String priceUnit;
    private String quantity;//使用量
    private String preQuantiy;//抄表读数
    private String amount;//实付款
    private String prestore;//预存名称
    private String lateFee;//滞纳金
    private String preference;//优惠
    private String paymentType;
    private String transactionNo;
    private String payTimeCompact;
    private String meterPicture;  //抄表照片
    private int status;//账单状态 1:待缴;2:已缴;3:已打印;
    private String receiveAmount;   // 账单的原价
    private String billRule; //PEROID:周期一次性预存;PARKING:车位账单;
    private String quantityUnit;    //用量单位
    private String communityName;   //小区名称
    private boolean isParking; // 是否是停车费账单
    private String periodUnitLabel; // 当前期数单位
    private int periodNum; // 当前期数

    /**
     * This is a String, while BillPeriod.periodUnit is an int code with the same name; they are
     * separate values and this class converts neither into the other.
     */
    private String periodUnit; // 期数单位 字符串
    /**
     * May be null; getBillPeriod returns it as stored, so callers must check before reading its
     * periods.
     */
    private BillPeriod billPeriod; // 账单期数
    /**
     * 期数 1:月 ; 2: 季 ; 3: 半年 ; 4: 年
     */
    public class BillPeriod implements Serializable {
        /**
         * BillPeriod is a non-static inner class, so each instance keeps a hidden reference to its
         * enclosing BillEntity. Serializing a BillPeriod writes that bill as well, which works
         * only because BillEntity is Serializable too.
         */
        private int periodUnit;
        private String periodUnitLabel;
        /**
         * getPeriods and setPeriods pass this array through without copying, so edits to the
         * returned array change this object; it may also be null.
         */
        private String [] periods;
        public int getPeriodUnit() {
            return periodUnit;
        }

        public void setPeriodUnit(int periodUnit) {
            this.periodUnit = periodUnit;
        }

        public String getPeriodUnitLabel() {
            return periodUnitLabel;
        }

        public void setPeriodUnitLabel(String periodUnitLabel) {
            this.periodUnitLabel = periodUnitLabel;
        }

        public String[] getPeriods() {
            return periods;
        }

        public void setPeriods(String[] periods) {
            this.periods = periods;
        }
    }
    /**
     * The MultiItemEntity contract; returns the raw field, which is 0 by default.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }




    public String getBillNo() {
        return billNo;
    }

    public String getPaymentLabel() {
        // A null label comes back as an empty string, so this getter never returns null even
        // though the setter accepts null.
        return paymentLabel == null ? "" : paymentLabel;
    }

    public void setPaymentLabel(String paymentLabel) {
        this.paymentLabel = paymentLabel;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getBillCategory() {
        return billCategory;
    }

    public void setBillCategory(String billCategory) {
        this.billCategory = billCategory;
    }

    public String getTypeIconUrl() {
        return typeIconUrl;
    }

    public void setTypeIconUrl(String typeIconUrl) {
        this.typeIconUrl = typeIconUrl;
    }

    public String getBillType() {
        return billType;
    }

    public void setBillType(String billType) {
        this.billType = billType;
    }

    public String getPrincipalName() {
        return principalName;
    }

    public void setPrincipalName(String principalName) {
        this.principalName = principalName;
    }

    public String getStartDate() {
        // Null yields an empty string; otherwise every hyphen becomes a slash, so a value shaped
        // YYYY-MM-DD reads YYYY/MM/DD. replaceAll treats the hyphen as a regex, where a lone
        // hyphen matches itself.
        return startDate == null ? "":startDate.replaceAll("-", "/");
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        // Same hyphen-to-slash rewrite as getStartDate, but null yields the dash placeholder
        // rather than an empty string; the field itself keeps the original text.
        return endDate == null ? "————" : endDate.replaceAll("-", "/");
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPriceUnit() {
        return priceUnit;
    }

    public void setPriceUnit(String priceUnit) {
        this.priceUnit = priceUnit;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public String getPreQuantiy() {
        return preQuantiy;
    }

    public void setPreQuantiy(String preQuantiy) {
        this.preQuantiy = preQuantiy;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getPrestore() {
        return prestore;
    }

    public void setPrestore(String prestore) {
        this.prestore = prestore;
    }

    public String getLateFee() {
        return lateFee;
    }

    public void setLateFee(String lateFee) {
        this.lateFee = lateFee;
    }

    public String getPreference() {
        return preference;
    }

    public void setPreference(String preference) {
        this.preference = preference;
    }

    public String getMeterPicture() {
        return meterPicture;
    }

    public void setMeterPicture(String meterPicture) {
        this.meterPicture = meterPicture;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getPayTimeCompact() {
        return payTimeCompact;
    }

    public void setPayTimeCompact(String payTimeCompact) {
        this.payTimeCompact = payTimeCompact;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public int getStatus() {
        // Primitive int, so a bill without a status reads 0, which is none of the documented
        // codes.
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBillRule() {
        return billRule;
    }

    public void setBillRule(String billRule) {
        this.billRule = billRule;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public void setQuantityUnit(String quantityUnit) {
        this.quantityUnit = quantityUnit;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public BillPeriod getBillPeriod() {
        return billPeriod;
    }

    public void setBillPeriod(BillPeriod billPeriod) {
        this.billPeriod = billPeriod;
    }

    /**
     * JavaBeans boolean naming: isParking and setParking form a property called parking, while the
     * field itself is named isParking.
     */
    public boolean isParking() {
        return isParking;
    }

    public void setParking(boolean parking) {
        isParking = parking;
    }

    /**
     * Primitive, so it defaults to 0 and cannot tell an absent period number from zero.
     */
    public int getPeriodNum() {
        return periodNum;
    }

    public void setPeriodNum(int periodNum) {
        this.periodNum = periodNum;
    }

    public String getPeriodUnit() {
        return periodUnit;
    }

    public void setPeriodUnit(String periodUnit) {
        this.periodUnit = periodUnit;
    }

    public String getPeriodUnitLabel() {
        return periodUnitLabel;
    }

    public void setPeriodUnitLabel(String periodUnitLabel) {
        this.periodUnitLabel = periodUnitLabel;
    }
}
