/*
 * Carries a list of portal-package AssetServiceModuleAppDTO entries as the response payload over
 * RestResponseBase; getResponse returns null until setResponse stores one.
 */
package com.taltevo.rest.asset;

import com.taltevo.rest.RestResponseBase;
import com.taltevo.rest.portal.AssetServiceModuleAppDTO;

import java.util.List;

public class ListAssetModuleAppsRestResponse extends RestResponseBase {

    private List<AssetServiceModuleAppDTO> response;

    public List<AssetServiceModuleAppDTO> getResponse() {
        return response;
    }

    public void setResponse(List<AssetServiceModuleAppDTO> response) {
        this.response = response;
    }
}
