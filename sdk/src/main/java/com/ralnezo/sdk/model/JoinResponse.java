/*
 * Body of the join check: the join record and the participation state.
 */
package com.ralnezo.sdk.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class JoinResponse extends GadResponse {

	public Join join;
	public Participation participation;
}
