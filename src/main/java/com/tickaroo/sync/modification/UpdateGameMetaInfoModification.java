/*
 * Records one user change that sets a game's whole meta info along with a sportstype string. The
 * meta info is stored as the concrete BasicGameMetaInfo and exposed as IBasicGameMetaInfo, while
 * sportstype is a plain String. Neither setter checks or touches the other field.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.gamemetainfo.BasicGameMetaInfo;
import com.tickaroo.sync.gamemetainfo.IBasicGameMetaInfo;

public class UpdateGameMetaInfoModification extends UserModification implements IUpdateGameMetaInfoModification {

    private BasicGameMetaInfo meta_info;

    private String sportstype;

    @Override
    public IBasicGameMetaInfo getMetaInfo() {
        return (IBasicGameMetaInfo) convertTypeToInterface(meta_info);
    }

    @Override
    public void setMetaInfo(IBasicGameMetaInfo info) {
        meta_info = (BasicGameMetaInfo) convertInterfaceToType(info);
    }

    @Override
    public String getSportstype() {
        return convertTypeToInterface(sportstype);
    }

    @Override
    public void setSportstype(String sportstype) {
        // this. is needed because the parameter shares the field's name.
        this.sportstype = convertInterfaceToType(sportstype);
    }


    @Override
    public Class tikNativeInterface() {
        return IUpdateGameMetaInfoModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameMetaInfoModification";
    }

}
