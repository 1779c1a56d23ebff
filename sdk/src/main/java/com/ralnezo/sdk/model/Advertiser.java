/*
 * Holds an advertiser id; Lombok @Data generates accessors, equals, hashCode and toString.
 */
package com.ralnezo.sdk.model;

import lombok.Data;

@Data
public class Advertiser {
    public String id;
}
