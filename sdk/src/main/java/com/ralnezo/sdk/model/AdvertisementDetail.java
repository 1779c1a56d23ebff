/*
 * Lombok @Data holder for an advertisement's descriptive strings: texts, three image fields and
 * four generic data fields.
 */
package com.ralnezo.sdk.model;

import lombok.Data;

@Data
public class AdvertisementDetail {
    public String id;
    public String require;
    public String summary;
    public String description;
    public String image1;
    public String image2;
    public String image3;
    public String data1;
    public String data2;
    public String data3;
    public String data4;
}
