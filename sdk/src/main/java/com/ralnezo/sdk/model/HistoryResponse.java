/*
 * Base response plus a string array; equals and hashCode include the inherited code and message.
 */
package com.ralnezo.sdk.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class HistoryResponse extends GadResponse {

	public String[] histories;
}
