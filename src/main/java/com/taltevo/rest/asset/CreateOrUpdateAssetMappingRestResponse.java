/*
 * Carries one AssetModuleAppMappingDTO from the portal package as the response payload over
 * RestResponseBase; getResponse returns null before setResponse assigns it.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.portal.AssetModuleAppMappingDTO;

public class CreateOrUpdateAssetMappingRestResponse extends RestResponseBase {

    private AssetModuleAppMappingDTO response;

    public AssetModuleAppMappingDTO getResponse() {
        return response;
    }

    public void setResponse(AssetModuleAppMappingDTO response) {
        this.response = response;
    }
}
