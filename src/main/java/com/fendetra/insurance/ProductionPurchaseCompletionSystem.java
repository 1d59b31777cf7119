/*
 * Completes purchases through one shared PurchaseService instance, built eagerly and reached
 * through getInstance, whose process prints the purchase's composite id and summary to standard
 * output.
 */
package com.fendetra.insurance;

import com.fendetra.PurchaseService;

public class ProductionPurchaseCompletionSystem implements PurchaseService {

    private static final PurchaseService INSTANCE = new ProductionPurchaseCompletionSystem();

    private ProductionPurchaseCompletionSystem() {
    }

    public static PurchaseService getInstance() {
        return INSTANCE;
    }

    public void process(final Purchase purchase){
        System.out.println("DEBUG: Booking confirmed: " + purchase.id() + ", " + purchase.summary());
    }

}
