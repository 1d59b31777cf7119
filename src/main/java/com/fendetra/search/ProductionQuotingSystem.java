/*
 * Answers car-insurance searches from a fixed in-memory catalogue of six make and model base
 * prices, loaded once when the eager singleton is built. searchFor keeps each catalogue entry
 * whose make and model contain the requested text, ignoring case. It turns each match into a
 * Policy labelled with the car and year, priced afresh by currentPrice. Because that price has a
 * random factor, repeating a search can give different prices.
 */
package com.fendetra.search;

import com.fendetra.QuotingSystem;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ProductionQuotingSystem implements QuotingSystem {

    private static final QuotingSystem INSTANCE = new ProductionQuotingSystem();

    /**
     * Filled only by the constructor and afterwards only read, so every searchFor call scans the
     * same six entries in insertion order.
     */
    private final List<CarPolicy> insuredCars = new ArrayList<CarPolicy>();

    private ProductionQuotingSystem() {
        addAllKnownCars();
    }

    public static QuotingSystem getInstance() {
        return INSTANCE;
    }

    public List<Policy> searchFor(final String make, final String model, final int year) {
        final List<Policy> results = new ArrayList<Policy>();
        for (final CarPolicy carPolicy : insuredCars) {
            if (carPolicy.covers(make, model)){
                // The label reads like "BMW / 3 series" followed by the requested year, and the
                // year only feeds the age in currentPrice.
                results.add(new Policy(carPolicy.car() + " " + year, currentPrice(carPolicy.basicPrice, year)));
            }
        }
        return results;
    }

    // Randomly varied base price, scaled by a factor that falls with the car's age
    private BigDecimal currentPrice(final BigDecimal basePrice, final int yearManufactured) {
        int age = Calendar.getInstance().get(Calendar.YEAR) - yearManufactured;
        // The random factor runs from 0.8 up to just under 1.3, and the price is rounded to cents
        // before and after the age scaling. The age factor 21/(5+age) gives 4.2 at age 0, 2.625 at
        // age 3 and 1 at age 16. For example, 650.00 at factor 1.0 and age 3 gives 1706.25. A
        // year five ahead of now divides by zero.
        return basePrice.multiply(new BigDecimal(0.8 + Math.random()/2)).setScale(2, RoundingMode.HALF_UP).multiply(new BigDecimal(21)).divide(new BigDecimal(5+age), 2, RoundingMode.HALF_UP);
    }

    private void addAllKnownCars(){
        insuredCars.add(new CarPolicy("Audi", "A1","650.00"));
        insuredCars.add(new CarPolicy("Audi", "A3","720.00"));
        insuredCars.add(new CarPolicy("Audi", "RS4","1200.00"));
        insuredCars.add(new CarPolicy("BMW", "3 series","779.00"));
        insuredCars.add(new CarPolicy("BMW", "5 series","991.00"));
        insuredCars.add(new CarPolicy("BMW", "7 series","1250.00"));
    }

    /**
     * Catalogue entry whose base price is parsed from a decimal string, so "650.00" keeps scale 2
     * and a malformed string throws NumberFormatException at construction.
     */
    static class CarPolicy {

        private final String make, model;

        private final BigDecimal basicPrice;

        public CarPolicy(final String make, final String model, final String basicPrice) {
            this.make = make;
            this.model = model;
            this.basicPrice = new BigDecimal(basicPrice);
        }

        /**
         * BigDecimal.equals also compares scale, so entries priced "650.00" and "650.0" are
         * unequal; hashCode mixes the same three fields, keeping the two consistent.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            CarPolicy carPolicy = (CarPolicy) o;

            if (!make.equals(carPolicy.make)) return false;
            if (!model.equals(carPolicy.model)) return false;
            return basicPrice.equals(carPolicy.basicPrice);

        }

        @Override
        public int hashCode() {
            int result = make.hashCode();
            result = 31 * result + model.hashCode();
            result = 31 * result + basicPrice.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Insurance for : "+car();
        }

        /**
         * Shared by toString and the Policy label built in searchFor.
         */
        private String car(){
            return make + " / " + model;
        }

        /**
         * Case-insensitive substring test on both fields. For example, make "bm" and model
         * "series" match all three BMW entries, while a null argument throws NullPointerException.
         */
        public boolean covers(String make, String model) {
            return this.make.toLowerCase().contains(make.toLowerCase()) && this.model.toLowerCase().contains(model.toLowerCase());
        }
    }

}
