/*
 * Has no fields, so Gson parses any JSON object into it and keeps nothing.
 */
package com.taltevo.rest.asset;

public class ListBillsDTO {
}
