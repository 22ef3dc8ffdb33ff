/*
 * Fieldless, so Gson parses any JSON object into it and keeps nothing.
 */
package com.taltevo.rest.appurl;

public class appInfoByNamespaceIdDTO {
}
