/*
 * Models one typed module of a multi-section response. The moduleCall field is both the stored
 * module code and the value getItemType returns, so the module code also serves as the item type,
 * and the TYPE_ constants name codes for it. Each instance carries a header BeanBean plus
 * whichever payload fits its module: submodule entries, venue results, match DTOs, shop DTOs or
 * goods. Nested BeanBean holds titles, links, background images and layout codes for the module
 * header, and SubmodulebeansBean holds one linked image entry with a product type.
 */
package com.caltatia.venue.customer.bean;

import android.text.TextUtils;

import com.caltatia.venue.customer.bean.response.home.FilterResponse;
import com.caltatia.venue.customer.bean.response.match.MatchesResponse;
import com.caltatia.venue.customer.shop.bean.Goods;
import com.caltatia.venue.customer.shop.bean.MallShopBean;

import java.util.ArrayList;
import java.util.List;

public class MultiTypeResponse {
    /**
     * Codes 1 through 9 are written in hex but equal their decimal values. TITLE is -1, so it
     * cannot clash with any positive code, and the list codes 40 and 50 sit well outside the 1-9
     * range.
     */
    public static final int TYPE_SHORTCUT_MENU = 0x000001;
    public static final int TYPE_BUSINESS_TYPE = 0x0000002;
    public static final int TITLE = -0x0000001;
    public static final int TYPE_ACTIVITY = 0x0000003;
    public static final int TYPE_VENUE = 0x0000004;
    public static final int TYPE_TRAINING = 0x0000005;
    public static final int TYPE_TICKET = 0x0000006;
    public static final int TYPE_MATCH = 0x0000007;
    public static final int TYPE_SUBJECT_GOOD = 0x0000008;
    public static final int TYPE_SHOP = 0x0000009;
    public static final int TYPE_VENUE_LIST = 40;
    public static final int TYPE_GOODS_LIST = 50;
    /**
     * Read back by both getModuleCall and getItemType, so setting it changes the reported item
     * type too.
     */
    private int moduleCall;
    private BeanBean bean;
    private List<SubmodulebeansBean> submodulebeans;
    private List<FilterResponse> venueResults;
    private List<MatchesResponse> biggameDtos;
    /**
     * Public single-item fields with no accessors. They are separate from the submodulebeans and
     * biggameDtos lists, and setting one does not touch the lists.
     */
    public SubmodulebeansBean submodulebean;
    public MatchesResponse matchesResponse;
    /**
     * Unlike the other payload lists, this shop list is public and has no getter or setter pair.
     */
    public List<MallShopBean> mallShopdtos;
    private List<Goods> productBeans;

    public int getModuleCall() {
        return moduleCall;
    }

    public void setModuleCall(int moduleCall) {
        this.moduleCall = moduleCall;
    }

    public BeanBean getBean() {
        return bean;
    }

    public void setBean(BeanBean bean) {
        this.bean = bean;
    }

    public List<SubmodulebeansBean> getSubmodulebeans() {
        return submodulebeans;
    }

    public void setSubmodulebeans(List<SubmodulebeansBean> submodulebeans) {
        this.submodulebeans = submodulebeans;
    }

    public List<FilterResponse> getVenueResults() {
        return venueResults;
    }

    public void setVenueResults(List<FilterResponse> venueResults) {
        this.venueResults = venueResults;
    }

    public List<MatchesResponse> getBiggameDtos() {
        return biggameDtos;
    }

    public void setBiggameDtos(List<MatchesResponse> biggameDtos) {
        this.biggameDtos = biggameDtos;
    }

    public List<Goods> getProductBeans() {
        return productBeans;
    }

    public void setProductBeans(List<Goods> productBeans) {
        this.productBeans = productBeans;
    }


    /**
     * Returns moduleCall unchanged. There is no separate type field, so setModuleCall is the only
     * way to change the item type, e.g. setModuleCall(40) makes this return TYPE_VENUE_LIST.
     */
    public int getItemType() {
        return moduleCall;
    }

    /**
     * Module header: main and vice titles, inside and outside link strings with their JSON
     * parameter strings, an id, show count, creation time, status, ordering number, background
     * image fields, and int codes for module choice, style and goods layout.
     */
    public static class BeanBean {
        private String biggameLinkinside;//跳转类型
        private String biggameInsideJsonpapam;
        /**
         * Starts as an empty string, so getViceTitle yields "" rather than null unless null is
         * stored explicitly.
         */
        private String viceTitle = "";
        private String id;

        private int modular;//前端根据该字段做模块选择：例如场馆推荐、商城推荐、赛事推荐、课程推荐---等
        private int modularStyle;//前端根据该字段做具体实现样式

        public String getBiggameInsideJsonpapam() {
            return biggameInsideJsonpapam;
        }

        public void setBiggameInsideJsonpapam(String biggameInsideJsonpapam) {
            this.biggameInsideJsonpapam = biggameInsideJsonpapam;
        }

        /**
         * The accessors come before the viceInsideJsonpapam field declaration; their placement has
         * no effect on behaviour.
         */
        public String getViceInsideJsonpapam() {
            return viceInsideJsonpapam;
        }

        public void setViceInsideJsonpapam(String viceInsideJsonpapam) {
            this.viceInsideJsonpapam = viceInsideJsonpapam;
        }

        private String viceInsideJsonpapam;
        /**
         * Like viceTitle, this starts as "", so getMainTitle returns an empty string for a fresh
         * bean.
         */
        private String mainTitle = "";
        private String viceLinkoutside;
        private String viceLinkinside;
        /**
         * The primitive fields showNum, createTime and status default to 0 when never set, so 0
         * cannot be told apart from "absent".
         */
        private int showNum;
        private long createTime;
        private int status;

        public int getGoodsShowtype() {
            return goodsShowtype;
        }

        public void setGoodsShowtype(int goodsShowtype) {
            this.goodsShowtype = goodsShowtype;
        }

        /**
         * A plain int with no range check; any value outside the four listed is stored and
         * returned as given.
         */
        private int goodsShowtype;//商品展示样式 1.列表，2.大图轮播带背景，3.九宫格，4.九宫格带背景  ---该字段商品相关模块适用

        public int getModular() {
            return modular;
        }

        public void setModular(int modular) {
            this.modular = modular;
        }

        public String getBiggameLinkinside() {
            return biggameLinkinside;
        }

        public void setBiggameLinkinside(String biggameLinkinside) {
            this.biggameLinkinside = biggameLinkinside;
        }

        public int getModularStyle() {
            return modularStyle;
        }

        public void setModularStyle(int modularStyle) {
            this.modularStyle = modularStyle;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        private int orderNum;

        public String getViceLinkoutside() {
            return viceLinkoutside;
        }

        public void setViceLinkoutside(String viceLinkoutside) {
            this.viceLinkoutside = viceLinkoutside;
        }

        public int getShowNum() {
            return showNum;
        }

        public void setShowNum(int showNum) {
            this.showNum = showNum;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public String getMainTitle() {
            return mainTitle;
        }

        public void setMainTitle(String mainTitle) {
            this.mainTitle = mainTitle;
        }

        public String getViceLinkinside() {
            return viceLinkinside;
        }

        public void setViceLinkinside(String viceLinkinside) {
            this.viceLinkinside = viceLinkinside;
        }

        public String getViceTitle() {
            return viceTitle;
        }

        public void setViceTitle(String viceTitle) {
            this.viceTitle = viceTitle;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Public fields with no accessors. The two id lists start as null, not empty, so callers
         * must check for null before iterating.
         */
        public ArrayList<String> bgids;
        public ArrayList<String> ids;
        public String bgimgUrl;
        public String bgimgUrlFullPath;
        public String bgimgLinkoutside;
        public String bgimgLinkinside;


    }

    /**
     * One entry inside a module: image path and full path, outside and inside links with a JSON
     * parameter string, an id, an owning home id, a title, and a product type id and name.
     */
    public static class SubmodulebeansBean {
        /**
         * Public and null until assigned, unlike the private fields below that go through
         * accessors.
         */
        public ArrayList<String> ids;
        private String imgUrl;
        private String imgUrlFullPath;
        private String linkOutside;
        private String apphomeId;
        private String insideJsonParam;
        private String linkInside;
        private String id;
        private String title;
        private String productTypeName;
        /**
         * A primitive, so a product type that was never set reads as 0.
         */
        private int productTypeId;

        public String getImgUrl() {
            return imgUrl;
        }

        public String getImgUrlFullPath() {
            // Falls back to imgUrl when the full path is null or "", since TextUtils.isEmpty
            // treats both as empty. For example, imgUrlFullPath "" with imgUrl "a.png" returns
            // "a.png". If both are empty, imgUrl's own value (null or "") is returned.
            return TextUtils.isEmpty(imgUrlFullPath) ? getImgUrl() : imgUrlFullPath;
        }

        public void setImgUrlFullPath(String imgUrlFullPath) {
            this.imgUrlFullPath = imgUrlFullPath;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getLinkOutside() {
            return linkOutside;
        }

        public void setLinkOutside(String linkOutside) {
            this.linkOutside = linkOutside;
        }

        public String getApphomeId() {
            return apphomeId;
        }

        public void setApphomeId(String apphomeId) {
            this.apphomeId = apphomeId;
        }

        public String getInsideJsonParam() {
            return insideJsonParam;
        }

        public void setInsideJsonParam(String insideJsonParam) {
            this.insideJsonParam = insideJsonParam;
        }

        public String getLinkInside() {
            return linkInside;
        }

        public void setLinkInside(String linkInside) {
            this.linkInside = linkInside;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getProductTypeId() {
            return productTypeId;
        }

        public void setProductTypeId(int productTypeId) {
            this.productTypeId = productTypeId;
        }

        public String getProductTypeName() {
            return productTypeName;
        }

        public void setProductTypeName(String productTypeName) {
            this.productTypeName = productTypeName;
        }

    }

}
