/*
 * Gson model of the bound phone numbers, read from the JSON key "phoneNos", with helpers that edit
 * the list in place. addPhoneNo creates the list on first use and skips a number that is already
 * present, and deletePhoneNo removes the first entry with the same number. Both match entries
 * through PhoneNo.equals, which compares only the number and ignores sectionCode.
 */
package com.huawei.discover.services.express.bean.response.phone;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

/**
 * 已绑定的手机号信息
 */
public class PhoneNos {
    @SerializedName("phoneNos")
    public List<PhoneNo> phoneNos;

    public void addPhoneNo(PhoneNo phoneNo) {
        if (phoneNos == null) {
            phoneNos = new ArrayList<>();
        }
        if (phoneNos.isEmpty()) {
            phoneNos.add(phoneNo);
            return;
        }
        // A number already in the list is not added again, even when its sectionCode differs.
        for (PhoneNo item : phoneNos) {
            if (item.equals(phoneNo)) {
                return;
            }
        }
        phoneNos.add(phoneNo);
    }

    public void deletePhoneNo(PhoneNo phoneNo) {
        if (phoneNos != null && !phoneNos.isEmpty()) {
            for (PhoneNo item : phoneNos) {
                if (item.equals(phoneNo)) {
                    phoneNos.remove(item);
                    // Leaving the loop right after remove keeps the for-each iterator from
                    // stepping over the changed list, which for an ArrayList would throw
                    // ConcurrentModificationException; only the first match is removed.
                    break;
                }
            }
        }
    }

    public List<PhoneNo> getPhoneNos() {
        return phoneNos;
    }

    public static class PhoneNo {
        @SerializedName("phoneNo")
        public String phoneNo = "";

        @SerializedName("sectionCode")
        public String sectionCode = "";

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || PhoneNo.class != obj.getClass()) {
                return false;
            }
            PhoneNo phoneNoObj = (PhoneNo) obj;
            return phoneNo.equals(phoneNoObj.phoneNo);
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public String getSectionCode() {
            return sectionCode;
        }

        @Override
        public int hashCode() {
            return Objects.hash(phoneNo, sectionCode);
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public void setSectionCode(String sectionCode) {
            this.sectionCode = sectionCode;
        }
    }
}
