/*
 * Gson target for a reverse geocoding answer: formatted_address becomes detailAddress, and the
 * addressComponent object becomes the nested AddressComponent with country, province, city and
 * district. Any key missing from the JSON leaves its field null.
 */
package com.huawei.discover.services.weather.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * 网络逆地理编码结果：地址组成和完整地址
 */
public class NetLocationResult {
    /**
     * The JSON key differs from the field name, so only this annotation maps it; renaming the
     * field keeps the mapping, but changing the string breaks it.
     */
    @SerializedName("formatted_address")
    public String detailAddress;

    @SerializedName("addressComponent")
    public AddressComponent addressComponent;

    public String getDetailAddress() {
        return detailAddress;
    }

    public AddressComponent getAddressComponent() {
        return addressComponent;
    }

    /**
     * 地址组成
     */
    public static class AddressComponent {
        @SerializedName("country")
        public String country;

        @SerializedName("province")
        public String province;

        @SerializedName("city")
        public String city;

        @SerializedName("district")
        public String district;

        public String getCountry() {
            return country;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }
    }
}
