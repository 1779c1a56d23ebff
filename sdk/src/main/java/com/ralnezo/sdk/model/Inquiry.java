/*
 * Data holder for one inquiry record, with string identifiers, a free-text message and an integer
 * status.
 */
package com.ralnezo.sdk.model;

import lombok.Data;

@Data
public class Inquiry {
    public String id;
    
    public String media;
    
    public String advertisement;
    
    public String uid;
    
    public String adid;
    
    public String email;
    
	public String message;
	
	public int status;
}
