/*
 * Immutable holder of one Policy, which a Purchase takes alongside the price.
 */
package com.fendetra.search;

public class Quote {

    public final Policy policy;

    public Quote(final Policy policy) {
        this.policy = policy;
    }
}
