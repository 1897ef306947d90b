/*
 * Resolves one domain by racing a local lookup against a dnkeeper lookup on the shared executor.
 * The two futures are held in fields so that each worker can cancel the other once it gets a
 * non-empty result. The local lookup gets 2000 ms first. Only if its result is still empty does
 * the dnkeeper lookup start, with 10000 ms. If that is empty too, call waits once more on the
 * local future for the default timeout.
 */
package unnamed;

import android.util.Log;

import com.huawei.hms.framework.common.Logger;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * DNS resolution task. This class access local and / or dnkeeper to obtain resolution result.
 */
public class DnsQueryCallable implements Callable {
    /**
     * Task executor service.
     */
    public ExecutorService executor;

    /**
     * Query domain.
     */
    public String domain;

    /**
     * Set in call before either worker starts; DnkeeperLookupCallable reads it to cancel the local
     * lookup.
     */
    public Future<DnsResult> localFuture = null;

    /**
     * Stays null until the local result is found empty after its first wait; LocalLookupCallable
     * checks for null before cancelling it.
     */
    public Future<DnsResult> dnkeeperFuture = null;

    /**
     * Constructor of DnsQueryCallable.
     *
     * @param domain Domain to query
     * @param executor Thread Pool to run tasks
     */
    public DnsQueryCallable(String domain, ExecutorService executor) {
        this.domain = domain;
        this.executor = executor;
    }

    @Override
    public Object call() throws Exception {
        Logger.println(Log.VERBOSE, "DnsCallable", "DnsCallable call");
        DnsResult dnsResult = new DnsResult();

        localFuture = (Future<DnsResult>) executor.submit(new LocalLookupCallable(domain));

        // local
        try {
            Logger.println(Log.INFO, "DnsCallable", "query from local domain: " + domain);
            // Source 4 goes with the local path and 5 with the dnkeeper path, matching the
            // priority set on each result.
            DnsCache.getInstance().setSource(domain, 4);
            // A timeout or failure here is caught below, leaving dnsResult as the fresh DnsResult
            // built above, which the next check tests.
            dnsResult = localFuture.get(2000L, TimeUnit.MILLISECONDS);
            dnsResult.priority = 4;
        } catch (Exception e) {
            Logger.w("DnsCallable", "query failed LOOKUP_TIMEOUT", e);
        }

        // dnkeeper
        if (DnsUtil.isResultEmpty(dnsResult)) {
            Logger.println(Log.INFO, "DnsCallable", "query from dnkeeper domain: " + domain);
            // Submitted only at this point, so a non-empty local answer within 2000 ms never
            // starts a dnkeeper lookup.
            dnkeeperFuture = (Future<DnsResult>) executor.submit(new DnkeeperLookupCallable(domain));
            try {
                DnsCache.getInstance().setSource(domain, 5);
                // Waits up to 10000 ms; the worker itself cancels localFuture if it finds an
                // answer.
                dnsResult = dnkeeperFuture.get(10000L, TimeUnit.MILLISECONDS);
                dnsResult.priority = 5;
            } catch (Exception e) {
                Logger.w("DnsCallable", "query from dnkeeper failed", e);
            }
        }

        // fall back to waiting for the local result
        if (DnsUtil.isResultEmpty(dnsResult)) {
            // Both paths came back empty or failed, so the source is set back to the local path
            // before a last wait on the local future.
            DnsCache.getInstance().setSource(domain, 4);
            try {
                // If the local task already finished empty, get returns that result at once; if it
                // was cancelled, get throws and the catch runs.
                dnsResult = localFuture.get(DnsUtil.getDefaultTimeout(), TimeUnit.MILLISECONDS);
                dnsResult.priority = 4;
            } catch (Exception e) {
                Logger.w("DnsCallable", "query failed CANCEL_TIMEOUT", e);
                // Interrupts a local lookup that is still running after the final timeout.
                localFuture.cancel(true);
            }

            if (dnkeeperFuture != null) {
                // Stops the dnkeeper task as well, so no worker keeps running after the result is
                // returned.
                dnkeeperFuture.cancel(true);
            }
        }

        return dnsResult;
    }

    private class LocalLookupCallable implements Callable {
        public String domain;

        public LocalLookupCallable(String domain) {
            this.domain = domain;
        }

        @Override
        public Object call() throws Exception {
            Logger.println(Log.VERBOSE, "DnsCallable", "localCallable call");

            DnsResult dnsResult = DnsResolver.local.lookup(domain);
            // A non-empty local answer cancels a started dnkeeper task; that makes the dnkeeper
            // wait in call throw, which sends call on to the final wait on this local result.
            if (!DnsUtil.isResultEmpty(dnsResult)) {
                if (dnkeeperFuture != null) {
                    dnkeeperFuture.cancel(true);
                }
            }

            return dnsResult;
        }
    }

    private class DnkeeperLookupCallable implements Callable {
        public String domain;

        public DnkeeperLookupCallable(String domain) {
            this.domain = domain;
        }

        @Override
        public Object call() throws Exception {
            Logger.println(Log.VERBOSE, "DnsCallable", "dnkeeperCallable call");

            DnsResult dnsResult = DnsResolver.dnkeeper.lookup(domain);
            // A non-empty dnkeeper answer cancels the local task; call then returns this result
            // and skips the final local wait.
            if (!DnsUtil.isResultEmpty(dnsResult)) {
                localFuture.cancel(true);
            }

            return dnsResult;
        }
    }
}
