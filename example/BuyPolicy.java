/*
 * Gets the production quoting and purchase singletons, searches with the make, model and year from
 * the arguments, prints each match as its description and price, and hands a purchase of the first
 * match to the purchase service.
 */
import com.fendetra.PurchaseService;
import com.fendetra.QuotingSystem;
import com.fendetra.insurance.ProductionPurchaseCompletionSystem;
import com.fendetra.insurance.Purchase;
import com.fendetra.search.Policy;
import com.fendetra.search.ProductionQuotingSystem;
import com.fendetra.search.Quote;

import java.util.List;

/**
 * Searches for the policies that cover a car, lists them and buys the first.
 * Usage: java -cp target/classes example/BuyPolicy.java MAKE MODEL YEAR AUTH_TOKEN
 */
public class BuyPolicy {

    public static void main(final String[] args) {
        final QuotingSystem quotingSystem = ProductionQuotingSystem.getInstance();
        final PurchaseService purchaseService = ProductionPurchaseCompletionSystem.getInstance();

        // A non-numeric year makes parseInt throw NumberFormatException before any search runs.
        final List<Policy> policies = quotingSystem.searchFor(args[0], args[1], Integer.parseInt(args[2]));
        if (policies.isEmpty()) {
            System.out.println("No policy covers " + args[0] + " " + args[1] + "; nothing booked.");
            return;
        }
        for (final Policy policy : policies) {
            System.out.println(policy.description + ": " + policy.price);
        }
        // The first policy in the order the quoting system returned them.
        final Policy policy = policies.get(0);
        // The stamp is the current epoch milliseconds, and the fourth argument is passed on as the
        // token.
        purchaseService.process(new Purchase(policy.price, new Quote(policy), System.currentTimeMillis(), args[3]));
    }
}
