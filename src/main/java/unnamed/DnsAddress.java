/*
 * Holds one resolved IP for a domain with a time-to-live in milliseconds, counted from its
 * creation time, so callers can tell when the entry has expired.
 */
package unnamed;

import java.util.Date;

public class DnsAddress {
    public String domain;
    public String ip;
    public int priority;

    public long ttl;
    public long createdAt;

    /**
     * createdAt stays 0 here, so isExpired measures from the epoch until a caller sets it.
     */
    public DnsAddress() {
        this.ttl = DnsConfig.DEFAULT_TTL;
    }

    public DnsAddress(String domain, String address) {
        this.ttl = DnsConfig.DEFAULT_TTL;
        this.domain = domain;
        this.ip = address;
        this.createdAt = now();
    }

    public DnsAddress(String domain, String address, long ttl) {
        this.ttl = DnsConfig.DEFAULT_TTL;
        this.domain = domain;
        this.ip = address;
        this.ttl = ttl;
        this.createdAt = now();
    }

    public final long now() {
        return new Date().getTime();
    }

    public boolean isExpired() {
        long delta = now() - this.createdAt;
        // An age beyond ttl in either direction counts as expired, so a clock set back also
        // expires the entry; with ttl 60000, an age of 61000 or -61000 returns true.
        return delta > this.ttl || delta < -this.ttl;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringUtils2.newBuilder("Address{domain='");
        StringUtils2.appendField(builder, this.domain, '\'', ", ip=");
        return builder.append(this.ip).append(", ttl=").append(this.ttl).append('}').toString();
    }
}
