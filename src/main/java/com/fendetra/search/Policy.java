/*
 * Immutable record of a policy's description and price, tagged with a fresh random id.
 */
package com.fendetra.search;

import java.math.BigDecimal;
import java.util.UUID;

public class Policy {

    public final UUID id;

    public final String description;

    public final BigDecimal price;

    public Policy(final String description, final BigDecimal price) {
        // Random for each construction, so two policies with the same description and price still
        // get distinct ids.
        this.id = UUID.randomUUID();
        this.description = description;
        this.price = price;
    }
}
