/*
 * Contract for handing a built Purchase to whatever completes it.
 */
package com.fendetra;

import com.fendetra.insurance.Purchase;

public interface PurchaseService {

    void process(final Purchase purchase);
}
