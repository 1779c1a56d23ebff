/*
 * Base result that carries a numeric code and a message, which the history, mission and
 * mission-list responses extend; code 0 is the success value.
 */
package com.ralnezo.sdk.model;

import lombok.Data;

@Data
public class GadResponse {

	public static final int CODE_OK = 0;
	public static final int ALREADY_JOINED = 22;
    public static final int DUPLICATED_MISSION = 24;

	public int code;
	
	public String message;

	public GadResponse() {}
	
	public GadResponse(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
