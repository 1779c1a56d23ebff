/*
 * Plain Lombok data holder for publish settings: a validity flag, three amounts, an order, a shown
 * flag, two dates and an offer code.
 */
package com.ralnezo.sdk.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Getter
@Setter
public class PublishInfo {

    public static final String OFFER_GAD = "GAD";
    public String id;
    public boolean valid;
    public int amount;
    public int amount2;
    public int amount3;
    public int order;
    public boolean shown;
    /**
     * Both dates are kept as raw strings, with no parsing or range check here.
     */
    public String start_date;
    public String end_date;
    public String offer;
}
