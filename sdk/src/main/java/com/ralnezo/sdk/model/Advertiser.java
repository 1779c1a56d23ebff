package com.ralnezo.sdk.model;

import lombok.Data;

@Data
public class Advertiser {
    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
