/*
 * Base response plus a list of missions; toString prints only items, while equality also includes
 * the inherited fields.
 */
package com.ralnezo.sdk.model;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(of={"items"})
public class MissionListResponse extends GadResponse {

	public List<Mission> items;
}
