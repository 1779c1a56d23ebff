/*
 * Adds a script string to GadResponse; equality also covers the inherited fields.
 */
package com.ralnezo.sdk.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@ToString
@Getter
@Setter
public class ScriptResponse extends GadResponse {

    public String script;
}
