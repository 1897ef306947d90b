/*
 * Response bean for the nearby call. retCode and retMsg sit beside a Result that holds paging
 * numbers and a list of ServiceInfoItem. Each item nests CpInfo, DetailUrl, ServiceIcon pairs of
 * ImageIcon, and ServiceCatalog lists of CatalogInfo. Every class is marked @Keep so shrinking
 * tools keep their names and members. The toString methods chain StringUtils2 calls, passing each
 * field together with its closing quote and the label that opens the next field.
 */
package com.huawei.discover.services.nearby.api.bean;

import androidx.annotation.Keep;

import java.util.List;

import unnamed.StringUtils2;

/**
 * 附近返回结果
 *
 */
@Keep
public class NearbyApiResponse {
    /**
     * 目录信息
     */
    @Keep
    static class CatalogInfo {
        /**
         * CatalogInfo declares no toString, so a list of them inside ServiceCatalog prints each
         * element with Object's default class-name-and-hash form.
         */
        public DetailUrl detailUrl;

        public CatalogInfo() {}

        public DetailUrl getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(DetailUrl detailUrl) {
            this.detailUrl = detailUrl;
        }
    }

    /**
     * cp信息
     */
    @Keep
    static class CpInfo {
        /**
         * Package-private like CatalogInfo, so only code in this package can name the type, though
         * ServiceInfoItem exposes it through a public getter.
         */
        public String abilityId;

        public String language;

        public String logoUrl;

        public String name;

        public CpInfo() {}

        public String getAbilityId() {
            return abilityId;
        }

        public String getLanguage() {
            return language;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public String getName() {
            return name;
        }

        public void setAbilityId(String abilityId) {
            this.abilityId = abilityId;
        }

        public void setLanguage(String language) {
            this.language = language;
        }

        public void setLogoUrl(String logoUrl) {
            this.logoUrl = logoUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            // Prints name, language, abilityId, then logoUrl. The last field is appended directly
            // with its closing quote and brace, so a null logoUrl appears as the text null inside
            // the quotes.
            final StringBuilder sb = StringUtils2.builderOf("CpInfo{name='");
            StringUtils2.appendField(sb, name, '\'', ", language='");
            StringUtils2.appendField(sb, language, '\'', ", abilityId='");
            StringUtils2.appendField(sb, abilityId, '\'', ", logoUrl='");
            sb.append(logoUrl).append('\'').append('}');
            return sb.toString();
        }
    }

    /**
     * 详情web地址
     */
    @Keep
    public static class DetailUrl {
        public String webURL;

        public String getWebURL() {
            return webURL;
        }

        public void setWebURL(String webURL) {
            this.webURL = webURL;
        }

        @Override
        public String toString() {
            // Same closing pattern as CpInfo: a null webURL prints as 'null'.
            final StringBuilder sb = StringUtils2.builderOf("DetailUrl{webURL='");
            sb.append(webURL).append('\'').append('}');
            return sb.toString();
        }
    }

    /**
     * 图标
     */
    @Keep
    public static class ImageIcon {
        public String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        @Override
        public String toString() {
            final StringBuilder sb = StringUtils2.builderOf("ImageIcon{url='");
            sb.append(url).append('\'').append('}');
            return sb.toString();
        }
    }

    /**
     * 服务目录
     */
    @Keep
    public static class ServiceCatalog {
        /**
         * Elements print through CatalogInfo's inherited toString, since that class defines none.
         */
        public List<CatalogInfo> catalogInfoList;

        public String catalogName;

        public String catalogType;

        public DetailUrl detailUrl;

        public List<CatalogInfo> getCatalogInfoList() {
            return catalogInfoList;
        }

        public String getCatalogName() {
            return catalogName;
        }

        public String getCatalogType() {
            return catalogType;
        }

        public DetailUrl getDetailUrl() {
            return detailUrl;
        }

        public void setCatalogInfoList(List<CatalogInfo> catalogInfoList) {
            this.catalogInfoList = catalogInfoList;
        }

        public void setCatalogName(String catalogName) {
            this.catalogName = catalogName;
        }

        public void setCatalogType(String catalogType) {
            this.catalogType = catalogType;
        }

        public void setDetailUrl(DetailUrl detailUrl) {
            this.detailUrl = detailUrl;
        }

        @Override
        public String toString() {
            final StringBuilder sb = StringUtils2.builderOf("ServiceCatalog{catalogName='");
            StringUtils2.appendField(sb, catalogName, '\'', ", catalogType='");
            StringUtils2.appendField(sb, catalogType, '\'', ", catalogInfoList=");
            // The list goes through List.toString, and the detailUrl label is appended here so
            // appendAndFinish only has to add the value and the closing brace.
            sb.append(catalogInfoList).append(", detailUrl=");
            return StringUtils2.appendAndFinish(sb, detailUrl, '}');
        }
    }

    /**
     * 服务图标
     */
    @Keep
    public static class ServiceIcon {
        /**
         * The same two-size shape is used for both serviceIcon and serviceImage in
         * ServiceInfoItem.
         */
        public ImageIcon large;

        public ImageIcon small;

        public ImageIcon getLarge() {
            return large;
        }

        public ImageIcon getSmall() {
            return small;
        }

        public void setLarge(ImageIcon large) {
            this.large = large;
        }

        public void setSmall(ImageIcon small) {
            this.small = small;
        }

        @Override
        public String toString() {
            // Unlike the string fields, small and large are appended without quotes, so a null
            // icon prints as bare null.
            final StringBuilder sb = StringUtils2.builderOf("ServiceIcon{small=");
            sb.append(small).append(", large=");
            return StringUtils2.appendAndFinish(sb, large, '}');
        }
    }

    /**
     * 查询结果
     */
    @Keep
    public static class Result {
        /**
         * Primitive ints, so next and total read as 0, not null, when never set.
         */
        public int next;

        /**
         * Printed last through appendAndFinish; each element uses ServiceInfoItem's own toString.
         */
        public List<ServiceInfoItem> serviceInfoItems;

        public int total;

        public int getNext() {
            return next;
        }

        public List<ServiceInfoItem> getServiceInfoItems() {
            return serviceInfoItems;
        }

        public int getTotal() {
            return total;
        }

        public void setNext(int next) {
            this.next = next;
        }

        public void setServiceInfoItems(List<ServiceInfoItem> serviceInfoItems) {
            this.serviceInfoItems = serviceInfoItems;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        @Override
        public String toString() {
            final StringBuilder sb = StringUtils2.builderOf("Result{total=");
            // Prints total before next, the reverse of their field order.
            sb.append(total).append(", next=").append(next).append(", serviceInfoItems=");
            return StringUtils2.appendAndFinish(sb, serviceInfoItems, '}');
        }
    }

    @Keep
    public static class ServiceInfoItem {
        /**
         * Most values here, including distance, score and price, are kept as strings; nothing in
         * this class parses them.
         */
        public String abilityId;

        public CpInfo cpInfo;

        public DetailUrl detailUrl;

        /**
         * 距离
         */
        public String distance;

        public String label;

        public String openHours;

        public String price;

        public String score;

        public List<ServiceCatalog> serviceCatalog;

        public ServiceIcon serviceIcon;

        public String serviceId;

        public ServiceIcon serviceImage;

        public String serviceName;

        /**
         * 服务类型
         */
        public Object serviceType;

        public String getAbilityId() {
            return abilityId;
        }

        public CpInfo getCpInfo() {
            return cpInfo;
        }

        public DetailUrl getDetailUrl() {
            return detailUrl;
        }

        public String getDistance() {
            return distance;
        }

        public String getLabel() {
            return label;
        }

        public String getOpenHours() {
            return openHours;
        }

        public String getPrice() {
            return price;
        }

        public String getScore() {
            return score;
        }

        public List<ServiceCatalog> getServiceCatalog() {
            return serviceCatalog;
        }

        public ServiceIcon getServiceIcon() {
            return serviceIcon;
        }

        public String getServiceId() {
            return serviceId;
        }

        public ServiceIcon getServiceImage() {
            return serviceImage;
        }

        public String getServiceName() {
            return serviceName;
        }

        public Object getServiceType() {
            return serviceType;
        }

        public void setAbilityId(String abilityId) {
            this.abilityId = abilityId;
        }

        public void setCpInfo(CpInfo cpInfo) {
            this.cpInfo = cpInfo;
        }

        public void setDetailUrl(DetailUrl detailUrl) {
            this.detailUrl = detailUrl;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setOpenHours(String openHours) {
            this.openHours = openHours;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public void setServiceCatalog(List<ServiceCatalog> serviceCatalog) {
            this.serviceCatalog = serviceCatalog;
        }

        public void setServiceIcon(ServiceIcon serviceIcon) {
            this.serviceIcon = serviceIcon;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setServiceImage(ServiceIcon serviceImage) {
            this.serviceImage = serviceImage;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServiceType(Object serviceType) {
            this.serviceType = serviceType;
        }

        @Override
        public String toString() {
            // Follows its own order, not the field order. Object-valued fields (icons, type,
            // catalog, image, detailUrl, cpInfo) are appended raw. The string field that follows
            // each one then needs its opening label and quote appended explicitly, as for
            // openHours, price and label.
            final StringBuilder sb = StringUtils2.builderOf("ServiceInfoItem{serviceId='");
            StringUtils2.appendField(sb, serviceId, '\'', ", serviceName='");
            StringUtils2.appendField(sb, serviceName, '\'', ", serviceIcon=");
            sb.append(serviceIcon);
            sb.append(", serviceType=");
            sb.append(serviceType);
            sb.append(", serviceCatalog=");
            sb.append(serviceCatalog);
            sb.append(", openHours='");
            StringUtils2.appendField(sb, openHours, '\'', ", distance='");
            StringUtils2.appendField(sb, distance, '\'', ", score='");
            StringUtils2.appendField(sb, score, '\'', ", serviceImage=");
            sb.append(serviceImage);
            sb.append(", detailUrl=");
            sb.append(detailUrl);
            sb.append(", price='");
            StringUtils2.appendField(sb, price, '\'', ", cpInfo=");
            sb.append(cpInfo);
            sb.append(", label='");
            StringUtils2.appendField(sb, label, '\'', ", abilityId='");
            // abilityId closes the dump directly, so a null value prints as 'null'.
            sb.append(abilityId).append('\'').append('}');
            return sb.toString();
        }
    }

    /**
     * The top-level fields have getters but no setters; anything that fills them writes the public
     * fields directly.
     */
    public Result result;

    public String retCode;

    public String retMsg;

    public Result getResult() {
        return result;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getRetMsg() {
        return retMsg;
    }

    @Override
    public String toString() {
        // With a result, its dump is embedded after a result= label. Without one, the result label
        // is left out entirely, and the text ends after retMsg's closing quote and brace.
        if (result != null) {
            // The printed prefix is NearbyResponse, not the class name, in both branches.
            final StringBuilder sb = StringUtils2.builderOf("NearbyResponse{retCode='");
            StringUtils2.appendField(sb, retCode, '\'', ", retMsg='");
            StringUtils2.appendField(sb, retMsg, '\'', ", result=");
            sb.append(result.toString()).append('}');
            return sb.toString();
        }
        final StringBuilder sb = StringUtils2.builderOf("NearbyResponse{retCode='");
        StringUtils2.appendField(sb, retCode, '\'', ", retMsg='");
        sb.append(retMsg).append('\'').append('}');
        return sb.toString();
    }
}
