/*
 * Groups the picture sets attached to a carport relation: three lists of pictures and one single
 * picture. The list getters return a new, unstored empty list when unset, so appending to that
 * result does not reach this object; the single-picture getter returns null when unset.
 */
package com.obvodor.app.carport.mvp.model.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RelationCarportEntity implements Serializable {
    private List<RelationPicEntity> agreementPic;//租赁协议
    private RelationPicEntity IDCardPic;//身份证正反面
    private List<RelationPicEntity> receiptPic;//收款凭证
    private List<RelationPicEntity> othersPic;//其他凭证

    public List<RelationPicEntity> getAgreementPic() {
        return agreementPic == null ? new ArrayList<>() : agreementPic;
    }

    public void setAgreementPic(List<RelationPicEntity> agreementPic) {
        this.agreementPic = agreementPic;
    }

    /**
     * Unlike the list getters there is no empty default here, so check for null before use.
     */
    public RelationPicEntity getIDCardPic() {
        return IDCardPic;
    }

    public void setIDCardPic(RelationPicEntity IDCardPic) {
        this.IDCardPic = IDCardPic;
    }

    public List<RelationPicEntity> getReceiptPic() {
        return receiptPic == null ? new ArrayList<>() : receiptPic;
    }

    public void setReceiptPic(List<RelationPicEntity> receiptPic) {
        this.receiptPic = receiptPic;
    }

    public List<RelationPicEntity> getOthersPic() {
        return othersPic == null ? new ArrayList<>() : othersPic;
    }

    public void setOthersPic(List<RelationPicEntity> othersPic) {
        this.othersPic = othersPic;
    }
}
