/*
 * Lombok @Data holder for a target sex and age, with empty and full constructors.
 */
package com.ralnezo.sdk.filter;

import lombok.Data;

@Data
public class Target{
    public String sex;
    public int age;

    public Target(){

    }

    public Target(String sex, int age){
        this.sex = sex;
        this.age = age;
    }
}
