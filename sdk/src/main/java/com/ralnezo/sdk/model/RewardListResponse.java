/*
 * Adds a list of Reward items to GadResponse; callSuper makes equality include the inherited
 * fields.
 */
package com.ralnezo.sdk.model;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString
@Getter
@Setter
public class RewardListResponse extends GadResponse {

    public List<Reward> items;
}
