package com.ralnezo.sdk.filter;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class AdTypeFilter implements Filter {
    /**
     * Allowed ad types (Advertisement.TYPE_*). When empty, blocks is used.
     */
    public List<Integer> types = new ArrayList<>();
    /**
     * Keys of the advertisements that are left out.
     */
    public List<String> blocks = new ArrayList<>();
}
