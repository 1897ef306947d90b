/*
 * Gson model of one parcel from the detail reply, carrying its tracking number, vendor, state,
 * role, company and cabinet details, expressMan name and phone, and tracking history. Identity
 * rests on trackingNo plus vendor alone: equals, hashCode and isValid read only those two fields.
 * Copies that differ in state or any other field therefore count as the same parcel in sets and
 * maps. The string constants list values that state and role may hold, but nothing here compares
 * against them. Most other members are plain accessors over the parsed fields.
 */
package com.huawei.discover.services.express.bean.response.expressdetail;

import android.text.TextUtils;

import com.huawei.discover.services.express.bean.response.Logo;
import com.huawei.discover.services.express.bean.response.cp.Link;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class PackageInfo {
    /**
     * 取货状态
     */
    public static final String ACCEPT_STATE = "ACCEPT";

    /**
     * 代收件中
     */
    public static final String AGENT_STATE = "AGENT";

    /**
     * Like every *_STATE constant, this is only a label to compare with state. This class never
     * reads it, so changing its text changes only how callers match.
     */
    public static final String CHECKAGENT_STATE = "CHECKAGENT";

    /**
     * 用户签收状态
     */
    public static final String CONSIGN_STATE = "CONSIGN";

    /**
     * 配送中
     */
    public static final String DELIVERING_STATE = "DELIVERING";

    public static final String FAILED_STATE = "FAILED";

    /**
     * 已完成
     */
    public static final String FINISH_STATE = "FINISH";

    /**
     * 拒收
     */
    public static final String REJECT_STATE = "REJECT";

    /**
     * 退货
     */
    public static final String RETURN_STATE = "RETURN";

    /**
     * 收件人
     */
    public static final String ROLE_ADDRESSEE = "ADDRESSEE";

    /**
     * 寄件人
     */
    public static final String ROLE_SENDER = "SENDER";

    /**
     * 无法识别角色
     */
    public static final String ROLE_UNKNOWN = "UNKNOWN";

    /**
     * 运输中
     */
    public static final String TRANSPORT_STATE = "TRANSPORT";

    @SerializedName("additionalInfo")
    public String additionalInfo;

    @SerializedName("address")
    public String address;

    /**
     * arriveTime, onBoxTime and operateTime stay as the server's strings; no format is parsed or
     * checked here.
     */
    @SerializedName("arriveTime")
    public String arriveTime;

    @SerializedName("cabinet")
    public String cabinet;

    @SerializedName("cabinetLink")
    public Link cabinetLink;

    @SerializedName("cabinetLocation")
    public CabinetLocation cabinetLocation;

    @SerializedName("cabinetLogo")
    public Logo cabinetLogo;

    @SerializedName("cabinetName")
    public String cabinetName;

    @SerializedName("cp")
    public String cp;

    /**
     * cpLink holds one Link and cpLinkList holds several. They are separate fields and nothing
     * here merges them.
     */
    @SerializedName("cpLink")
    public Link cpLink;

    @SerializedName("cpLinkList")
    public List<Link> cpLinkList;

    @SerializedName("cpLogo")
    public Logo cpLogo;

    @SerializedName("cpName")
    public String cpName;

    @SerializedName("expressManName")
    public String expressManName;

    @SerializedName("expressManPhone")
    public String expressManPhone;

    /**
     * The Java field getCode binds to the JSON key "getcode", so its getter is getGetCode. It is
     * not the envelope-style getCode of the response classes.
     */
    @SerializedName("getcode")
    public String getCode;

    /**
     * isTracking and trackingFlag are separate ints that each default to 0 when absent; this class
     * does not relate them.
     */
    @SerializedName("isTracking")
    public int isTracking;

    /**
     * Binds to the lowercase key "onboxtime". Its getter is spelled getOnboxTime while the setter
     * is setOnBoxTime.
     */
    @SerializedName("onboxtime")
    public String onBoxTime;

    @SerializedName("operateDescription")
    public String operateDescription;

    @SerializedName("operateMessage")
    public String operateMessage;

    @SerializedName("operateName")
    public String operateName;

    @SerializedName("operateTime")
    public String operateTime;

    @SerializedName("packageDescription")
    public String packageDescription;

    @SerializedName("phoneNo")
    public String phoneNo;

    /**
     * Not in the server's reply; only setPhoneNoAndExpress sets it.
     */
    public String phoneNoAndExpress;

    /**
     * Holds one of the ROLE_ values when the server sends them. Any other string, or null, passes
     * through unchanged.
     */
    @SerializedName("role")
    public String role;

    @SerializedName("signFlag")
    public String signFlag;

    /**
     * Not part of equals or hashCode, so replacing it with setState keeps the object's identity
     * and hash.
     */
    @SerializedName("state")
    public String state;

    /**
     * Returned raw by getTrackingDetails, and null when the key is missing, unlike getCpLinkList.
     */
    @SerializedName("trackingDetails")
    public List<TrackingDetail> trackingDetails;

    @SerializedName("trackingFlag")
    public int trackingFlag;

    /**
     * Together with vendor, this is the identity used by equals, hashCode and isValid. Changing
     * either while the object is a HashSet element or HashMap key leaves it filed under its old
     * hash.
     */
    @SerializedName("trackingNo")
    public String trackingNo;

    @SerializedName("vendor")
    public String vendor;

    @SerializedName("vendorLogo")
    public Logo vendorLogo;

    @SerializedName("vendorName")
    public String vendorName;

    /**
     * Sets only the two given fields. Every other reference field starts null and every int at 0,
     * so vendor is null and isValid is false until setVendor gets a non-empty value.
     */
    public PackageInfo(String trackingNo, String state) {
        this.trackingNo = trackingNo;
        this.state = state;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof PackageInfo)) {
            return false;
        } else {
            PackageInfo info = (PackageInfo) o;
            return TextUtils.equals(this.trackingNo, info.trackingNo) && TextUtils.equals(this.vendor, info.vendor);
        }
    }

    public String getAdditionalInfo() {
        return additionalInfo;
    }

    public String getAddress() {
        return address;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getCabinet() {
        return cabinet;
    }

    public Link getCabinetLink() {
        return cabinetLink;
    }

    public CabinetLocation getCabinetLocation() {
        return cabinetLocation;
    }

    public Logo getCabinetLogo() {
        return cabinetLogo;
    }

    public String getCabinetName() {
        return cabinetName;
    }

    public String getCp() {
        return cp;
    }

    public Link getCpLink() {
        return cpLink;
    }

    /**
     * Returns an immutable empty list when cpLinkList is null, so callers can iterate without a
     * null check but must not add to the result. A non-null list is returned itself, not a copy.
     */
    public List<Link> getCpLinkList() {
        if (cpLinkList == null) {
            return Collections.emptyList();
        }
        return cpLinkList;
    }

    public Logo getCpLogo() {
        return cpLogo;
    }

    public String getCpName() {
        return cpName;
    }

    public String getExpressManName() {
        return expressManName;
    }

    public String getExpressManPhone() {
        return expressManPhone;
    }

    public String getGetCode() {
        return getCode;
    }

    public int getIsTracking() {
        return isTracking;
    }

    public String getOnboxTime() {
        return onBoxTime;
    }

    public String getOperateDescription() {
        return operateDescription;
    }

    public String getOperateMessage() {
        return operateMessage;
    }

    public String getOperateName() {
        return operateName;
    }

    public String getOperateTime() {
        return operateTime;
    }

    public String getPackageDescription() {
        return packageDescription;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getPhoneNoAndExpress() {
        return phoneNoAndExpress;
    }

    public String getRole() {
        return role;
    }

    public String getSignFlag() {
        return signFlag;
    }

    public String getState() {
        return state;
    }

    public List<TrackingDetail> getTrackingDetails() {
        return trackingDetails;
    }

    public int getTrackingFlag() {
        return trackingFlag;
    }

    public String getTrackingNo() {
        return trackingNo;
    }

    public String getVendor() {
        return vendor;
    }

    public Logo getVendorLogo() {
        return vendorLogo;
    }

    public String getVendorName() {
        return vendorName;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.trackingNo, this.vendor);
    }

    /**
     * True only when trackingNo and vendor are both non-null and non-empty. For example,
     * trackingNo "123" with vendor "" gives false, while a whitespace-only vendor " " passes.
     */
    public boolean isValid() {
        return (!TextUtils.isEmpty(this.trackingNo)) && (!TextUtils.isEmpty(this.vendor));
    }

    public void setAdditionalInfo(String additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArriveTime(String arriveTime) {
        this.arriveTime = arriveTime;
    }

    public void setCabinet(String cabinet) {
        this.cabinet = cabinet;
    }

    public void setCabinetLink(Link cabinetLink) {
        this.cabinetLink = cabinetLink;
    }

    public void setCabinetLocation(CabinetLocation cabinetLocation) {
        this.cabinetLocation = cabinetLocation;
    }

    public void setCabinetLogo(Logo cabinetLogo) {
        this.cabinetLogo = cabinetLogo;
    }

    public void setCabinetName(String cabinetName) {
        this.cabinetName = cabinetName;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public void setCpLink(Link cpLink) {
        this.cpLink = cpLink;
    }

    public void setCpLinkList(List<Link> cpLinkList) {
        this.cpLinkList = cpLinkList;
    }

    public void setCpLogo(Logo cpLogo) {
        this.cpLogo = cpLogo;
    }

    public void setCpName(String cpName) {
        this.cpName = cpName;
    }

    public void setExpressManName(String expressManName) {
        this.expressManName = expressManName;
    }

    public void setExpressManPhone(String expressManPhone) {
        this.expressManPhone = expressManPhone;
    }

    public void setGetCode(String getCode) {
        this.getCode = getCode;
    }

    public void setIsTracking(int isTracking) {
        this.isTracking = isTracking;
    }

    public void setOnBoxTime(String onBoxTime) {
        this.onBoxTime = onBoxTime;
    }

    public void setOperateDescription(String operateDescription) {
        this.operateDescription = operateDescription;
    }

    public void setOperateMessage(String operateMessage) {
        this.operateMessage = operateMessage;
    }

    public void setOperateName(String operateName) {
        this.operateName = operateName;
    }

    public void setOperateTime(String operateTime) {
        this.operateTime = operateTime;
    }

    public void setPackageDescription(String packageDescription) {
        this.packageDescription = packageDescription;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setPhoneNoAndExpress(String phoneNoAndExpress) {
        this.phoneNoAndExpress = phoneNoAndExpress;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTrackingDetails(List<TrackingDetail> trackingDetails) {
        this.trackingDetails = trackingDetails;
    }

    public void setTrackingFlag(int trackingFlag) {
        this.trackingFlag = trackingFlag;
    }

    /**
     * Like setVendor, this changes equals and hashCode. Call it before the object goes into a
     * hash-based collection, not while it is in one.
     */
    public void setTrackingNo(String trackingNo) {
        this.trackingNo = trackingNo;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public void setVendorLogo(Logo vendorLogo) {
        this.vendorLogo = vendorLogo;
    }

    public void setVendorName(String vendorName) {
        this.vendorName = vendorName;
    }
}
