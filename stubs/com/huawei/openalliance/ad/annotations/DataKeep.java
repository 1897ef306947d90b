package com.huawei.openalliance.ad.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the ads SDK's DataKeep mark: a class whose fields are kept (serialised) as they are named.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface DataKeep {
}
