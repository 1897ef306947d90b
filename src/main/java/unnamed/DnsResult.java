/*
 * Holds one DNS lookup result: a record type, a priority, a creation time stamped by the
 * constructor, and addresses that each carry a value and a TTL in milliseconds. Addresses are
 * built only through AddressBuilder, whose TTL defaults to Integer.MAX_VALUE. getValidAddresses
 * filters them by the time elapsed since creation.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DnsResult {
    /**
     * 服务类型，默认为"A"
     */
    public String type = "A";

    /**
     * 解析结果列表
     */
    public List<Address> addressList = new ArrayList<>();

    /**
     * DNS创建时间
     */
    public long createTime;

    /**
     * DNS解析结果的优先级
     */
    public int priority;

    public DnsResult() {
        // Age is measured from construction, not from when addresses are added to the list.
        createTime = System.currentTimeMillis();
    }

    /**
     * 仅返回自创建起仍在TTL范围内的地址
     */
    public List<String> getValidAddresses() {
        List<String> addresses = new ArrayList<>(addressList.size());

        // now is read once, so every address is judged at the same instant.
        long now = System.currentTimeMillis();
        for (Address address : addressList) {
            long cachePassTime = now - createTime;
            // An address is kept only when elapsed time is strictly between -ttl and ttl. With ttl
            // 60000, elapsed 30000 is kept and 60000 is dropped. A ttl of 0 or below always drops
            // it, and a negative elapsed time after the clock moves back is kept while its size is
            // under ttl.
            if ((-address.ttl) < cachePassTime && cachePassTime < address.ttl) {
                addresses.add(address.value);
            }
        }
        return addresses;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public String toString() {
        return "DnsResult{" +
                "type='" + type + '\'' +
                ", addressList=" + Arrays.toString(addressList.toArray()) +
                ", createTime=" + createTime +
                '}';
    }

    public static class Address {
        /**
         * Address类型
         */
        public String type;

        /**
         * Address值
         */
        public String value;

        /**
         * Address的TTL值（解析结果生效的时长，单位为毫秒）
         */
        public long ttl;

        /**
         * 构造方法
         *
         * @param builder Address构造器
         */
        private Address(AddressBuilder builder) {
            this.type = builder.type;
            this.value = builder.value;
            this.ttl = builder.ttl;
        }

        @Override
        public String toString() {
            return "Address{" + "type='" + type + '\'' + ", value='" + value + '\'' + ", ttl=" + ttl + '}';
        }

        /**
         * 构造器
         * 只能通过此构造器来构造Address
         */
        public static final class AddressBuilder {
            /**
             * Address类型
             */
            public String type;

            /**
             * Address值
             */
            public String value;

            /**
             * Address的TTL值（解析结果生效的时长，单位为毫秒）
             *
             * <pre>
             * 若无法设置值，则默认是｛@link Integer#MAX_VALUE｝
             * </pre>
             *
             */
            public long ttl = Integer.MAX_VALUE;

            /**
             * 构造方法
             *
             * @return 构造好的Address实例
             */
            public Address build() {
                return new Address(this);
            }
        }
    }
}
