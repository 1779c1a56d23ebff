/*
 * Body of the joins list fetched for one media and uid.
 */
package com.ralnezo.sdk.model;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class JoinListResponse extends GadResponse {

	public List<Join> items;
}
