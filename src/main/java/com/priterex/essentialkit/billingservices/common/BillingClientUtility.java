/*
 * Converts Google Play Billing ProductDetails into the kit's BillingProduct model, with
 * convertToBillingProduct as the entry point that fills a builder from the other static helpers.
 * The display price comes from the first one-time offer for in-app products, and otherwise from
 * the first non-zero pricing phase of the base plan, which is the subscription offer whose offer
 * id is null. Offers are built from every subscription or one-time offer that has an offer id:
 * each gets a category from its tags and a list of pricing phases. Micro amounts are divided by
 * 1,000,000 into float currency units. The class keeps no state.
 */
package com.priterex.essentialkit.billingservices.common;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetails.OneTimePurchaseOfferDetails;
import com.priterex.essentialkit.utilities.Logger;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;
import java.util.Objects;

public class BillingClientUtility {
    /**
     * A one-time offer always yields exactly one phase with one cycle. Without rental details it
     * is PayUpFront with no period; a rental is Unknown, with the rental period. For example,
     * 1990000 micros becomes 1.99.
     */
    private static List<BillingProductOfferPricingPhase> getOfferPricingPhases(OneTimePurchaseOfferDetails offerDetails) {
        ArrayList<BillingProductOfferPricingPhase> pricingPhases = new ArrayList<BillingProductOfferPricingPhase>();
        BillingPrice price = new BillingPrice((offerDetails.getPriceAmountMicros() / 1000000.0f), offerDetails.getPriceCurrencyCode(),
                Currency.getInstance(offerDetails.getPriceCurrencyCode()).getSymbol(), offerDetails.getFormattedPrice());
        OneTimePurchaseOfferDetails.RentalDetails rentalDetails = offerDetails.getRentalDetails();
        BillingProductOfferPaymentMode paymentMode = offerDetails.getRentalDetails() == null ?
                BillingProductOfferPaymentMode.PayUpFront : BillingProductOfferPaymentMode.Unknown;
        BillingPeriod period = rentalDetails == null ? null : new BillingPeriod(rentalDetails.getRentalPeriod());
        int cycles = 1;
        BillingProductOfferPricingPhase pricingPhase = new BillingProductOfferPricingPhase(price, paymentMode, period, cycles);
        pricingPhases.add(pricingPhase);
        return pricingPhases;
    }

    /**
     * Infinite-recurring phases are skipped, so a plain base plan whose only phase recurs forever
     * yields an empty list. Each remaining phase keeps its own price, payment mode, period and
     * cycle count, in the same order as the input.
     */
    private static List<BillingProductOfferPricingPhase> getOfferPricingPhases(List<ProductDetails.PricingPhase> pricingPhases) {
        ArrayList<BillingProductOfferPricingPhase> offerPricingPhases = new ArrayList<>();
        for (ProductDetails.PricingPhase pricingPhase : pricingPhases) {
            if (pricingPhase.getRecurrenceMode() == ProductDetails.RecurrenceMode.INFINITE_RECURRING) {
                continue;
            }

            BillingPrice price = getBillingCurrency(pricingPhase);
            BillingProductOfferPaymentMode paymentMode = getOfferPaymentMode(pricingPhase);
            BillingPeriod period = new BillingPeriod(pricingPhase.getBillingPeriod());
            int cycles = pricingPhase.getBillingCycleCount();
            BillingProductOfferPricingPhase offerPricingPhase = new BillingProductOfferPricingPhase(price, paymentMode, period, cycles);
            offerPricingPhases.add(offerPricingPhase);
        }

        return offerPricingPhases;
    }

    /**
     * The product id serves both as the builder's key and as the identifier. Availability is
     * always set to true, and subscription info is null for products without subscription offers.
     */
    public static BillingProduct convertToBillingProduct(ProductDetails productDetails) {
        Logger.debug("Product details : " + productDetails);
        BillingProduct.Builder builder = new BillingProduct.Builder(productDetails.getProductId());
        builder.setIdentifier(productDetails.getProductId());
        builder.setTitle(extractProductTitle(productDetails.getTitle()));
        builder.setDescription(productDetails.getDescription());
        builder.setPrice(getPrice(productDetails));
        builder.setIsAvailable(true);
        builder.setSubscriptionInfo(convertToSubscriptionInfo(productDetails));
        builder.setOffers(getOffers(productDetails));
        return builder.build();
    }

    /**
     * Returns null when there are no subscription offers, as for in-app products. Otherwise the
     * period is taken from the base plan's first non-zero-priced phase, so a free trial phase does
     * not decide it.
     */
    public static BillingProductSubscriptionInfo convertToSubscriptionInfo(ProductDetails productDetails) {
        List<ProductDetails.SubscriptionOfferDetails> offerDetailsList =  productDetails.getSubscriptionOfferDetails();
        if(offerDetailsList == null || offerDetailsList.isEmpty()) {
            return null;
        }

        String title = productDetails.getTitle();
        String productId = productDetails.getProductId();
        BillingPeriod period = getSubscriptionPeriodOfBasePlan(getBasePlan(offerDetailsList));
        BillingProductSubscriptionInfo billingProductSubscriptionInfo = new BillingProductSubscriptionInfo(productId, title, -1, period);
        return billingProductSubscriptionInfo;
    }


    // Title ends with the app name in parentheses; keep only the part before it
    private static String extractProductTitle(String title) {
        // With no "(" present, indexOf returns -1 and substring throws; the catch logs the error
        // and keeps the whole title. "Gold Pack (Demo App)" gives "Gold Pack ", with the trailing
        // space kept.
        String processedTitle = null;
        try
        {
            processedTitle = title.substring(0,title.indexOf("("));
        }
        catch(Exception e)
        {
            Logger.error(e.getMessage());
            processedTitle = title;
        }
        return  processedTitle;
    }

    /**
     * The base plan is the first offer whose offer id is null; returns null if no offer matches.
     */
    private static ProductDetails.SubscriptionOfferDetails getBasePlan(List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferList) {
        return getSubscriptionOfferDetails(subscriptionOfferList, null);
    }

    /**
     * Converts micros to a float amount and looks up the symbol with java.util.Currency, which
     * throws IllegalArgumentException for a code it does not know. For example, 4990000 micros
     * becomes 4.99.
     */
    private static BillingPrice getBillingCurrency(ProductDetails.PricingPhase pricingPhase) {
        String currencyCode = pricingPhase.getPriceCurrencyCode();
        float amount = (float)(pricingPhase.getPriceAmountMicros() / 1000000.0f);
        return new BillingPrice(amount, currencyCode, Currency.getInstance(currencyCode).getSymbol(), pricingPhase.getFormattedPrice());
    }

    /**
     * Tags are checked in the order intro, promo, code, and the first hit wins, so ["promo",
     * "intro"] gives Introductory. A null list, or one with none of these tags, gives Unknown.
     */
    private static BillingProductOfferCategory getOfferCategory(List<String> tags) {
        if(tags != null) {
            if (tags.contains("intro")) {
                return  BillingProductOfferCategory.Introductory;
            }
            if (tags.contains("promo")) {
                return BillingProductOfferCategory.Promotional;
            }
            if (tags.contains("code")) {
                return BillingProductOfferCategory.Code;
            }
        }
        return BillingProductOfferCategory.Unknown;
    }

    /**
     * Only finite-recurring phases are classified. A zero price is FreeTrial whatever the cycle
     * count, more than one cycle is PayAsYouGo, and exactly one is PayUpFront. Everything else is
     * logged and returns Unknown, for example 3 cycles at 0.99 would be PayAsYouGo but an
     * infinite-recurring phase is Unknown.
     */
    private static BillingProductOfferPaymentMode getOfferPaymentMode(ProductDetails.PricingPhase pricingPhase) {

        int recurrenceMode = pricingPhase.getRecurrenceMode();
        int paymentCycles = pricingPhase.getBillingCycleCount();

        if (recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING) {
            if (pricingPhase.getPriceAmountMicros() == 0) {
                return BillingProductOfferPaymentMode.FreeTrial;
            }
            if (paymentCycles > 1) {
                return BillingProductOfferPaymentMode.PayAsYouGo;
            }
            if (paymentCycles == 1) {
                return BillingProductOfferPaymentMode.PayUpFront;
            }
        }

        Logger.warning("Unknown offer payment mode for pricing phase: " + pricingPhase);
            return BillingProductOfferPaymentMode.Unknown;
    }

    /**
     * Subscription offers come first, then one-time offers. Entries with a null offer id, such as
     * base plans, are left out, and an empty list is returned when both sources are null or empty.
     */
    private static ArrayList<BillingProductOffer> getOffers(ProductDetails product) {
        ArrayList<BillingProductOffer> offers = new ArrayList<>(0);

        List<OneTimePurchaseOfferDetails> oneTimeOfffers = product.getOneTimePurchaseOfferDetailsList();
        List<ProductDetails.SubscriptionOfferDetails> subscriptionOffers = product.getSubscriptionOfferDetails();

        // only consider if one of it returns not null
        if((subscriptionOffers == null || subscriptionOffers.isEmpty()) && (oneTimeOfffers == null || oneTimeOfffers.isEmpty())) {
            return offers;
        }

        // subscription offers
        if(subscriptionOffers != null) {
            for (ProductDetails.SubscriptionOfferDetails offerDetail : subscriptionOffers) {
                if(offerDetail.getOfferId() != null) {
                    Logger.debug("Adding subscription purchase offer : " +  offerDetail.getOfferId());
                    BillingProductOffer offer = new BillingProductOffer(offerDetail.getOfferId(), getOfferCategory(offerDetail.getOfferTags()), getOfferPricingPhases(offerDetail.getPricingPhases().getPricingPhaseList()));
                    offers.add(offer);
                }
            }
        }

        // one time offers
        if(oneTimeOfffers != null) {
            for (OneTimePurchaseOfferDetails offerDetails : oneTimeOfffers) {
                if(offerDetails.getOfferId() != null) {
                    Logger.debug("Adding one time purchase offer : " +  offerDetails.getOfferId());
                    BillingProductOffer offer = new BillingProductOffer(offerDetails.getOfferId(), getOfferCategory(offerDetails.getOfferTags()), getOfferPricingPhases(offerDetails));
                    offers.add(offer);
                }
            }
        }

        return offers;
    }

    /**
     * Linear search using Objects.equals, so a null offerId matches the first offer without an id.
     * Returns null when nothing matches; the list itself must not be null.
     */
    public static OneTimePurchaseOfferDetails getOneTimeOfferDetails(List<OneTimePurchaseOfferDetails> oneTimePurchaseOffers, String offerId) {
        for(OneTimePurchaseOfferDetails offer : oneTimePurchaseOffers) {
            if(Objects.equals(offer.getOfferId(), offerId)) {
                return offer;
            }
        }
        return null;
    }

    /**
     * For INAPP the first one-time offer supplies the price, and get(0) throws if that list is
     * empty. Any other type is priced from the base plan's first non-zero phase.
     */
    private static BillingPrice getPrice(ProductDetails product) {

        if(product.getProductType().equals(BillingClient.ProductType.INAPP)) {
            OneTimePurchaseOfferDetails offerDetails = product.getOneTimePurchaseOfferDetailsList().get(0);

            return  new BillingPrice((offerDetails.getPriceAmountMicros() / 1000000.0f), offerDetails.getPriceCurrencyCode(),
                    Currency.getInstance(offerDetails.getPriceCurrencyCode()).getSymbol(), offerDetails.getFormattedPrice());

        }
        else {
            return  getBillingCurrency(getPricingPhaseOfBasePlan(getBasePlan(product.getSubscriptionOfferDetails())));
        }
    }

    /**
     * Returns the first phase with a non-zero price, skipping leading free phases: for phases
     * [free trial 0, 4.99] the 4.99 phase is returned. Returns null if every phase is free.
     */
    private static ProductDetails.PricingPhase getPricingPhaseOfBasePlan(ProductDetails.SubscriptionOfferDetails subscriptionOfferDetails) {
        List<ProductDetails.PricingPhase> pricingPhase = subscriptionOfferDetails.getPricingPhases().getPricingPhaseList();
        for(ProductDetails.PricingPhase pricing_phase : pricingPhase) {
            // base plan has non zero price
            if(pricing_phase.getPriceAmountMicros() != 0) {
                return pricing_phase;
            }
        }
        return null;
    }


    /**
     * Matching is null-safe through Objects.equals, so passing null as offerIdToSearch returns the
     * base plan.
     */
    public static ProductDetails.SubscriptionOfferDetails getSubscriptionOfferDetails(List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferList, String offerIdToSearch) {

        for (ProductDetails.SubscriptionOfferDetails offer : subscriptionOfferList) {
            String currentOfferId = offer.getOfferId();
            if (Objects.equals(currentOfferId, offerIdToSearch)) {
                return offer;
            }
        }
        return null;
    }

    /**
     * The period comes from the same first non-zero phase that getPrice uses for subscriptions, so
     * the price and the period describe the same phase.
     */
    private static BillingPeriod getSubscriptionPeriodOfBasePlan(ProductDetails.SubscriptionOfferDetails basePlan) {
        ProductDetails.PricingPhase pricingPhaseOfBasePlan = getPricingPhaseOfBasePlan(basePlan);
        return new BillingPeriod(pricingPhaseOfBasePlan.getBillingPeriod());
    }
}
