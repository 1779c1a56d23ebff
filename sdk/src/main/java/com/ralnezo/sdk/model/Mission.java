/*
 * Data holder for one mission record, nesting a Media and an Advertisement object, with status
 * codes 0 to 2 and timestamps kept as strings.
 */
package com.ralnezo.sdk.model;

import lombok.Data;

@Data
public class Mission {
    public static int STATUS_VERIFICATION = 0;
    public static int STATUS_REJECT = 1;
    public static int STATUS_PERMITTED = 2;
    
    public String id;
	
	public String email;
	
	public int status;
	
	public String comment;
	
	public String upload;
	
	public String uid;
	
	public Media media;
	
	public Advertisement advertisement;
	
	public String created_at;
	
	public String updated_at;
}
