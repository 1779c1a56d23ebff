package com.ralnezo.sdk.model;

import lombok.Data;

@Data
public class Join {
	/**
	 * Participation.JOIN_COMPLETE (1) once the ad's reward is given.
	 */
	public int status;
	public String url;
	public Advertisement advertisement;
}
