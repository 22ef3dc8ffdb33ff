/*
 * Declares a data type with no fields or methods, so an instance carries no data.
 */
package com.taltevo.rest.portal;

public class AssetModuleAppMappingDTO {
}
