/*
 * Fieldless model: parsing a response into it keeps none of its values.
 */
package com.global.live.json;

public class EmptyJson {
}
