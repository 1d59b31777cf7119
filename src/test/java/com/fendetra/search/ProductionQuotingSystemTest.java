/*
 * Exercises the production quoting system through the QuotingSystem interface: which cars a search
 * matches, in what order, and what price range a car's age gives. Years are set relative to the
 * current calendar year, so the car ages under test stay the same as time passes.
 */
package com.fendetra.search;

import com.fendetra.QuotingSystem;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ProductionQuotingSystemTest {

    private static final int THIS_YEAR = Calendar.getInstance().get(Calendar.YEAR);

    private final QuotingSystem quotingSystem = ProductionQuotingSystem.getInstance();

    private static List<String> descriptions(final List<Policy> policies) {
        return policies.stream().map(policy -> policy.description).toList();
    }

    @Test
    void searchFindsEachCoveredCarPricedFromItsBasicPrice() {
        final int year = THIS_YEAR - 3;
        final List<Policy> policies = quotingSystem.searchFor("BMW", "series", year);

        // The model "series" matches all three BMW series, returned in this order.
        assertEquals(List.of("BMW / 3 series " + year, "BMW / 5 series " + year, "BMW / 7 series " + year),
                descriptions(policies));
        // Age 3: the age factor 21/8 is 2.625, on 779.00 varied by 0.8 to under 1.3, rounded to cents.
        final BigDecimal price = policies.get(0).price;
        assertEquals(2, price.scale());
        // The bounds are 779.00 × 2.625 × 0.8 = 1635.90 and 779.00 × 2.625 × 1.3 = 2658.3375,
        // which rounds to 2658.34; both ends are inclusive.
        assertTrue(price.compareTo(new BigDecimal("1635.90")) >= 0 && price.compareTo(new BigDecimal("2658.34")) <= 0,
                price.toString());
    }

    @Test
    void coversIsACaseInsensitiveSubstringMatch() {
        // A mixed-case make and a partial model still find RS4 alone.
        assertEquals(List.of("Audi / RS4 " + THIS_YEAR), descriptions(quotingSystem.searchFor("aUDI", "rs", THIS_YEAR)));
        assertEquals(List.of("Audi / A1 " + THIS_YEAR, "Audi / A3 " + THIS_YEAR, "Audi / RS4 " + THIS_YEAR),
                descriptions(quotingSystem.searchFor("a", "", THIS_YEAR)));
        // An empty make and an empty model match every car, six in all.
        assertEquals(6, quotingSystem.searchFor("", "", THIS_YEAR).size());
        // No match gives an empty list rather than null.
        assertTrue(quotingSystem.searchFor("Audi", "Q7", THIS_YEAR).isEmpty());
    }

    @Test
    void carsSeventeenYearsOrOlderStillHaveAPrice() {
        for (final Policy policy : quotingSystem.searchFor("", "", THIS_YEAR - 17)) {
            // A signum of 1 means strictly positive, so no car aged 17 or more is priced at zero
            // or below.
            assertEquals(1, policy.price.signum(), policy.description);
        }
    }
}
