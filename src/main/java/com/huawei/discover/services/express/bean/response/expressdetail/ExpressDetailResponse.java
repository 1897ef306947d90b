/*
 * Top-level Gson reply for an express-detail query: string code, desc and ext around the
 * ExpressData payload. The setters let it be built or altered by hand.
 */
package com.huawei.discover.services.express.bean.response.expressdetail;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ExpressDetailResponse {
    @SerializedName("code")
    public String code;

    @SerializedName("data")
    public ExpressData data;

    @SerializedName("desc")
    public String desc;

    @SerializedName("ext")
    public String ext;

    public String getCode() {
        return code;
    }

    public ExpressData getData() {
        return data;
    }

    public String getDesc() {
        return desc;
    }

    public String getExt() {
        return ext;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(ExpressData data) {
        this.data = data;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    @Override
    public String toString() {
        // data is printed through the toString of ExpressData, which that class does not override.
        // The output therefore shows only its class name and hash, not the packages.
        return "ExpressDetailResponse{" +
                "code='" + code + '\'' +
                ", desc='" + desc + '\'' +
                ", ext='" + ext + '\'' +
                ", data=" + data +
                '}';
    }
}
