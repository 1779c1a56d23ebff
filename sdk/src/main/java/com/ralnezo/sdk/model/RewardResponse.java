/*
 * Adds one Reward and its Participation to GadResponse; equality also covers the inherited fields
 * through callSuper.
 */
package com.ralnezo.sdk.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString
@Getter
@Setter
public class RewardResponse extends GadResponse {

    public Reward reward;
    public Participation participation;
}
