/*
 * Lombok @Data model of one advertisement: identifying strings, a numeric type, a point value and
 * nested owner, app, target, publishing, detail and extra records.
 */
package com.ralnezo.sdk.model;

import lombok.Data;

@Data
public class Advertisement {
    public String id;
    public String key;
    public int type;
    public String subtype;
    public String title;
    public String mission;
    public String url;
    public int point;
    public String icon;
    public Advertiser owner;
    public AppInfo app;
    public TargetInfo target;
    public PublishInfo pub;
    public AdvertisementDetail detail;
    public ExAdvertisement exAdvertisement;

    public Advertisement() {
    }

    /**
     * Codes for the type field, numbered 0 to 5; the type field is a plain int, so nothing here
     * limits it to these values.
     */
    public static final int TYPE_PARTICIPATION = 0;
    public static final int TYPE_INSTALL = 1;
    public static final int TYPE_LAUNCH = 2;
    public static final int TYPE_MISSION = 3;
    public static final int TYPE_ACTION = 4;
    public static final int TYPE_CPS = 5;
}
