/*
 * Keys for two menu resources, passed to MenuInflater.inflate to fill a Menu with the items each
 * declares.
 */
package com.huawei.openalliance.ad;

public final class R$menu {
    public static final int expand_menu = 2131558400;
    public static final int menu = 2131558401;

    public R$menu() {
    }
}
