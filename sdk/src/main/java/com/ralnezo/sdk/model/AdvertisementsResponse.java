/*
 * Body of the advertisement list request: the ads, a unit string, and GadResponse's fields.
 */
package com.ralnezo.sdk.model;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AdvertisementsResponse extends GadResponse {

	public String unit;
	public List<Advertisement> items;
}
