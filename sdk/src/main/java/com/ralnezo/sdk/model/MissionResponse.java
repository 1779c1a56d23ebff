/*
 * Base response plus one mission; toString prints only mission, while equality also includes the
 * inherited fields.
 */
package com.ralnezo.sdk.model;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@ToString(of={"mission"})
public class MissionResponse extends GadResponse {

	public Mission mission;
}
