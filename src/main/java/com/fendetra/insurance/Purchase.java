/*
 * Holds one insurance purchase: its total price, the quote it came from, a timestamp and the
 * buyer's auth token, all under a random UUID. Equality and hashing use only that UUID, so two
 * purchases with identical fields are still unequal.
 */
package com.fendetra.insurance;

import com.fendetra.search.Quote;

import java.math.BigDecimal;
import java.util.Date;
import java.util.UUID;

public class Purchase {

    public final BigDecimal totalPrice;

    public final Quote quote;

    public final long timestamp;

    public final String userAuthToken;

    public final UUID id;

    public Purchase(final BigDecimal totalPrice, final Quote quote, final long timestamp, final String userAuthToken) {
        this.id = UUID.randomUUID();
        this.totalPrice = totalPrice;
        this.quote = quote;
        this.timestamp = timestamp;
        this.userAuthToken = userAuthToken;
    }

    public String id() {
        // Joins this purchase's UUID and the quoted policy's id with three dashes; a null quote or
        // policy throws NullPointerException.
        return id.toString() + "---" + quote.policy.id.toString();
    }

    public String summary() {
        // new Date reads timestamp as milliseconds since the epoch.
        return "Insurance -- Policy: " + quote.policy.description + ". Total price: " + totalPrice + ". Purchased on: " + new Date(timestamp);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Purchase purchase = (Purchase) o;

        if (id != null ? !id.equals(purchase.id) : purchase.id != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return id != null ? id.hashCode() : 0;
    }
}
