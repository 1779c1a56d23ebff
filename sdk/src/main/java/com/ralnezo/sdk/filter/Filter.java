package com.ralnezo.sdk.filter;

/**
 * A condition on the advertisement list request (see GadRepository.getAdvertisements).
 */
public interface Filter {
}
