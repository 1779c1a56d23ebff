/*
 * Holds a sex code and an age range, and isValid tests a Target against each limit that is set.
 */
package com.ralnezo.sdk.model;

import com.ralnezo.sdk.filter.Target;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@EqualsAndHashCode
@ToString
@Getter
@Setter
public class TargetInfo {

    public static final int MALE = 1;
    public static final int FEMALE = 2;

    public String id;

    public int sex;
    public int age_from;
    public int age_to;

    // A zero sex or non-positive age bound means no restriction on that attribute.
    public boolean isValid(Target target) {
        if (sex != 0) {
            // Any nonzero sex other than MALE becomes "F".
            String gender = (sex == MALE) ? "M" : "F";
            if (target == null || !gender.equalsIgnoreCase(target.getSex())) {
                return false;
            }
        }
        if (age_from > 0 && (target == null || target.getAge() < age_from)) {
            return false;
        }
        // Bounds are inclusive: a range of 20 to 30 accepts age 30 and rejects 31, and a null
        // target fails any limit that is set.
        if (age_to > 0 && (target == null || target.getAge() > age_to)) {
            return false;
        }
        return true;
    }
}
