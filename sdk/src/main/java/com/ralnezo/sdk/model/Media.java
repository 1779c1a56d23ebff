/*
 * Plain data holder of three strings, with accessors, equals and toString generated by Lombok.
 */
package com.ralnezo.sdk.model;

import lombok.Data;

@Data
public class Media {
    public String id;
    
    public String key;
    
    public String name;
}
