/*
 * Records one user change that sets a game's marketplace info. The value is stored as the concrete
 * BasicMarketplaceInfo and exposed as IBasicMarketplaceInfo, with an inherited convert helper and
 * a cast on each side.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.marketplaceinfo.BasicMarketplaceInfo;
import com.tickaroo.sync.marketplaceinfo.IBasicMarketplaceInfo;

public class UpdateGameMarketplaceInfoModification extends UserModification implements IUpdateGameMarketplaceInfoModification {

    private BasicMarketplaceInfo marketplace_info;

    @Override
    public IBasicMarketplaceInfo getMarketplaceInfo() {
        return (IBasicMarketplaceInfo) convertTypeToInterface(marketplace_info);
    }

    @Override
    public void setMarketplaceInfo(IBasicMarketplaceInfo info) {
        // A converted value that is not a BasicMarketplaceInfo makes this cast throw
        // ClassCastException.
        marketplace_info = (BasicMarketplaceInfo) convertInterfaceToType(info);
    }


    @Override
    public Class tikNativeInterface() {
        return IUpdateGameMarketplaceInfoModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameMarketplaceInfoModification";
    }

}
