/*
 * Body returned by both inquire calls, plus GadResponse's fields.
 */
package com.ralnezo.sdk.model;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InquiryResponse extends GadResponse {

	public Inquiry inquiry;
}
