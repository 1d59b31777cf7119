/*
 * Contract for looking up the policies that match a make, model and year.
 */
package com.fendetra;

import com.fendetra.search.Policy;

import java.util.List;

public interface QuotingSystem {

    List<Policy> searchFor(final String make, final String model, final int year);
}
