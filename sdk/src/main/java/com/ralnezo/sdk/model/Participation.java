/*
 * Plain participation record with Lombok-generated accessors, equals, hashCode and toString.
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
public class Participation {

    public static final int MISSION_START = 0;
    public static final int JOIN_COMPLETE = 1;

    public String id;
    public String type;
    /**
     * Any int can be stored here; nothing limits status to the two constants above.
     */
    public int status;
    public String filter1;
    public String filter2;
    public String adid;
}
