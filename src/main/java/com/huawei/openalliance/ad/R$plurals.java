/*
 * Keys for quantity strings; Resources.getQuantityString picks the wording for a given count and
 * locale.
 */
package com.huawei.openalliance.ad;

public final class R$plurals {
    public static final int hiad_dismiss_dilaog = 2131689472;
    public static final int hiad_no_prompt_in_days = 2131689473;
    public static final int hiad_reward_countdown = 2131689474;

    public R$plurals() {
    }
}
