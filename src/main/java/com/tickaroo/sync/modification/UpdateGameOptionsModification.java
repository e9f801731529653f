/*
 * Records one user change that sets a game's options, stored as the concrete BasicGameOptions and
 * handed out as IBasicGameOptions through the inherited convert helpers.
 */
package com.tickaroo.sync.modification;

import com.tickaroo.sync.options.BasicGameOptions;
import com.tickaroo.sync.options.IBasicGameOptions;

public class UpdateGameOptionsModification extends UserModification implements IUpdateGameOptionsModification {

    private BasicGameOptions options;

    @Override
    public IBasicGameOptions getOptions() {
        return (IBasicGameOptions) convertTypeToInterface(options);
    }

    @Override
    public void setOptions(IBasicGameOptions options) {
        // The parameter shadows the field, hence this.; a converted value that is not a
        // BasicGameOptions fails the cast.
        this.options = (BasicGameOptions) convertInterfaceToType(options);
    }


    @Override
    public Class tikNativeInterface() {
        return IUpdateGameOptionsModification.class;
    }

    private String tikCPPType() {
        return "Tik::Model::Modification::UpdateGameOptionsModification";
    }

}
