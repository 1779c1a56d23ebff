/*
 * Lombok data class with no fields, so all its instances compare equal.
 */
package com.ralnezo.sdk.model;

import lombok.Data;

@Data
public class ExAdvertisement {
}
