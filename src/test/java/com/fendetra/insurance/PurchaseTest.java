/*
 * Checks a Purchase built from a real Audi A1 2020 quote: its id joins its own id and the policy
 * id, its summary text, its equality, and the exact line the production completion system prints.
 * Standard output is captured during processing so that the line can be compared in full and
 * checked for the token.
 */
package com.fendetra.insurance;

import com.fendetra.search.Policy;
import com.fendetra.search.ProductionQuotingSystem;
import com.fendetra.search.Quote;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

class PurchaseTest {

    /**
     * JUnit makes a new instance for each test, so each test searches again; get(0) needs the
     * search to find at least one policy.
     */
    private final Policy policy = ProductionQuotingSystem.getInstance().searchFor("Audi", "A1", 2020).get(0);

    /**
     * Fixed so that the Date inside the expected summary is the same on every run.
     */
    private final long timestamp = 1_700_000_000_000L;

    private final Purchase purchase = new Purchase(policy.price, new Quote(policy), timestamp, "token-1");

    @Test
    void purchaseHasItsOwnIdThenThePolicyIdAndASummary() {
        assertEquals(purchase.id + "---" + policy.id, purchase.id());
        assertEquals("Insurance -- Policy: Audi / A1 2020. Total price: " + policy.price
                + ". Purchased on: " + new Date(timestamp), purchase.summary());
        assertEquals(purchase, purchase);
        // Identical arguments still give an unequal purchase, so equality does not rest on those
        // fields alone.
        assertNotEquals(purchase, new Purchase(policy.price, new Quote(policy), timestamp, "token-1"));
    }

    @Test
    void bookingPrintsTheConfirmationLine() {
        final PrintStream standardOut = System.out;
        final ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            ProductionPurchaseCompletionSystem.getInstance().process(purchase);
        } finally {
            // Restored in finally so that later output is not lost if process throws.
            System.setOut(standardOut);
        }
        assertEquals("DEBUG: Booking confirmed: " + purchase.id() + ", " + purchase.summary() + System.lineSeparator(),
                printed.toString());
        // The auth token must not appear in the printed line.
        assertFalse(printed.toString().contains("token-1"));
    }
}
