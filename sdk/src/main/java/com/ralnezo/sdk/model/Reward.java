/*
 * Lombok data holder for one reward; equals and hashCode also compare the nested Media and
 * Advertisement objects.
 */
package com.ralnezo.sdk.model;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Getter
@Setter
public class Reward {

    public String id;
    public String uid;
    public int reward_point;
    public int save_point;
    public Media media;
    public Advertisement advertisement;
    /**
     * Timestamps stay unparsed strings.
     */
    public String created_at;
    public String updated_at;
}
