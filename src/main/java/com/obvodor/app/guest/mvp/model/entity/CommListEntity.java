/*
 * Holds the community list response: a list of communities, each with its gate, building and
 * parking-space lists, and each parking space with its garages. The nested types are Serializable
 * holders filled through setters. Their only logic builds display text and checks whether lists
 * are empty. A community's label and flags depend on which of its lists are non-null and
 * non-empty, and a parking space joins its garage names into one string.
 */
package com.obvodor.app.guest.mvp.model.entity;

import java.io.Serializable;
import java.util.List;

public class CommListEntity implements Serializable {

    private List<CommEntity> result;

    public List<CommEntity> getResult() {
        return result;
    }

    public void setResult(List<CommEntity> result) {
        this.result = result;
    }

    public static class CommEntity{
        /**
         * 社区id
         */
        private String communityId;
        /**
         * 社区名称
         */
        private String communityName;

        /**
         * Gates of the community; a null or empty list makes isGuard false.
         */
        private List<GuardEntity> guardList;

        //楼栋信息集合
        private List<EstateEntity> estateList;

        //车位信息集合
        private List<CarportEntity> carportList;

        public String getCommunityId() {
            return communityId;
        }

        public void setCommunityId(String communityId) {
            this.communityId = communityId;
        }

        public String getCommunityName() {
            return communityName;
        }

        public void setCommunityName(String communityName) {
            this.communityName = communityName;
        }

        public List<GuardEntity> getGuardList() {
            return guardList;
        }

        public void setGuardList(List<GuardEntity> guardList) {
            this.guardList = guardList;
        }

        public List<EstateEntity> getEstateList() {
            return estateList;
        }

        public void setEstateList(List<EstateEntity> estateList) {
            this.estateList = estateList;
        }

        public List<CarportEntity> getCarportList() {
            return carportList;
        }

        public void setCarportList(List<CarportEntity> carportList) {
            this.carportList = carportList;
        }

        @Override
        public String toString() {
            String text = "";
            // Only the gate and parking-space lists decide the label. A community with neither
            // gets a parenthesised note that its access control is not installed, even when it has
            // buildings. A null name prints as "null" through string concatenation.
            if (isGuard() || isCarport()) {
                text += communityName;
            } else {
                text += communityName + "(未安装示例社区门禁)";
            }
            return text;
        }

        /**
         * True only for a non-null, non-empty gate list; isCarport and isEstate apply the same
         * test to their own lists.
         */
        public boolean isGuard(){
            if (guardList!=null && guardList.size()!=0){
                return true;
            }
            return false;
        }

        public boolean isCarport(){
            if (carportList!=null && carportList.size()!=0){
                return true;
            }
            return false;
        }

        public boolean isEstate(){
            if (estateList!=null && estateList.size()!=0){
                return true;
            }
            return false;
        }
    }

    /**
     * A gate with an id and a display name; InviteDetailEntity reuses this type for its gate list.
     */
    public static class GuardEntity implements Serializable {
        private String guardId;
        private String guardName;

        public String getGuardId() {
            return guardId;
        }

        public void setGuardId(String guardId) {
            this.guardId = guardId;
        }

        public String getGuardName() {
            return guardName;
        }

        public void setGuardName(String guardName) {
            this.guardName = guardName;
        }
    }

    /**
     * A building, shown by its number in InviteDetailEntity.estateToString.
     */
    public static class EstateEntity implements Serializable {
        private String estateId;
        private String estateNo;

        public String getEstateId() {
            return estateId;
        }

        public void setEstateId(String estateId) {
            this.estateId = estateId;
        }

        public String getEstateNo() {
            return estateNo;
        }

        public void setEstateNo(String estateNo) {
            this.estateNo = estateNo;
        }
    }

    /**
     * A parking space and the garages it belongs to; getGarageName flattens those garages for
     * display.
     */
    public static class CarportEntity implements Serializable {
        /**
         * 车位id
         */
        private String carportId;
        /**
         * 车位名称
         */
        private String carportName;
        /**
         * 车位所属车库列表
         */
        private List<GarageEntity> garageList;
        /**
         * Begin and end are plain strings kept as received; nothing here parses them.
         */
        private String carportBegin;
        private String carportEnd;

        public String getCarportId() {
            return carportId;
        }

        public void setCarportId(String carportId) {
            this.carportId = carportId;
        }

        public String getCarportName() {
            return carportName;
        }

        public void setCarportName(String carportName) {
            this.carportName = carportName;
        }

        public String getCarportBegin() {
            return carportBegin;
        }

        public void setCarportBegin(String carportBegin) {
            this.carportBegin = carportBegin;
        }

        public String getCarportEnd() {
            return carportEnd;
        }

        public void setCarportEnd(String carportEnd) {
            this.carportEnd = carportEnd;
        }

        public List<GarageEntity> getGarageList() {
            return garageList;
        }

        public void setGarageList(List<GarageEntity> garageList) {
            this.garageList = garageList;
        }

        /**
         * Builds a separator-prefixed string and then strips the first separator. For example,
         * garages A and B give "、A、B" and then "A、B". A null or empty list returns "", and a null
         * garage name appears as "null".
         */
        public String getGarageName(){
            String result = "";
            if (garageList != null) {
                for (GarageEntity garage : garageList) {
                    result = result + "、" + garage.getGarageName();
                }
            }
            return result.replaceFirst("、", "");
        }
    }

    /**
     * A garage; the code here reads only its name, in CarportEntity.getGarageName.
     */
    public static class GarageEntity implements Serializable {
        private String garageId;
        private String garageName;

        public String getGarageId() {
            return garageId;
        }

        public void setGarageId(String garageId) {
            this.garageId = garageId;
        }

        public String getGarageName() {
            return garageName;
        }

        public void setGarageName(String garageName) {
            this.garageName = garageName;
        }
    }
}
