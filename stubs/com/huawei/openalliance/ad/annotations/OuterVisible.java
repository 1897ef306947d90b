package com.huawei.openalliance.ad.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the ads SDK's OuterVisible mark: a type or member that apps using the SDK may call.
 */
@Retention(RetentionPolicy.CLASS)
public @interface OuterVisible {
}
