/*
 * Nests country, province and city inside an Address that the request holds; address stays null
 * until setAddress is called.
 */
package com.huawei.discover.feed.news.service.bean;

/**
 * 请求携带的位置信息
 */
public class LocationParams {
    public Address address;

    public Address getAddress() {
        return address;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    /**
     * Address has only setters; its public fields are the one way to read the values back.
     */
    public static class Address {
        public String country;
        public String province;
        public String city;

        public void setCountry(String country) {
            this.country = country;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
