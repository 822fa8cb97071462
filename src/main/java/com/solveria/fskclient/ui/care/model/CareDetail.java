/*
 * Holds a product's detail as plain Java beans: prices, organization, product identity and type,
 * two image lists, a list of properties with their values, and a list of specifications with their
 * values. Each class only stores fields behind getters and setters, and getters return the stored
 * references, so changing a returned list changes the bean. Every class here implements
 * Serializable, nested beans included, so the whole tree can go through Java serialization. The
 * value beans also implement IPickerViewData to supply a picker's display text, and property
 * values carry a selected flag that HomeCare2Adapter reads and writes.
 */
package com.solveria.fskclient.ui.care.model;

import com.contrarywind.interfaces.IPickerViewData;

import java.io.Serializable;
import java.util.List;

public class CareDetail implements Serializable {

    /**
     * Prices are strings, so any arithmetic on them needs parsing first, with null or non-numeric
     * text handled by the caller.
     */
    private String marketPrice;
    private String orgCode;
    private String orgName;
    private String productCode;
    private String productImgUrl;
    private String productName;
    private String productType;
    private String sellPrice;
    private String specificationType;
    /**
     * Detail and main images share the MainImgListBean type; which list a bean sits in, not its
     * class, tells them apart.
     */
    private List<MainImgListBean> detailImgList;
    private List<MainImgListBean> mainImgList;
    /**
     * Each entry becomes one row in HomeCare2Adapter, whose row kind comes from the entry's
     * propertyType.
     */
    private List<ProductPropertyListBean> productPropertyList;
    /**
     * Specifications form a tree separate from properties, with their own value beans.
     */
    private List<ProductSpecificationListBean> productSpecificationList;

    /**
     * Like every getter here, returns null until the field is set.
     */
    public List<MainImgListBean> getDetailImgList() {
        return detailImgList;
    }

    public void setDetailImgList(List<MainImgListBean> detailImgList) {
        this.detailImgList = detailImgList;
    }

    public List<MainImgListBean> getMainImgList() {
        return mainImgList;
    }

    public void setMainImgList(List<MainImgListBean> mainImgList) {
        this.mainImgList = mainImgList;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductImgUrl() {
        return productImgUrl;
    }

    public void setProductImgUrl(String productImgUrl) {
        this.productImgUrl = productImgUrl;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * If this list is passed to HomeCare2Adapter, selections made there are written into its value
     * beans and show up through this bean too.
     */
    public List<ProductPropertyListBean> getProductPropertyList() {
        return productPropertyList;
    }

    public void setProductPropertyList(List<ProductPropertyListBean> productPropertyList) {
        this.productPropertyList = productPropertyList;
    }

    public List<ProductSpecificationListBean> getProductSpecificationList() {
        return productSpecificationList;
    }

    public void setProductSpecificationList(List<ProductSpecificationListBean> productSpecificationList) {
        this.productSpecificationList = productSpecificationList;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getSpecificationType() {
        return specificationType;
    }

    public void setSpecificationType(String specificationType) {
        this.specificationType = specificationType;
    }

    /**
     * One image record; productImgType is a plain string that nothing here checks.
     */
    public static class MainImgListBean implements Serializable {

        private String productCode;
        private String productImgId;
        private String productImgType;
        private String productImgUrl;

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getProductImgId() {
            return productImgId;
        }

        public void setProductImgId(String productImgId) {
            this.productImgId = productImgId;
        }

        public String getProductImgType() {
            return productImgType;
        }

        public void setProductImgType(String productImgType) {
            this.productImgType = productImgType;
        }

        public String getProductImgUrl() {
            return productImgUrl;
        }

        public void setProductImgUrl(String productImgUrl) {
            this.productImgUrl = productImgUrl;
        }
    }

    /**
     * One selectable property of the product; HomeCare2Adapter treats propertyType "30" as
     * multi-select and any other value as single-select, and shows propertyName as the row title.
     */
    public static class ProductPropertyListBean implements Serializable {

        /**
         * Kept as a string, not a boolean, and nothing in this class interprets it.
         */
        private String isInput;
        private String productCode;
        private String propertyId;
        private String propertyName;
        /**
         * propertySort and valueSort are strings, so ordering on them as text would put "10"
         * before "9".
         */
        private String propertySort;
        private String propertyType;
        private List<ProductPropertyValueListBean> productPropertyValueList;

        public String getIsInput() {
            return isInput;
        }

        public void setIsInput(String isInput) {
            this.isInput = isInput;
        }

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getPropertyId() {
            return propertyId;
        }

        public void setPropertyId(String propertyId) {
            this.propertyId = propertyId;
        }

        public String getPropertyName() {
            return propertyName;
        }

        public void setPropertyName(String propertyName) {
            this.propertyName = propertyName;
        }

        public String getPropertySort() {
            return propertySort;
        }

        public void setPropertySort(String propertySort) {
            this.propertySort = propertySort;
        }

        public String getPropertyType() {
            return propertyType;
        }

        public void setPropertyType(String propertyType) {
            this.propertyType = propertyType;
        }

        /**
         * The adapter walks this list by index on each bind, so its order is the on-screen order
         * of tags or radio buttons.
         */
        public List<ProductPropertyValueListBean> getProductPropertyValueList() {
            return productPropertyValueList;
        }

        public void setProductPropertyValueList(List<ProductPropertyValueListBean> productPropertyValueList) {
            this.productPropertyValueList = productPropertyValueList;
        }

        /**
         * One choice for a property: propertyValue is the display text and propertyValueId the id
         * passed to the listener.
         */
        public static class ProductPropertyValueListBean implements IPickerViewData,Serializable {

            private String productCode;
            private String propertyId;
            private String propertyName;
            private String propertyValue;
            private String propertyValueId;
            private String valueSort;
            /**
             * Starts false; HomeCare2Adapter toggles it on tag clicks and, on a radio pick, sets
             * it true for exactly one value of the property, and because it is serialized with the
             * bean, a serialized copy keeps the choice.
             */
            private boolean selected = false;

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public String getProductCode() {
                return productCode;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public String getPropertyId() {
                return propertyId;
            }

            public void setPropertyId(String propertyId) {
                this.propertyId = propertyId;
            }

            public String getPropertyName() {
                return propertyName;
            }

            public void setPropertyName(String propertyName) {
                this.propertyName = propertyName;
            }

            public String getPropertyValue() {
                return propertyValue;
            }

            public void setPropertyValue(String propertyValue) {
                this.propertyValue = propertyValue;
            }

            /**
             * removeValue in HomeCare2Adapter matches on this id, so two values with equal text
             * but different ids are tracked apart.
             */
            public String getPropertyValueId() {
                return propertyValueId;
            }

            public void setPropertyValueId(String propertyValueId) {
                this.propertyValueId = propertyValueId;
            }

            public String getValueSort() {
                return valueSort;
            }

            public void setValueSort(String valueSort) {
                this.valueSort = valueSort;
            }

            /**
             * Picker text is the value text, so it is null if propertyValue was never set.
             */
            @Override
            public String getPickerViewText() {
                return propertyValue;
            }
        }
    }

    /**
     * One specification group, shaped like a property: id, name, sort key and a list of values.
     */
    public static class ProductSpecificationListBean implements Serializable {

        private String productCode;
        private String specificationId;
        private String specificationName;
        private String specificationSort;
        private List<SpecificationValueListBean> specificationValueList;

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getSpecificationId() {
            return specificationId;
        }

        public void setSpecificationId(String specificationId) {
            this.specificationId = specificationId;
        }

        public String getSpecificationName() {
            return specificationName;
        }

        public void setSpecificationName(String specificationName) {
            this.specificationName = specificationName;
        }

        public String getSpecificationSort() {
            return specificationSort;
        }

        public void setSpecificationSort(String specificationSort) {
            this.specificationSort = specificationSort;
        }

        public List<SpecificationValueListBean> getSpecificationValueList() {
            return specificationValueList;
        }

        public void setSpecificationValueList(List<SpecificationValueListBean> specificationValueList) {
            this.specificationValueList = specificationValueList;
        }

        /**
         * One specification value; unlike a property value it has no selected flag, so a choice
         * among these is not stored in the bean.
         */
        public static class SpecificationValueListBean implements IPickerViewData , Serializable {

            private String productCode;
            private String specificationId;
            private String specificationName;
            private String specificationValue;
            private String specificationValueId;
            private String valueSort;

            public String getProductCode() {
                return productCode;
            }

            public void setProductCode(String productCode) {
                this.productCode = productCode;
            }

            public String getSpecificationId() {
                return specificationId;
            }

            public void setSpecificationId(String specificationId) {
                this.specificationId = specificationId;
            }

            public String getSpecificationName() {
                return specificationName;
            }

            public void setSpecificationName(String specificationName) {
                this.specificationName = specificationName;
            }

            public String getSpecificationValue() {
                return specificationValue;
            }

            public void setSpecificationValue(String specificationValue) {
                this.specificationValue = specificationValue;
            }

            public String getSpecificationValueId() {
                return specificationValueId;
            }

            public void setSpecificationValueId(String specificationValueId) {
                this.specificationValueId = specificationValueId;
            }

            public String getValueSort() {
                return valueSort;
            }

            public void setValueSort(String valueSort) {
                this.valueSort = valueSort;
            }

            /**
             * Returns specificationValue, so the picker shows the same string that is stored as
             * the value.
             */
            @Override
            public String getPickerViewText() {
                return specificationValue;
            }

        }
    }
}
