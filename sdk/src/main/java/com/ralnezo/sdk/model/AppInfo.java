/*
 * Data holder; Gson fills packageName from the JSON key "package", which is a reserved word in
 * Java.
 */
package com.ralnezo.sdk.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class AppInfo {

	public String id;
	
	public int market;
	
	@SerializedName("package")
	public String packageName;
}
